#!/bin/bash
# Makes the start command's example apps (stubs/apps/*.apk) for the stand-in scan engine, which
# looks in classes.dex for the class names that src/main/assets/defs/malwaredefs.bin lists:
# ad-game.apk, a manifest (package com.example.adgame, label "Ad Game") and a classes.dex naming a
# MoPub class; com.example.notes.apk, a classes.dex naming only its own class and no manifest.
set -e
cd "$(dirname "$0")"
tmp=$(mktemp -d)
cat > "$tmp/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android"
    package="com.example.adgame" android:versionCode="3" android:versionName="1.2">
    <application android:label="Ad Game" />
</manifest>
XML
printf 'dex\n035\0Lcom/mopub/mobileads/MoPubView;' > "$tmp/classes.dex"
rm -f ad-game.apk com.example.notes.apk
aapt package -M "$tmp/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk -F ad-game.apk
(cd "$tmp" && aapt add "$OLDPWD/ad-game.apk" classes.dex)
printf 'dex\n035\0Lcom/example/notes/NotesActivity;' > "$tmp/classes.dex"
(cd "$tmp" && aapt add "$OLDPWD/com.example.notes.apk" classes.dex)
rm -r "$tmp"

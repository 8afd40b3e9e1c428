#!/usr/bin/env bash
# Rebuilds src/main/assets/engine/MobileSecurityEngine.jar, the stand-in scan engine's jar, from
# stubs/java/com/lanretro/starmobile/engine. Run from anywhere after `mvn -B compile` (the stand-in
# compiles against the engine API in target/classes); the jar holds the stand-in's classes only.
set -euo pipefail
cd "$(dirname "$0")/../.."
android_all=${HOME}/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar
out=$(mktemp -d)
trap 'rm -rf "$out"' EXIT
javac --release 17 -nowarn -cp "target/classes:$android_all" -d "$out" \
    stubs/java/com/lanretro/starmobile/engine/*.java
jar --create --date=2014-06-10T00:00:00Z --file src/main/assets/engine/MobileSecurityEngine.jar -C "$out" .

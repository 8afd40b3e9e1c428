/*
 * Library name and score used as a set key. Equality and hashing ignore the case of the name,
 * lower-cased in Locale.US, and ignore the score.
 */
package com.lanretro.android.spot.ui;

import java.util.Locale;

class LibraryKey {
	String name;

	int score;

	public boolean equals(Object obj) {
		if (obj instanceof LibraryKey) {
			LibraryKey that = (LibraryKey) obj;
			return that.name.equalsIgnoreCase(name);
		}
		return super.equals(obj);
	}

	public int hashCode() {
		return name.toLowerCase(Locale.US).hashCode();
	}
}

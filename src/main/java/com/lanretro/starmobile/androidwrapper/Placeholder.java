/*
 * Declares an empty package-private class with no members.
 */
package com.lanretro.starmobile.androidwrapper;

class Placeholder {
}

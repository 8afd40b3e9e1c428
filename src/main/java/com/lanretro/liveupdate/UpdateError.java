/*
 * Empty class with no fields or methods.
 */
package com.lanretro.liveupdate;

public class UpdateError {
}

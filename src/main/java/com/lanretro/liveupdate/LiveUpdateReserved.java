/*
 * An empty final class that declares no members and cannot be subclassed.
 */
package com.lanretro.liveupdate;

public final class LiveUpdateReserved {
}

/*
 * Three risk ratings, declared from highest to lowest.
 */
package com.lanretro.android.spot.scan;

public enum RiskLevel {

	high,
	med,
	low
	
}

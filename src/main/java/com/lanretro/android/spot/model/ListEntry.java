/*
 * Pairs one package scan result with its position in a list.
 */
package com.lanretro.android.spot.model;

import com.lanretro.android.spot.scan.PackageScanResult;

public class ListEntry 
{
    public PackageScanResult result;
    public int position;
}

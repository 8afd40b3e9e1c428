/*
 * Groups three public String fields, visible only inside this package, each null until assigned.
 */
package com.lanretro.liveupdate;

class SequenceItem {

	public String sequenceData;

	public String sequenceName;

	public String fileName;

}

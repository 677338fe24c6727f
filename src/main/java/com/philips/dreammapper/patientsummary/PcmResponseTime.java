package com.philips.dreammapper.patientsummary;

import unnamed.SerializedName;

/**
 * Time string that getSummariesFromPCM parses with Long.parseLong.
 */
public class PcmResponseTime {
	@SerializedName("Time")
	public String time;
}

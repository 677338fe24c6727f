/*
 * Gson wrapper for the Time string, which getSummariesFromPCM parses as a long.
 */
package com.philips.dreammapper.patientsummary;

import com.google.gson.annotations.SerializedName;

public class PcmResponseTime {
	@SerializedName("Time")
	public String time;
}

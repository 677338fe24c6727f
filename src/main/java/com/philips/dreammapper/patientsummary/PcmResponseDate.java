/*
 * Gson wrapper for a date string under the JSON key Date.
 */
package com.philips.dreammapper.patientsummary;

import com.google.gson.annotations.SerializedName;

public class PcmResponseDate {
	@SerializedName("Date")
	public String date;
}

package com.philips.dreammapper.patientsummary;

import unnamed.SerializedName;

/**
 * Date string parsed with AppUtils.formatter.
 */
public class PcmResponseDate {
	@SerializedName("Date")
	public String date;
}

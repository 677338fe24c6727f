package com.philips.dreammapper.patientsummary;

import unnamed.SerializedName;

/**
 * Body of a 412 error; errorCode 2 is read as "no patient data yet".
 */
public class ErrorJsonResponse {
	@SerializedName("ErrorCode")
	public int errorCode;

	@SerializedName("ErrorMessage")
	public String ErrorMessage;
}

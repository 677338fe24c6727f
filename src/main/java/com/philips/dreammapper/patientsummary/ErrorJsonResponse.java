/*
 * Gson model of a JSON error body, read when the server answers HTTP 412.
 */
package com.philips.dreammapper.patientsummary;

import com.google.gson.annotations.SerializedName;

public class ErrorJsonResponse {
	@SerializedName("ErrorCode")
	public int errorCode;

	@SerializedName("ErrorMessage")
	public String ErrorMessage;
}

/*
 * Callback that receives either a parsed sleep summary or a failure status code.
 */
package com.philips.dreammapper.patientsummary;

import unnamed.SleepSummaryResponse;

public interface PatientSummaryListener {

	public void onPatientSummarySuccess(SleepSummaryResponse response);

	public void onPatientSummaryfailuer(int statusCode);

}

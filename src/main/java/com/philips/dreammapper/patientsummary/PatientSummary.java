/*
 * Request mode: the latest seven days, or the next older page.
 */
package com.philips.dreammapper.patientsummary;

public enum PatientSummary {
    CURRENT_DATA(),PREVIOUS_DATA()
}

package com.philips.respironics.patientdetails

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The names are nullable yet default to "", so readers must handle both null and empty.
 */
data class PatientDetailsResponse(
    @JsonName("EALinkType") val eALinkType:Int = 0,
    @JsonName("FirstName") val firstName: String? = "",
    @JsonName("LastName") val lastName: String? = "",
    @JsonName("LinkedProfile") val linkedProfile: Int = 0
){
    companion object {
        /**
         * One instance shared process-wide; null until assigned.
         */
        var OBJECT : PatientDetailsResponse? = null
        /**
         * Resets the shared instance, so later readers see null again.
         */
        fun clearPatientDetailsData(){
            OBJECT = null
        }
    }
}

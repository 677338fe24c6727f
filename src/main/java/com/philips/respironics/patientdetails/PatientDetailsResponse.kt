/*
 * Patient name and link fields parsed from JSON, with one shared instance held in the companion
 * object.
 */
package com.philips.respironics.patientdetails

import com.google.gson.annotations.SerializedName

data class PatientDetailsResponse(
    @SerializedName("EALinkType") val eALinkType:Int = 0,
    @SerializedName("FirstName") val firstName: String? = "",
    @SerializedName("LastName") val lastName: String? = "",
    @SerializedName("LinkedProfile") val linkedProfile: Int = 0
){
    companion object {
        /**
         * Shared by all callers; stays null until assigned.
         */
        var OBJECT : PatientDetailsResponse? = null
        fun clearPatientDetailsData(){
            OBJECT = null
        }
    }
}

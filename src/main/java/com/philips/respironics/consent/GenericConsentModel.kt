/*
 * Gson-mapped patient consent set; because every parameter has a default, Kotlin adds a no-arg
 * constructor, so absent keys stay empty.
 */
package com.philips.respironics.consent

import com.google.gson.annotations.SerializedName

data class GenericConsentModel(

    @SerializedName("PatientConsents")
     var patientConsents: ArrayList<PatientConsent> = arrayListOf(),

    @SerializedName("PatientGuid")
     var patientGuid: String = ""

)

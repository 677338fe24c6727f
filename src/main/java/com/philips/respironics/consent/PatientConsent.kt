/*
 * One consent type and its agreed flag, which stays false when the key is absent.
 */
package com.philips.respironics.consent

import com.google.gson.annotations.SerializedName

data class PatientConsent(

     @SerializedName("ConsentType")
     var consentType: String = "",

    @SerializedName("IsConsented")
     var isConsented: Boolean = false

)

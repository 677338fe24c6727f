package com.philips.respironics.uploadtherapydata

import com.google.gson.annotations.SerializedName as b_2

/**
 * dataUploaded is tagged "Success" and is false unless set otherwise.
 */
data class UploadSelroFenDataResponse(@b_2("Success")val dataUploaded : Boolean = false)

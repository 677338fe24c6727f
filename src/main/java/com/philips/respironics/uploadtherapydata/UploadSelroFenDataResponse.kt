/*
 * Reads the upload result from the JSON "Success" flag into dataUploaded.
 */
package com.philips.respironics.uploadtherapydata

import com.google.gson.annotations.SerializedName

data class UploadSelroFenDataResponse(@SerializedName("Success")val dataUploaded : Boolean = false)

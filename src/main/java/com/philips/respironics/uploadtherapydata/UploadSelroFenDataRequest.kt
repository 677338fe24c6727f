/*
 * Request body for uploading SelroFen data: firmware, model and serial strings plus a nested
 * LogData object, each mapped by Gson to its capitalized JSON key.
 */
package com.philips.respironics.uploadtherapydata

import com.google.gson.annotations.SerializedName

data class UploadSelroFenDataRequest(@SerializedName("FirmwareVersion")var firmwareVersion: String? = null
                                          ,@SerializedName("LogData")var data: LogData? = null
                                          ,@SerializedName("ModelNumber")var modelNumber: String? = null
                                          ,@SerializedName("SerialNumber")var serialNumber: String? = null
)

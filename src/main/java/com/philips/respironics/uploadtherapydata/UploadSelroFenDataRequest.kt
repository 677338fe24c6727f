package com.philips.respironics.uploadtherapydata

import com.google.gson.annotations.SerializedName as b_2

/**
 * Property data is tagged "LogData". Every field defaults to null, so the no-argument constructor
 * gives an empty request.
 */
data class UploadSelroFenDataRequest(@b_2("FirmwareVersion")var firmwareVersion: String? = null
                                          ,@b_2("LogData")var data: LogData? = null
                                          ,@b_2("ModelNumber")var modelNumber: String? = null
                                          ,@b_2("SerialNumber")var serialNumber: String? = null
)

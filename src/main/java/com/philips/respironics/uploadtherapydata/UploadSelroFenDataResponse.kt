package com.philips.respironics.uploadtherapydata

import kf.b_2

/**
 * dataUploaded is tagged "Success" and is false unless set otherwise.
 */
data class UploadSelroFenDataResponse(@b_2("Success")val dataUploaded : Boolean = false)

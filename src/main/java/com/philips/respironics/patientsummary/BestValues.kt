/*
 * Holds the best AHI, mask fit and usage values as strings from JSON, each paired with a nullable
 * PcmResponseTime under the matching DateOfBest key.
 */
package com.philips.respironics.patientsummary

import com.google.gson.annotations.SerializedName

data class BestValues(
    @SerializedName("BestAhiValue")
    val bestAhiValue: String,
    @SerializedName("BestMaskFitValue")
    val bestMaskFitValue: String,
    @SerializedName("BestUsageValue")
    val bestUsageValue: String,
    @SerializedName("DateOfBestAhiValue")
    val dateOfBestAhiValue: PcmResponseTime?,
    @SerializedName("DateOfBestMaskFitValue")
    val dateOfBestMaskFitValue: PcmResponseTime?,
    @SerializedName("DateOfBestUsageValue")
    val dateOfBestUsageValue: PcmResponseTime?
)

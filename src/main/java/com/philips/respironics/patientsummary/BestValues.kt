package com.philips.respironics.patientsummary

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The three values must be supplied, but each date is nullable, so a best value may arrive without
 * its date.
 */
data class BestValues(
    @JsonName("BestAhiValue")
    val bestAhiValue: String,
    @JsonName("BestMaskFitValue")
    val bestMaskFitValue: String,
    @JsonName("BestUsageValue")
    val bestUsageValue: String,
    @JsonName("DateOfBestAhiValue")
    val dateOfBestAhiValue: PcmResponseTime?,
    @JsonName("DateOfBestMaskFitValue")
    val dateOfBestMaskFitValue: PcmResponseTime?,
    @JsonName("DateOfBestUsageValue")
    val dateOfBestUsageValue: PcmResponseTime?
)

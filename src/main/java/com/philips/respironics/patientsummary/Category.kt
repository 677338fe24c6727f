/*
 * Describes one summary category from JSON: title, value, units, an ID read from the key "ID" and
 * an optional list of Detail entries.
 */
package com.philips.respironics.patientsummary

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("Details")
    var details: List<Detail>? = null,
    @SerializedName("DetailsTitle")
    var detailsTitle: String? = "",
    @SerializedName("Title")
    var title: String = "",
    @SerializedName("Units")
    var units: String? = "",
    @SerializedName("Value")
    var value: String = "",
    @SerializedName("ID")
    var categoryId: String = "",
)

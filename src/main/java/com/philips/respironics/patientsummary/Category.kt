package com.philips.respironics.patientsummary

import com.google.gson.annotations.SerializedName as JsonName

/**
 * details defaults to null, not an empty list, and categoryId maps from the "ID" key.
 */
data class Category(
    @JsonName("Details")
    var details: List<Detail>? = null,
    @JsonName("DetailsTitle")
    var detailsTitle: String? = "",
    @JsonName("Title")
    var title: String = "",
    @JsonName("Units")
    var units: String? = "",
    @JsonName("Value")
    var value: String = "",
    @JsonName("ID")
    var categoryId: String = "",
)

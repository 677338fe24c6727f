/*
 * Supplies a therapy detail screen with data through three single-shot live events, each set from
 * a coroutine in viewModelScope, so results arrive after the load call returns. loadCachedData
 * publishes one date's cached category map. loadTherapyData wraps one card from the injected
 * SummaryCardBuilder into a titled group. loadTherapyDetails publishes the list from buildDetails.
 * buildDetails reads DateUsageCache.categoriesByDate: for a day duration it copies one category's
 * details for the date, and for longer durations it averages each entry over getDayCount
 * consecutive days starting at the date.
 */
package com.philips.dreammapper.dashboard.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.summary.card.DateUsageCache
import app.summary.card.SummaryCardBuilder
import app.summary.card.MibeVioGroup
import app.summary.card.TherapyEntry
import app.tasks.TaskUtils
import com.philips.dreammapper.main.viewmodel.BaseViewModel
import com.philips.respironics.patientsummary.Category
import com.philips.respironics.patientsummary.Detail
import kotlinx.coroutines.launch
import ui.SingleLiveEvent
import ui.helpers.DateRangeFormatter
import java.util.ArrayList
import java.util.DoubleSummaryStatistics
import java.util.HashMap
import java.util.IntSummaryStatistics
import java.util.Locale
import org.joda.time.DurationFieldType
import org.joda.time.LocalDate

/**
 * The builder passed in is used both for single cards and, through buildDetails, for the number of
 * days a period covers.
 */
class DetailScreenViewModel(application: Application,
                            val patientSummaryMapper: SummaryCardBuilder
) : BaseViewModel(application) {
    /**
     * Set only when buildDetails returns without throwing.
     */
    @JvmField val patientDetails : SingleLiveEvent<List<Detail>> = SingleLiveEvent()
    /**
     * Nullable because the cache lookup yields null for a date with no entry, and that null is
     * published as is.
     */
    @JvmField val categories = SingleLiveEvent<HashMap<String, Category>?>()
    @JvmField val therapyData = SingleLiveEvent<MibeVioGroup>()

    /**
     * Publishes the cache map for the given date, or null when the date has no entry.
     */
    fun loadCachedData(date: LocalDate) {
        viewModelScope.launch {
            categories.setValue(
                DateUsageCache.categoriesByDate[date]
            )
        }
    }

    /**
     * The published group always holds exactly one entry, the card built for this position, start
     * day and unit, titled with the formatted range.
     */
    fun loadTherapyData(
        position: Int, startDay: LocalDate, unit: DurationFieldType
    ) {
        viewModelScope.launch {
            val mibeVioGroup = MibeVioGroup()
            mibeVioGroup.title = DateRangeFormatter.instance.formatRange(startDay,unit)
            val entries = ArrayList<TherapyEntry>()
            entries.add(patientSummaryMapper.buildCard(position, startDay, unit))
            mibeVioGroup.details = entries
            therapyData.setValue(mibeVioGroup)
        }
    }

    /**
     * Passes this instance so the static buildDetails can reach patientSummaryMapper.
     */
    fun loadTherapyDetails(date: LocalDate, cardPosition: Int, duration: DurationFieldType) {
        viewModelScope.launch {
            // Any exception from buildDetails, such as a missing cache entry, a short list or
            // unparsable text, is logged and patientDetails is not updated.
            try {
                val details = buildDetails(this@DetailScreenViewModel, date, cardPosition, duration)
                patientDetails.setValue(details)
            } catch (e: Exception) {
                Log.e("DetailScreenViewModel", "loadTherapyDetails: ", e)
            }
        }
    }

    companion object {
        /**
         * Item types 0, 1 and 2 select the AHI, Usage and MaskFit categories; any other value
         * yields an empty list.
         */
        @JvmStatic
        fun buildDetails(
            model: DetailScreenViewModel,
            date: LocalDate,
            itemType: Int,
            duration: DurationFieldType
        ): List<Detail> {
            val patientSummaryDataHolder = model.patientSummaryMapper
            val cachedCategories = DateUsageCache.categoriesByDate[date]
            // A day duration uses only the given date; any other duration aggregates across
            // several days.
            return when (duration == DurationFieldType.days()) {
                true -> {
                    val uiDetails: MutableList<Detail> = ArrayList()
                    when (itemType) {
                        0 -> {
                            // The non-null assertion throws when the date or category is absent
                            // from the cache, which loadTherapyDetails catches and logs.
                            for (detail in cachedCategories?.get("AHI")?.details!!) uiDetails.add(
                                detail
                            )
                        }

                        1 -> {
                            for (detail in cachedCategories?.get("Usage")?.details!!) uiDetails.add(
                                detail
                            )
                        }

                        2 -> {
                            for (detail in cachedCategories?.get("MaskFit")?.details!!) uiDetails.add(
                                detail
                            )
                        }
                    }
                    uiDetails
                }

                else -> {
                    val uiDetails: MutableList<Detail> = ArrayList()
                    when (itemType) {
                        0 -> {
                            // Dates from the start date up to size minus one days later are read;
                            // days without AHI data are skipped and not counted.
                            val size = patientSummaryDataHolder.getDayCount(date, duration)
                            val ahiCat: MutableList<Detail> = ArrayList()
                            // Builds three cards, one for each of the first three AHI entries, so
                            // any day whose list has fewer than three entries throws.
                            for (i in 0..2) {
                                val dsAHI = IntSummaryStatistics()
                                val ahiCard = Detail("null", "null", "null", "null")
                                for (dateIdx in 0 until size) {
                                    val dateToFetch = date.plusDays(dateIdx)
                                    val ahiDetails =
                                        DateUsageCache.categoriesByDate[dateToFetch]?.get("AHI")?.details
                                    if (!ahiDetails.isNullOrEmpty()) {
                                        // id, label and units end up from the last day with data,
                                        // and the values are copied into a new Detail so the
                                        // cached entries stay unchanged.
                                        ahiCard.id = ahiDetails[i].id
                                        ahiCard.label = ahiDetails[i].label
                                        ahiCard.value = ahiDetails[i].value
                                        ahiCard.units = ahiDetails[i].units
                                        // Values must be integer text; text like "2.5" throws
                                        // NumberFormatException.
                                        dsAHI.accept(ahiCard.value.toInt())
                                    }
                                }
                                // Integer mean truncated, e.g. values 3, 4 and 6 give 13/3 = 4.33
                                // and the value becomes "4"; with no contributing day the average
                                // is 0.0, giving "0".
                                ahiCard.value = dsAHI.average.toInt().toString()
                                ahiCat.add(ahiCard)
                            }
                            ahiCat
                        }

                        1 -> {
                            val size = patientSummaryDataHolder.getDayCount(date, duration)
                            // Stays empty when no day in the range has usage data, and then an
                            // empty list is returned.
                            var averageUsageCat: MutableList<Detail> = ArrayList()
                            val usageCard = Detail("null", "null", "null", "null")
                            val dsUsage = DoubleSummaryStatistics()
                            for (dateIdx in 0 until size) {
                                val dateToFetch = date.plusDays(dateIdx)
                                val usageCat =
                                    DateUsageCache.categoriesByDate[dateToFetch]?.get("Usage")?.details
                                // The result copies the entries from the last day with usage data.
                                // The copy's second entry is then overwritten with the average.
                                if (!usageCat.isNullOrEmpty()) averageUsageCat =
                                    usageCat.map { d ->
                                        Detail("null", "null", "null", "null").also {
                                            // The copies keep the later overwrite of the average
                                            // from touching the cached entries.
                                            it.id = d.id
                                            it.label = d.label
                                            it.value = d.value
                                            it.units = d.units
                                        }
                                    }.toMutableList()
                                if (!usageCat.isNullOrEmpty()) {
                                    for (idx in usageCat.indices) {
                                        usageCard.value = usageCat[idx].value
                                        // Only the second usage entry is averaged
                                        if (idx == 1) {
                                            try {
                                                // A value that does not parse as a double is logged
                                                // and left out of the average, so it does not count
                                                // as a day.
                                                dsUsage.accept(usageCard.value.toDouble())
                                            } catch (e: Exception) {
                                                Log.e(
                                                    "PatientSummaryDataHolder",
                                                    "getUsageAttrAverage: ",
                                                    e
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            if (averageUsageCat.isNotEmpty()) {
                                // For example, second-entry values "5.5" and "6.0" give "5.75"; if
                                // none parsed the value becomes "0.0", and a list with only one
                                // entry throws here.
                                averageUsageCat[1].value = dsUsage.average.toString()
                            }
                            averageUsageCat
                        }

                        2 -> {
                            val size = patientSummaryDataHolder.getDayCount(date, duration)
                            val maskFitCat: MutableList<Detail> =
                                ArrayList()
                            // Three mask fit cards, one for each of the first three entries, so
                            // each day with data must have at least three entries.
                            for (i in 0..2) {
                                val dsLeakRate: DoubleSummaryStatistics =
                                    DoubleSummaryStatistics()
                                val leakRateCard = Detail("null", "null", "null", "null")
                                for (dateIdx in 0 until size) {
                                    val dateToFetch = date.plusDays(dateIdx)
                                    val maskFitDetails =
                                        DateUsageCache.categoriesByDate[dateToFetch]?.get("MaskFit")?.details
                                    if (!maskFitDetails.isNullOrEmpty()) {
                                        leakRateCard.id = maskFitDetails[i].id
                                        leakRateCard.label = maskFitDetails[i].label
                                        leakRateCard.value = maskFitDetails[i].value
                                        leakRateCard.units = maskFitDetails[i].units
                                        dsLeakRate.accept(
                                            if (maskFitDetails[i].id == "LargeLeakTime") {
                                                TaskUtils.parseTimeToMinutes(maskFitDetails[i].value)
                                            } else {
                                                leakRateCard.value.toDouble()
                                            }.toDouble()
                                        )
                                    }
                                }
                                // "-.-" marks an entry that no day contributed to; otherwise the
                                // mean is printed with two decimals, using an English locale so
                                // the decimal separator is a dot, which the split below depends
                                // on.
                                leakRateCard.value =
                                    if (dsLeakRate.count == 0L) {
                                        "-.-"
                                    } else {
                                        String.format(
                                            Locale.ENGLISH,
                                            "%.2f",
                                            TaskUtils.toDoubleValue(dsLeakRate.average)
                                        )
                                    }
                                maskFitCat.add(leakRateCard)
                                // The second entry is in minutes; show it as hours:minutes
                                if (i == 2 && maskFitCat[1].value != "-.-") {
                                    // Only the whole part before the dot is kept, e.g. "135.50"
                                    // becomes 135 minutes, then 2 hours and 15 minutes, shown as
                                    // "2:15".
                                    val dummyValue =
                                        maskFitCat[1].value.split(".")
                                    val timeInMinutes = dummyValue[0].toInt()
                                    val hours = timeInMinutes / 60
                                    val minutes = timeInMinutes % 60
                                    maskFitCat[1].value =
                                        String.format(Locale.ENGLISH, "%d:%02d", hours, minutes)
                                }
                            }
                            // Holds exactly three cards in entry order, with the second converted
                            // to hours and minutes when it has a value.
                            maskFitCat
                        }

                        else -> uiDetails
                    }
                }
            }
        }
    }
}

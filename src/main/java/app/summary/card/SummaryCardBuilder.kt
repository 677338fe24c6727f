/*
 * Builds summary cards for the AHI, usage and mask-fit categories from per-day data held in
 * DateUsageCache. buildCard fills a TherapyEntry's title, period and start date. For a single day
 * it reads that day's category to set the value, subtitle and detail rows; for weeks and months it
 * hands off to computeAverage, which walks each day forward from the start date. Usage arrives as
 * "h:mm" text, is averaged in minutes and is stored as hours with the minutes in the hundredths.
 * HIFEN marks a missing value everywhere and is left out of every average.
 */
package app.summary.card

import android.content.Context

import com.philips.respironics.patientsummary.Category
import com.philips.sleepmapper.root.R

import extensions.getStringOf

import logging.Logger

import java.util.DoubleSummaryStatistics
import java.util.IntSummaryStatistics
import java.util.TreeMap

import org.joda.time.DurationFieldType
import org.joda.time.LocalDate

/**
 * Placeholder for a missing value; it is compared by equality against cache strings and against
 * valueForDay.
 */
private const val HIFEN = "-"
private const val COLON = ":"
private const val PERIOD = "."
private const val EMPTY_STRING = ""
/**
 * Category keys used to look up a day's entry in DateUsageCache.
 */
private const val AHI = "AHI"
private const val USAGE = "Usage"
private const val MASK_FIT = "MaskFit"
/**
 * Card type codes, passed around as cardType and stored in TherapyEntry.index.
 */
private const val AHI_CARD = 0
private const val USAGE_CARD = 1
private const val MASK_FIT_CARD = 2

class SummaryCardBuilder(
    private val context: Context,
    @JvmField val logger: Logger
) {

    /**
     * Overwritten once per day inside computeAverage. Reading it before the first computeAverage
     * call throws UninitializedPropertyAccessException.
     */
    lateinit var valueForDay: Any

    /**
     * Only a present usage value becomes a number: "7:30" turns into 7.3. AHI values, mask-fit
     * values and HIFEN are returned as the same string.
     */
    fun parseValue(cardType: Int, value: String): Any {
        return if (cardType == USAGE_CARD && value != HIFEN) {
            value.replace(COLON, PERIOD).toDouble()
        } else {
            value
        }
    }

    /**
     * For USAGE_CARD the value is ignored and a fixed label is returned.
     */
    fun formatValue(therapyEntry: TherapyEntry, value: String): String {
        return when (therapyEntry.index) {
            USAGE_CARD -> context.getStringOf(R.string.USAGE_DAILY_THIS_SESSION)
            AHI_CARD -> {
                val localDate = therapyEntry.date
                // Same day count as getDayCount: 7 for weeks, the length of the date's month for
                // months, 1 otherwise.
                val numDays = when (therapyEntry.durationType) {
                    DurationFieldType.weeks() -> 7
                    DurationFieldType.months() -> localDate.dayOfMonth().maximumValue
                    else -> 1
                }
                // Average of the daily AHI event totals over the card's period
                val statistics = IntSummaryStatistics()
                for (index in 0 until numDays) {
                    // Each day that has AHI details adds the sum of its detail values. Days
                    // without details are skipped, so they do not lower the mean.
                    DateUsageCache.categoriesByDate[localDate.plusDays(index)]?.get(AHI)?.details?.let { details ->
                        statistics.accept(details.sumOf { it.value.toInt() })
                    }
                }
                // The mean is truncated; daily totals of 3 and 6 give 4. With no days recorded the
                // average is 0.0, which yields the empty subtitle.
                val ahiValue = statistics.average.toInt()
                if (ahiValue == 0) {
                    EMPTY_STRING
                } else {
                    context.resources.run {
                        getQuantityString(R.plurals.ahi_events, ahiValue, ahiValue)
                    }
                }
            }

            else -> {
                // Mask fit is matched by score: 80 gives great, 60 gives getting better, and 40 or
                // anything above 100 gives poor. A non-numeric value throws NumberFormatException.
                if (value == HIFEN) {
                    return EMPTY_STRING
                }
                when (value.toInt()) {
                    in 75..100 -> context.getString(R.string.TITLE_GREAT)
                    in 51..74 -> context.getString(R.string.MASK_FIT_GETTING_BETTER)
                    else -> context.getString(R.string.MASKFIT_POOR)
                }
            }
        }
    }

    /**
     * Resolves the label resource into text and pairs it with the value.
     */
    fun createEntry(stringResId: Int, value: Any?) =
        MibeVio(context.getString(stringResId), value)

    fun buildCard(
        cardType: Int,
        initialDate: LocalDate,
        period: DurationFieldType
    ): TherapyEntry {
        // TherapyEntry is created new on every call, so nothing carries over between cards.
        return TherapyEntry().apply {
            index = cardType
            title = context.getString(
                when (cardType) {
                    AHI_CARD -> R.string.TITLE_AHI
                    USAGE_CARD -> R.string.TITLE_USAGE
                    else -> R.string.TITLE_MASKFIT
                }
            )

            durationType = period

            date = initialDate

            // Only the daily view reads a single cache entry. Other periods go to the averaging
            // branch below.
            if (period == DurationFieldType.days()) {
                val listDetails = arrayListOf<MibeVio>()
                // Stays HIFEN when the cache has no category or no value, so the subtitle and
                // value fall back to the missing-value path.
                var valueString = HIFEN

                when (cardType) {
                    AHI_CARD -> {
                        DateUsageCache.getCategory(initialDate, AHI)?.let {
                            it.value?.let {
                                valueString = it
                            }
                            it.details?.forEach {
                                // Copies the AHI breakdown rows into the card's details as they
                                // are.
                                listDetails.add(MibeVio(it.label, it.value))
                            }
                        }

                        // subtitle must be set from formatValue before setValue. Both read
                        // valueString, which is filled just above.
                        subtitle = formatValue(this, valueString)
                        setValue(parseValue(cardType = cardType, value = valueString))
                    }

                    USAGE_CARD -> {
                        // In Joda, day 7 is Sunday. Any other weekday moves to the Sunday before
                        // it, so a Wednesday gives the previous Sunday, and averageUsage then
                        // covers 7 days from there.
                        val weekDate =
                            if (initialDate.dayOfWeek != 7) initialDate.withDayOfWeek(7)
                                .minusDays(7)
                            else initialDate

                        DateUsageCache.getCategory(initialDate, USAGE)?.let {
                            it.value?.let {
                                valueString = it
                            }
                        }

                        subtitle = formatValue(this, valueString)
                        setValue(parseValue(cardType = cardType, value = valueString))

                        // The first detail row repeats the day's usage as a number, or HIFEN when
                        // it is missing.
                        listDetails.add(
                            createEntry(
                                R.string.USAGE_DAILY_THIS_SESSION,
                                if (valueString != HIFEN) {
                                    valueString.replace(COLON, PERIOD).toDouble()
                                } else valueString
                            )
                        )

                        val weekValue = DateUsageCache.averageUsage(weekDate, 7)
                        logger.debug("Weekly Avg : $weekValue")

                        listDetails.add(
                            createEntry(R.string.USAGE_DAILY_WEEKLY_AVERAGE, weekValue)
                        )

                        // The monthly average starts on day 1 and spans the full length of
                        // initialDate's month.
                        val monthDate = initialDate.dayOfMonth().withMinimumValue()
                        val monthValue = DateUsageCache.averageUsage(
                            monthDate,
                            initialDate.dayOfMonth().maximumValue
                        )

                        logger.debug("Monthly Avg : $monthValue")

                        listDetails.add(
                            createEntry(R.string.USAGE_DAILY_MONTHLY_AVERAGAE, monthValue)
                        )
                    }

                    MASK_FIT_CARD -> {
                        DateUsageCache.getCategory(initialDate, MASK_FIT)?.let {
                            it.value?.let {
                                valueString = it
                            }
                        }

                        subtitle = formatValue(this, valueString)
                        setValue(parseValue(cardType = cardType, value = valueString))
                    }
                }

                // Only the USAGE and AHI branches add rows; mask fit leaves the list empty.
                details = listDetails

            } else {
                // The number of days comes from the property's maximum: 7 for a week, or 28 to 31
                // for the month. Counting starts at initialDate itself, not at the start of its
                // week or month.
                val dateProperty = when (period) {
                    DurationFieldType.weeks() -> {
                        subtitle = context.getStringOf(R.string.USAGE_DAILY_WEEKLY_AVERAGE)
                        initialDate.dayOfWeek()
                    }
                    DurationFieldType.months() -> {
                        subtitle = context.getStringOf(R.string.USAGE_DAILY_MONTHLY_AVERAGAE)
                        initialDate.dayOfMonth()
                    }
                    else -> return this
                }

                computeAverage(this, cardType, initialDate, dateProperty.maximumValue)
            }
        }
    }

    fun computeAverage(
        card: TherapyEntry,
        cardType: Int,
        desiredChartDate: LocalDate,
        numDays: Int
    ): TherapyEntry {
        logger.debug("get Avg $desiredChartDate -> $cardType  :  numDays $numDays ")
        // TreeMap keeps the days in date order, so the detail rows come out chronological. Days
        // missing from the cache are stored as null.
        val listDate = TreeMap<LocalDate, HashMap<String, Category>?>()
        (0 until numDays).forEach {
            val date = desiredChartDate.plusDays(it)
            listDate[date] = DateUsageCache.categoriesByDate[date]
        }
        // The map is empty only when numDays is 0 or less. In that case the card is returned
        // unchanged.
        if (!listDate.isEmpty()) {
            val avg: DoubleSummaryStatistics = DoubleSummaryStatistics()
            val listDetails = arrayListOf<MibeVio>()
            listDate.forEach { (dateKey: LocalDate, valueMap: HashMap<String, Category>?) ->
                valueForDay = valueMap?.let {
                    when (cardType) {
                        AHI_CARD -> {
                            it[AHI]?.value?.let {
                                if (it == HIFEN) it else it.toDouble()
                            }
                        }
                        USAGE_CARD -> {
                            // "h:mm" usage converted to minutes
                            it[USAGE]?.value?.let {
                                if (it == HIFEN) HIFEN else {
                                    // Usage "1:05" becomes 65 minutes and "2" becomes 120.
                                    // Non-numeric parts throw NumberFormatException.
                                    val parts = it.split(COLON).toTypedArray()
                                    when (parts.size) {
                                        0 -> 0
                                        1 -> parts[0].toInt() * 60
                                        else -> parts[0].toInt() * 60 + parts[1].toInt()
                                    }
                                }
                            }
                        }
                        else -> valueMap[MASK_FIT]?.value
                    } as Any?
                } ?: HIFEN

                logger.debug(" $dateKey card type : $cardType Value for the day : $valueForDay")
                listDetails.add(
                    MibeVio(
                        dateKey.toString(),
                        if (cardType == USAGE_CARD) {
                            // Minutes become "h.mm" text with a zero-padded minute field, so 65
                            // becomes "1.05" and 130 becomes "2.10". A missing day shows as 0.0.
                            valueForDay.let {
                                if (it == HIFEN) 0.0 else {
                                    val hours = it.toString().toInt()
                                    val minutes = hours % 60
                                    val value = minutes % 60 < 10
                                    "${hours / 60}$PERIOD${if (value) "0$minutes" else minutes}"
                                }

                            }
                        } else valueForDay.let { if (it == HIFEN) 0.0 else it })
                )

                // Only present values count toward the mean. The display rows above still include
                // missing days as 0.0.
                if (valueForDay != HIFEN) {
                    avg.accept(valueForDay.toString().toDouble())
                }
            } // AVG object has ALL the data.
            val avgData = avg.average

            // For usage the mean minutes are truncated and then split into hours and hundredths. A
            // mean of 450.6 gives 450, then 7 + 30/100 = 7.3.
            val truncResult = avgData.toInt()
            val value = if (cardType == USAGE_CARD) {
                if (avgData > 0) {
                    ((truncResult / 60) + ((truncResult % 60) / 100.0))
                } else {
                    avgData
                }
            } else {
                avgData
            }

            logger.debug("Average of ${avg.count} days   :${value} ")
            // When no day had a value, the card gets HIFEN rather than the 0.0 average.
            card.setValue(if (avg.count > 0) value else HIFEN)
            card.details = listDetails

            logger.debug("final average Value: ${card.value}")
        }
        return card
    }

    /**
     * Day count for a period: 7 for weeks, the month length for months, and 1 for anything else.
     */
    fun getDayCount(date: LocalDate, durationType: DurationFieldType): Int {
        return when (durationType) {
            DurationFieldType.weeks() -> 7
            DurationFieldType.months() -> date.dayOfMonth().maximumValue
            else -> 1
        }
    }
}

/*
 * Base fragment for a therapy detail screen. onCreateView inflates the graph layout, makes the
 * header's back icon act as a back press, reads the display date, duration and card category from
 * the arguments, and sends an analytics state. Subclasses then fill the header through the
 * setters, the list through setDetailsAdapter, and the average text through formatSummary. These
 * calls all depend on onCreateView having run first. patientSummaryMapper and
 * adobeAnalyticsInterface are never assigned here, so they must be set before the view is created.
 */
package com.philips.dreammapper.dashboard.view.detail

import analytics.AnalyticsTracker
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.GraphBindingBase
import com.philips.dreammapper.dashboard.view.detail.DetailRow as DetailsRecyclerViewItems
import app.summary.card.SummaryCardBuilder
import app.summary.card.TherapyEntry
import app.tasks.TaskUtils
import com.philips.sleepmapper.root.R
import org.joda.time.DateTimeConstants
import org.joda.time.DurationFieldType
import org.joda.time.LocalDate

open class DetailBaseFragment : Fragment() {
    /**
     * Assigned only in onCreateView, so calling a setter before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: GraphBindingBase
    lateinit var patientSummaryMapper: SummaryCardBuilder
    lateinit var adobeAnalyticsInterface: AnalyticsTracker

    lateinit var displayDate: LocalDate
    lateinit var duration: DurationFieldType
    /**
     * Stays 0 until onCreateView reads the "card_category" argument.
     */
    @JvmField var cardCategory = 0

    fun setDetailsAdapter(listDetailRows: List<DetailsRecyclerViewItems>, detailsAdapter: DetailsAdapter) {
        // The items are set and notified before the adapter is attached, so the list shows every
        // row from the first layout pass.
        detailsAdapter.items = listDetailRows
        detailsAdapter.notifyDataSetChanged()
        binding.recyclerView.adapter = detailsAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = GraphBindingBase.inflate(inflater, container, false)
        binding.header.iconImage.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // Without arguments, displayDate and duration stay uninitialized, and any later read of
        // them throws.
        arguments?.run {
            // API 33 and above use the typed getSerializable, while older versions cast. In both
            // cases the outer cast throws if the key is missing or holds another type.
            displayDate = (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getSerializable("BUNDLE_KEY_DATES", LocalDate::class.java)
                } else {
                    getSerializable("BUNDLE_KEY_DATES") as? LocalDate
                }
                ) as LocalDate

            duration = (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getSerializable("BUNDLE_KEY_DURATION", DurationFieldType::class.java)
                } else {
                    getSerializable("BUNDLE_KEY_DURATION") as? DurationFieldType
                }
                ) as DurationFieldType

            cardCategory = getInt("card_category", DEFAULT_CATEGORY)
        }

        // Runs on every view creation, so a recreated view reports the state again.
        adobeAnalyticsInterface.trackState("Dashboard Therapy Details Screen")

        return binding.root
    }

    fun formatSummary(entry: TherapyEntry): String {
        // Start of the period: the previous Sunday for weeks, the first day for months
        val periodType = DurationFieldType.weeks()
        var startDate = displayDate
        if (periodType == DurationFieldType.weeks()) {
            // Joda weeks run Monday to Sunday, so withDayOfWeek(SUNDAY) moves forward to the
            // week's end, and minusDays(7) moves back to the Sunday before. For example, a
            // Wednesday goes 4 days forward and then 7 back, landing 3 days earlier. A Sunday is
            // kept as is.
            if (startDate.dayOfWeek != DateTimeConstants.SUNDAY) {
                startDate = startDate.withDayOfWeek(DateTimeConstants.SUNDAY).minusDays(7)
            }
        } else if (periodType == DurationFieldType.months()) {
            startDate = startDate.withDayOfMonth(1)
        }

        patientSummaryMapper.computeAverage(
            entry,
            entry.index,
            startDate,
            displayDate.dayOfWeek().maximumValue,
        )

        return TaskUtils.formatAverageText(entry.index, entry.value)
    }

    fun getAverageLabel(duration: DurationFieldType): String {
        // Days and weeks get the weekly label, and every other type, months included, gets the
        // monthly one.
        return if ((DurationFieldType.days() == duration) || (DurationFieldType.weeks() == duration)) {
            getString(R.string.WEEKLY_AVERAGE)
        } else {
            getString(R.string.MONTHLY_AVERAGE)
        }
    }

    fun setEventType(eventType: String) {
        binding.header.tertiaryLabel.text = eventType
    }

    fun setEventLabel(eventLabel: String?) {
        binding.header.secondaryLabel.text = eventLabel
    }

    fun setEventCount(eventNumber: String) {
        binding.header.primaryLabel.text = eventNumber
    }

    companion object {
        const val DEFAULT_CATEGORY = 0
    }

    fun setCategoryBackground(category: Int) {
        binding.header.rightLayout.setBackgroundResource(
            when (category) {
                0 -> R.drawable.bg_gradient_day_details_ahi
                1 -> R.color.color_usage
                else -> R.color.color_mask_fit
            },
        )
    }
}

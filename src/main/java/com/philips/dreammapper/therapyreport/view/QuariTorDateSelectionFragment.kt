/*
 * Builds the therapy report screen where the user picks a reporting period, adding one radio
 * button per DurationSelector option to the layout's radio group. Each button shows a bold period
 * label above a hint-colored date range ending today. Its view id is the period in days, so the
 * check listener attached last gets the day count as the checked id. Binding is lateinit and set
 * in onCreateView, which must run before onViewCreated reads it.
 */
package com.philips.dreammapper.therapyreport.view

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import quaritor.callbacks.DateSelectionCheckListener
import com.philips.dreammapper.quaritor.view.Hilt_QuariTorDateSelectionFragment
import app.mask.navigation.NavigationClickListener
import app.mibevio.TherapyFragmentClickListener
import com.philips.dreammapper.therapyreport.viewmodel.TherapyReportViewModel
import com.philips.platform.uid.view.widget.RadioButton
import com.philips.sleepmapper.root.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CreateReportBaseBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class QuariTorDateSelectionFragment : Hilt_QuariTorDateSelectionFragment() {

    lateinit var binding: CreateReportBaseBinding
    private val viewModel: TherapyReportViewModel by viewModels()
    /**
     * Defaults to 14 days, the same period whose button starts checked; as a public JvmField,
     * other code reads or sets it directly.
     */
    @JvmField var selectedDays = 14

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attaching, since the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_therapy_date_selection,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarBinding.tvTitleToolbar.text = getContext()?.getString(R.string.PDF_THERAPY_REPORT)
        binding.toolbarBinding.btnNavigationBack.setOnClickListener(TherapyFragmentClickListener(this, 1))
        binding.createReportButton.setOnClickListener(NavigationClickListener(this, 8))
        // One button per option, in index order; an empty option list leaves the group empty with
        // nothing checked.
        for (index in 0 until DurationSelector.getOptions().size) {
            val radioButton = RadioButton(context)
            radioButton.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val period = DurationSelector.getDays(index)
            // Only 14, 30 and 60 have their own labels; any other day count falls back to the
            // 90-day text.
            val writtenPeriod = when (period) {
                14 -> getString(R.string.THERAPY_REPORT_LAST_14_DAYS)
                30 -> getString(R.string.THERAPY_REPORT_LAST_30_DAYS)
                60 -> getString(R.string.THERAPY_REPORT_LAST_60_DAYS)
                else -> getString(R.string.THERAPY_REPORT_LAST_90_DAYS)
            }
            val period1 = DurationSelector.getDays(index)
            val today = Date()
            val calendar = Calendar.getInstance()
            calendar.time = today
            val rangeStartDate = calendar.clone() as Calendar
            // Subtracts period1 - 1 days so today is the last day of the range: for 14 days the
            // offset is -13, giving 14 days inclusive.
            rangeStartDate.add(Calendar.DATE, (period1 - 1) * -1)
            // The start date leaves out the year when the range stays within the current year
            val startPattern = if (calendar.get(Calendar.YEAR) == rangeStartDate.get(Calendar.YEAR)) "MMM d" else "MMM d, yyyy"
            val  firstDate = SimpleDateFormat(startPattern, Locale.getDefault()).format(rangeStartDate.time)
            val endDate = SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(today)
            val info = "$writtenPeriod\n$firstDate - $endDate"
            val spannableString = SpannableString(info)
            // Bolds only the label; the color span starts at the newline and runs to the end,
            // covering the date range.
            spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, writtenPeriod.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(requireContext().getColor(R.color.edittext_hint_text_color)), writtenPeriod.length, info.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            radioButton.setText(spannableString, TextView.BufferType.SPANNABLE)
            // The 14-day button starts checked to match selectedDays; if no option yields 14,
            // nothing starts checked.
            if (period == 14) radioButton.isChecked = true
            radioButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.radio_button_rectangle)
            radioButton.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.dp_16)
            radioButton.setPadding(32, 0, 0, 48)
            // The id is the day count itself, so the group's checked id equals the chosen period.
            radioButton.id = period
            binding.radioGroup.addView(radioButton)
        }

        // Set after all buttons are added and the default is checked, so building the group fires
        // no callback.
        binding.radioGroup.setOnCheckedChangeListener(
            DateSelectionCheckListener(
                this
            )
        )
    }

}

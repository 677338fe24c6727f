package com.philips.dreammapper.therapyreport.view

/** The report periods offered on the date selection screen, in days, in the order shown. */
object DurationSelector {
    private val options = listOf(14, 30, 60, 90)

    @JvmStatic
    fun getOptions(): List<Int> = options

    @JvmStatic
    fun getDays(index: Int): Int = options[index]
}

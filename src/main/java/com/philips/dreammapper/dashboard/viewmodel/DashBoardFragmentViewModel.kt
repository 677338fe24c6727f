/*
 * Holds the dashboard's greeting cards and runs the patient summary request. The backing LiveData
 * are private but are also handed out as mutable accessors, so the greeting-card loaders post into
 * the same streams the screen observes. Deleting a card, dismissing one and fetching the summary
 * each run as a coroutine in viewModelScope, which cancels them when the view model is cleared.
 * The companion builds the greeting card from the hour and the patient's first name and writes it
 * into the shared card cache.
 */
package com.philips.dreammapper.dashboard.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.greeting.ui.GreetingUiModel
import app.preferences.AppPreferences
import app.summary.card.PatientSummaryRepository
import com.philips.dreammapper.main.viewmodel.BaseViewModel
import com.philips.respironics.patientdetails.PatientDetailsResponse
import com.philips.sleepmapper.root.R
import greetingcard.GreetingCardUseCase
import java.util.Calendar
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.consent.OtherErrorState
import dashboard.coroutines.deleteCardCoroutine
import dashboard.coroutines.DismissCardCoroutine
import app.consent.PatientSummaryResult
import ui.Event
import ui.SingleLiveEvent

class DashBoardFragmentViewModel(
    application: Application,
    private var patientSummaryRepository: PatientSummaryRepository,
    private val greetingCardUseCase: GreetingCardUseCase,
    private val sharedPreferencesHelper: AppPreferences,
    private val coroutineDispatcher: CoroutineDispatcher,
) : BaseViewModel(application) {

    private val _dashboard = MutableLiveData<Event<MutableList<GreetingUiModel>>>()
    /**
     * Declared var, so reassigning it detaches observers from _dashboard; the mutable accessor
     * keeps posting to the old object.
     */
    var dashboard: LiveData<Event<MutableList<GreetingUiModel>>> = _dashboard

    private val _greetingRes = SingleLiveEvent<Int>()
    val greetingRes: LiveData<Int> = _greetingRes

    private val _greeting = SingleLiveEvent<GreetingUiModel>()
    var greeting: LiveData<GreetingUiModel> = _greeting

    /** The greeting-card loader (dashboard.coroutines) reads the cards through this and posts them to mutableDashboard. */
    val cache: GreetingCardUseCase get() = greetingCardUseCase
    @JvmField val dispatcher: CoroutineDispatcher = coroutineDispatcher
    /**
     * These return the same objects as the private backings, so a value posted here reaches
     * observers of dashboard, greeting and greetingRes.
     */
    val mutableDashboard: MutableLiveData<Event<MutableList<GreetingUiModel>>> get() = _dashboard
    val mutableGreeting: MutableLiveData<GreetingUiModel> get() = _greeting
    val mutableGreetingRes: MutableLiveData<Int> get() = _greetingRes
    /** The user's saved mask ("" when none is chosen): a greeting card's mask link opens the type picker or the chosen mask. */
    val selectedMask: LiveData<String?> get() = MutableLiveData(sharedPreferencesHelper.userMaskSelected)

    /** The greeting card's close: acknowledges the card on the server, then shows the cards left. */
    fun deleteCard(cardId: String, greeting: GreetingUiModel, context: Context) {
        viewModelScope.launch { deleteCardCoroutine(cardId, greeting, context) }
    }

    /** A greeting card's action: drops the card from the cards shown, on the main thread (DismissCardCoroutine). */
    fun dismissCard(cardId: String, context: Context) {
        viewModelScope.launch { DismissCardCoroutine(this@DashBoardFragmentViewModel, cardId, context, null).invoke(this, null) }
    }

    fun getPatientSummary(serialNumber: String, category: Int) {
        // Dashes are removed before the request, so "AB-12-3" is sent as "AB123".
        val deviceSerialNumber = serialNumber.replace("-", "")

        viewModelScope.launch {
            loadingStateMutable.value = true

            // Each outcome is passed to postError: 200 on success, the result's errorCode for
            // OtherErrorState, and the generic server error string id for anything else.
            // loadingStateMutable is true only while the request is suspended.
            when (val result = patientSummaryRepository.getPatientSummary(deviceSerialNumber, category)) {
                is PatientSummaryResult.PatientSummarySuccess -> {
                    postError(200, true)
                }
                is OtherErrorState -> {
                    postError(result.errorCode, true)
                }
                else -> {
                    postError(R.string.GENERIC_SERVER_ERROR, true)
                }
            }
            loadingStateMutable.value = false
        }
    }

    companion object {

        @JvmStatic
        fun buildGreetingItems(dashBoardFragmentViewModel: DashBoardFragmentViewModel, ctx: Context): MutableList<GreetingUiModel> {
            val strBuilder = StringBuilder()
            val calendar = Calendar.getInstance()
            val hour = calendar.get(Calendar.HOUR_OF_DAY)

            // Hours 4 to 11 give the morning greeting and 12 to 16 the afternoon one. Every other
            // hour gives the evening greeting, so 3 at night counts as evening.
            when (hour) {
                in 4..11 -> strBuilder.append(ctx.getString(R.string.GREETING_GOOD_MORNING))

                in 12..16 -> strBuilder.append(ctx.getString(R.string.GREETING_GOOD_AFTERNOON))
                else -> strBuilder.append(ctx.getString(R.string.GREETING_GOOD_EVENING))
            }

            // Without patient details, the first name is "" and the header ends with the trailing
            // space.
            strBuilder.append(' ')
                .append(PatientDetailsResponse.OBJECT?.firstName ?: "")

            // The cache's list is cleared and refilled in place, not copied, so it then holds only
            // this one card, and that same list is returned.
            return GreetingCardUseCase.cardsCache.value.apply {
                clear()
                add(
                    GreetingUiModel().apply {
                        header = strBuilder.toString()
                        message = ctx.getString(R.string.GREETING_WELCOME_MESSAGE)
                    },
                )
            }
        }
    }
}

/*
 * Holds the account screen's settings rows and runs PIN validation and care-provider linkage. Each
 * SingleLiveEvent is exposed twice, as read-only LiveData and as a mutable @JvmField alias of the
 * same object, so values set through either reach the same observers. processing is likewise
 * aliased as mutableLoading and successState. updateSettingItems rebuilds three rows from dmeName,
 * the cached minimum date and a stored password-expiry flag. validatePin runs on viewModelScope
 * with the injected dispatcher and routes failures by code to pinErrorRes or errorRes.
 */
package com.philips.dreammapper.account.viewmodel

import app.passwordexpiration.PasswordExpirationUseCase as AnalyticsProvider
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.summary.card.DateUsageCache
import com.philips.dreammapper.main.viewmodel.BaseViewModel
import com.philips.respironics.account.linkage.UserInfoForDMCOResponse
import com.philips.sleepmapper.root.R
import java.text.DateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import ui.SingleLiveEvent
import logging.LogDefaults
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import account.AccountUseCase
import account.LinkageUseCase
import account.createLinkage
import account.validatePin
import kotlinx.coroutines.flow.flow
import account.AccountModels.AccountUiModel
import app.consent.AccountFailure
import app.consent.OtherErrorState
import app.consent.UiState

class AccountViewModel(
    private val appContext: Application,
    var repository: LinkageUseCase,
    var accountSource: AccountUseCase,
    var analytics: AnalyticsProvider,
    @JvmField val scope: CoroutineDispatcher
) : BaseViewModel(appContext) {

    /**
     * Same dispatcher object as scope, exposed under a second name.
     */
    @JvmField val dispatcher: CoroutineDispatcher = scope

    private val _settingItems = SingleLiveEvent<List<AccountUiModel>>()
    private val _userInfo = SingleLiveEvent<UserInfoForDMCOResponse>()
    private val _errorRes = SingleLiveEvent<Int>()
    private val _pinErrorRes = SingleLiveEvent<Int>()
    private val _statusRes = SingleLiveEvent<Int>()
    @JvmField val mutableUserInfo: SingleLiveEvent<UserInfoForDMCOResponse> = _userInfo
    @JvmField val mutableErrorRes: SingleLiveEvent<Int> = _errorRes
    @JvmField val mutablePinErrorRes: SingleLiveEvent<Int> = _pinErrorRes
    @JvmField val mutableStatusRes: SingleLiveEvent<Int> = _statusRes
    @JvmField val mutableProcessing = MutableLiveData<Boolean>()
    val mutableLoading: MutableLiveData<Boolean> get() = mutableProcessing

    @JvmField val settingItems: LiveData<List<AccountUiModel>> = _settingItems
    @JvmField val userInfo: LiveData<UserInfoForDMCOResponse> = _userInfo
    @JvmField val errorRes: LiveData<Int> = _errorRes
    @JvmField val pinErrorRes: LiveData<Int> = _pinErrorRes
    @JvmField var statusRes: LiveData<Int> = _statusRes
    @JvmField val processing: LiveData<Boolean> = mutableProcessing
    /** The PIN screen's name for the processing state (submit is off while it is true). */
    val successState: LiveData<Boolean> get() = processing
    private val _linked = MutableLiveData<Boolean>()
    @JvmField val linked: LiveData<Boolean> = _linked
    private val _verified = MutableLiveData<Boolean>()
    @JvmField val verified: LiveData<Boolean> = _verified
    @JvmField val mutableLinked: MutableLiveData<Boolean> = _linked
    @JvmField val mutableVerified: MutableLiveData<Boolean> = _verified

    /**
     * Empty means no provider is linked; updateSettingItems then shows the not-linked text or "-"
     * and offers the link action.
     */
    var dmeName: String = ""

    fun resetDmeName() {
        dmeName = ""
        // false picks the not-linked-yet text, not "-", for the provider row.
        updateSettingItems(false)
    }

    /**
     * unauthorized only matters when dmeName is empty: it chooses "-" over the "not linked yet" text.
     * The link action appears only while dmeName is empty.
     */
    fun updateSettingItems(unauthorized: Boolean = false) {
        // A null minimum date shows "-" in the registration date row.
        val linkingDate = DateUsageCache.minDate?.formatAccount() ?: "-"

        val displayProvider = if (dmeName.isEmpty()) {
            if (unauthorized) {
                "-"
            } else {
                appContext.getString(R.string.ACCOUNT_NOT_LINKED_YET)
            }
        } else {
            dmeName
        }
        val linkAction = if (dmeName.isNotEmpty()) {
            ""
        } else {
            appContext.getString(R.string.LINK_ACCOUNT)
        }

        // Row order is fixed: registration date, password expiry, care provider. The expiry flag
        // is read from the helper with default false, so a missing key gives false.
        val items = arrayListOf(
            AccountUiModel(
                R.string.SCREEN_SETTINGS_REGDATE,
                linkingDate, false, "", false, 0
            ),
            AccountUiModel(
                R.string.AUTOMATIC_PASSWORD_EXPIRY,
                appContext.getString(R.string.PASSWORD_EXPIRY_DURATION_LABEL),
                repository.helper.getBoolean("_isPasswordExpiryEnabled", false), "", true, 0
            ),
            AccountUiModel(
                R.string.ACCOUNT_CARE_PROVIDER, displayProvider,
                false, linkAction, false, 0
            )
        )
        // setValue must run on the main thread, as it does when the PIN fragment calls this after
        // user info arrives.
        _settingItems.value = items
    }

    fun validatePin(inviteCode: String, pin: String) {
        // The PIN is checked first. Placeholder disables the fragment's submit button and
        // Idle re-enables it. Only AccountFailure.PinValidated goes on to create the linkage with
        // the PIN and the user's care-orchestrator patient id.
        viewModelScope.launch(scope) {
            flow<Any> { validatePin(repository, pin) }.collect {
                when (it) {
                    UiState.Placeholder -> {
                        successStateMutable.value = true
                    }
                    UiState.Idle -> {
                        successStateMutable.value = false
                    }
                    else -> {
                        when (it) {
                            is AccountFailure.PinValidated -> {
                                flow<Any?> { createLinkage(repository, pin, inviteCode) }
                                    .collect(LinkageStateCollector<Any?>(this@AccountViewModel))
                            }
                            is OtherErrorState -> {
                                // The error code, not a string id, is passed on to be sorted by
                                // handleErrorState.
                                handleErrorState(it.errorCode)
                            }
                            else -> {
                                // Any state that is neither PinValidated nor OtherErrorState ends
                                // as the generic server error.
                                _errorRes.value = R.string.GENERIC_SERVER_ERROR
                            }
                        }
                    }
                }
            }
        }
    }

    private fun handleErrorState(error: Int) {
        when (error) {
            // Example: 404 sets the PIN failure text shown in red under the input. 500 goes to
            // errorRes as the raw code, which the PIN fragment ignores in favour of its generic
            // server error.
            400, 404 ->
                _pinErrorRes.value = R.string.LINKAGE_PIN_VALIDATION_FAILURE
            else ->
                _errorRes.value = error
        }
    }

    private fun formatDate(date: LocalDate, style: Int, locale: Locale): String {
        val dateFormat = DateFormat.getDateInstance(style, locale)
        // Joda's toDate gives the start of that day in the default time zone, which DateFormat
        // then renders in the given style and locale.
        return dateFormat.format(date.toDate())
    }

    private fun LocalDate.formatAccount(): String {
        // Locale.toString gives forms like "de_CH"; a locale carrying a variant or script has a
        // longer string and falls to the MEDIUM branch.
        val locale = LogDefaults.locale.toString()
        // The branch is chosen by LogDefaults.locale. The Swiss and Austrian pattern and the
        // MEDIUM style both format with Locale.getDefault(); only ja_JP formats with
        // LogDefaults.locale itself.
        return when (locale) {
            "de_AT", "de_CH", "fr_CH", "it_CH" ->
                DateTimeFormat.forPattern("dd MMMM YYYY").withLocale(Locale.getDefault()).print(this)
            "ja_JP" -> formatDate(this, DateFormat.LONG, LogDefaults.locale)
            else -> formatDate(this, DateFormat.MEDIUM, Locale.getDefault())
        }
    }
}

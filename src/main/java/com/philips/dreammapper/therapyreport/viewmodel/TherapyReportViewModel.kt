package com.philips.dreammapper.therapyreport.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.preferences.AppPreferences
import app.refreshtoken.RefreshTokenUseCase
import com.philips.dreammapper.quaritor.data.WebViewAuthHeaders
import kotlinx.coroutines.CoroutineDispatcher
import ui.SingleLiveEvent

/**
 * The therapy report screens' view model: the report web page signs in with the saved session, and
 * when the page asks for a refresh (RefreshTokenLambda) the session is renewed through
 * [refreshTokenRepository] and the new keys are saved in [sessionStore].
 */
class TherapyReportViewModel(
    application: Application,
    @JvmField val sessionStore: AppPreferences,
    @JvmField val refreshTokenRepository: RefreshTokenUseCase,
    @JvmField val dispatcher: CoroutineDispatcher,
) : WebViewAuthHeaders(application) {

    @JvmField val isLoading = MutableLiveData<Boolean>()
    @JvmField val refreshSucceeded = SingleLiveEvent<Boolean>()
    @JvmField val refreshFailed = SingleLiveEvent<Boolean>()
    @JvmField val errorCodeEvent = SingleLiveEvent<Int>()
}

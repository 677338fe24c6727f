package com.philips.dreammapper.dashboard.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.consent.domain.PatientConsentUseCase
import app.consent2.ConsentListModel
import app.feeds2.FeedsUseCase
import app.login.domain.LogOffUseCase
import app.login.domain.PatientContactInfoUseCase
import app.passwordexpiration3.PasswordExpirationUseCase
import app.pushnotification2.PushNotificationRepository
import com.philips.dreammapper.main.viewmodel.BaseViewModel
import greetingcard.GreetingCardUseCase
import kotlinx.coroutines.CoroutineDispatcher
import selrofen.DeviceSettings
import ui.Event
import ui.SingleLiveEvent

class DashBoardContainerViewModel(
    application: Application,
    private val preferences: FeedsUseCase,
    private var repository: DeviceSettings,
    private val pnRepository: PushNotificationRepository,
    private val loginRepository: PatientContactInfoUseCase,
    private val consentRepository: PatientConsentUseCase,
    private val dataRepository: LogOffUseCase,
    private val localMetaData: PasswordExpirationUseCase,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : BaseViewModel(application) {

    private val _selectedIndex = MutableLiveData<Int>()
    val selectedIndex: LiveData<Int> = _selectedIndex

    private var isDreamMachineRegistered = false

    /**
     * Only the read-only LiveData views are public, and values are posted through the private
     * fields.
     */
    private val _errorMessage = SingleLiveEvent<String>()
    val errorMessage: LiveData<String> = _errorMessage
    private val _isLoading = SingleLiveEvent<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading
    private val _isRefreshing = SingleLiveEvent<Boolean>()
    val isRefreshing: LiveData<Boolean> = _isRefreshing

    private val _isCompleted = SingleLiveEvent<Boolean>()
    val isCompleted: LiveData<Boolean> = _isCompleted

    /**
     * The list is created on first access and kept for the lifetime of this view model.
     */
    val sessionItems: ArrayList<ConsentListModel> by lazy { ArrayList() }

    /**
     * This empties the shared greeting cache that DashBoardFragmentViewModel.buildGreetingItems
     * also fills.
     */
    override fun onCleared() {
        GreetingCardUseCase.clearCache()
        Event.wasHandled()
    }

    companion object {
        // True only when offline and no consent check is pending
        suspend fun isNotAvailable(dashBoardViewModel: DashBoardContainerViewModel, isOnline: Boolean): Boolean {
            // When online, the && short-circuits and the consent check is never queried. The
            // companion can reach the private pnRepository because it is declared inside the
            // class.
            return !isOnline && !dashBoardViewModel.pnRepository.shouldCheckForConsent()
        }
    }
}

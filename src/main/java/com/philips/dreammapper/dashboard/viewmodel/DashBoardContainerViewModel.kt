package com.philips.dreammapper.dashboard.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.consent.domain.PatientConsentUseCase
import app.consent.ConsentListModel
import app.feeds.FeedsUseCase
import app.login.domain.LogOffUseCase
import app.login.domain.PatientContactInfoUseCase
import app.passwordexpiration.PasswordExpirationUseCase
import app.pushnotification.PushNotificationRepository
import com.philips.dreammapper.main.viewmodel.BaseViewModel
import greetingcard.GreetingCardUseCase
import kotlinx.coroutines.CoroutineDispatcher
import selrofen.DeviceSettings
import ui.Event
import ui.SingleLiveEvent

class DashBoardContainerViewModel(
    application: Application,
    val preferences: FeedsUseCase,
    var repository: DeviceSettings,
    private val pnRepository: PushNotificationRepository,
    private val loginRepository: PatientContactInfoUseCase,
    private val consentRepository: PatientConsentUseCase,
    private val dataRepository: LogOffUseCase,
    private val localMetaData: PasswordExpirationUseCase,
    @JvmField val ioDispatcher: CoroutineDispatcher,
    @JvmField val mainDispatcher: CoroutineDispatcher,
) : BaseViewModel(application) {

    private val _selectedIndex = MutableLiveData<Int>()
    @JvmField val selectedIndex: LiveData<Int> = _selectedIndex

    var isSelroFenChecked = false

    /**
     * Only the read-only LiveData views are public, and values are posted through the private
     * fields.
     */
    private val _errorMessage = SingleLiveEvent<String>()
    @JvmField val errorMessage: LiveData<String> = _errorMessage
    private val _isLoading = SingleLiveEvent<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading
    private val _isRefreshing = SingleLiveEvent<Boolean>()
    val isRefreshing: LiveData<Boolean> = _isRefreshing

    private val _isCompleted = SingleLiveEvent<Boolean>()
    val isCompleted: LiveData<Boolean> = _isCompleted

    /** The feed-count loaders post the number of new feeds here; the screen shows it as selectedIndex. */
    val feedMessageCount: MutableLiveData<Int> get() = _selectedIndex
    /** Set once the device info is saved; the screen then asks the dashboard to refresh. */
    val refreshingStatus: MutableLiveData<Boolean> get() = _isRefreshing
    @JvmField val refreshTrigger: LiveData<Boolean> = _isRefreshing
    @JvmField val progressVisible: LiveData<Boolean> = _isLoading
    /** True after the user was logged off: the screen goes back to the login. */
    @JvmField val navigateBack: LiveData<Boolean> = _isCompleted
    /** True after a log-off for an expired password: the screen opens the password reset. */
    @JvmField val passwordReset = SingleLiveEvent<Boolean>()

    // The start-up loaders (dashboard.coroutines) reach the view model's sources and events under these names.
    val configProvider: PatientConsentUseCase get() = consentRepository
    val tokenProvider: PatientContactInfoUseCase get() = loginRepository
    val syncRepository: PasswordExpirationUseCase get() = localMetaData
    val deviceRepository: LogOffUseCase get() = dataRepository
    val dataStore: PushNotificationRepository get() = pnRepository
    val mutableErrorMessage: MutableLiveData<String> get() = _errorMessage
    val mutableRefreshing: MutableLiveData<Boolean> get() = _isLoading
    val mutableLoading: MutableLiveData<Boolean> get() = passwordReset
    val fallbackLoading: MutableLiveData<Boolean> get() = _isCompleted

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

package profile

import app.consent.OtherErrorState
import app.consent.UiState
import com.philips.dreammapper.profile.viewmodel.ProfileViewModel
import com.philips.respironics.logoff.LogOffRequest

/*
 * The profile screen's requests as ProfileViewModel launches them (callProfileApi,
 * unregisterNotification).
 */

/**
 * Loads the saved mask (GET V002/Coach/MyMask: the repository keeps its type and model in the
 * preferences the mask row and the selected-mask screen read), the contact info and the patient
 * details (the use case keeps them for the rows), then tells the screen.
 */
suspend fun loadProfile(viewModel: ProfileViewModel) {
    viewModel.loadingSource.postValue(true)
    viewModel.settingsService.getMaskInfo()
    viewModel.deviceService.getContactInfo()
    viewModel.deviceService.getPatientDetails()
    viewModel.profileUpdated.postValue(true)
}

/**
 * Log out: the push registration is dropped first (POST V002/User/PushNotifications), then the
 * session (POST V002/User/LogOff). A finished log off posts 200 on count (the screen then goes to
 * login); a refused unregistration or a failed log off posts the error state.
 */
suspend fun logOut(viewModel: ProfileViewModel) {
    if (!viewModel.userService.deregisterFirebaseNotification()) {
        viewModel.stateSource.postValue(OtherErrorState())
        return
    }
    viewModel.userService.logOff(LogOffRequest()).collect { state ->
        when (state) {
            is UiState.Placeholder -> viewModel.loadingSource.postValue(true)
            is UiState.Idle -> viewModel.loadingSource.postValue(false)
            app.consent.LogOutState.LoggedOut -> viewModel.countSource.postValue(200)
            else -> viewModel.stateSource.postValue(state)
        }
    }
}

/*
 * Asks tokenProvider for patient details; no returned value is used here.
 */
package dashboard.coroutines

import com.philips.dreammapper.dashboard.viewmodel.DashBoardContainerViewModel

internal suspend fun DashBoardContainerViewModel.loadPatientDetails() {
    tokenProvider.getPatientDetails()
}

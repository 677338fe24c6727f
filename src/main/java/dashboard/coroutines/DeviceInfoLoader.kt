/*
 * Fetches remote state from the equipment repository, saves its response only when it is a
 * SelroFenState, and sets refreshingStatus to show whether that happened.
 */
package dashboard.coroutines

import app.consent.SelroFenState
import com.philips.dreammapper.dashboard.viewmodel.DashBoardContainerViewModel
import selrofen.EquipmentRepositoryImpl

internal suspend fun DashBoardContainerViewModel.loadDeviceInfo() {
    feedMessageCount.value = 0
    // The cast throws unless repository is an EquipmentRepositoryImpl.
    when (val state = (repository as EquipmentRepositoryImpl).getRemoteSelroFen()) {
        !is SelroFenState -> {
            refreshingStatus.value = false
        }

        else -> {
            (repository as EquipmentRepositoryImpl).saveResponse(state.response)
            refreshingStatus.value = true
        }
    }
}

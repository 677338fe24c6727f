/*
 * Reads equipment data from a remote SelroFen source and keeps device records in a local data
 * source. getRemoteSelroFen maps the remote result to a UiState and records failures with
 * analytics. getDevices reads only local storage, and saveResponse writes a SelroFen response
 * there. Neither local method calls the remote source.
 */
package selrofen

import app.analysis.CodecUtils
import analytics.AnalyticsTracker
import api.error.BaseApiManager.ApiResult.ApiError
import api.error.BaseApiManager.ApiResult.ApiSuccess
import com.philips.respironics.selrofen.SelroFenResponse
import therapy.datasource.SelroFenContract
import datasource.TherapyDeviceLocalDataSource
import app.registration.errors.DeviceSnErrorHandler
import app.feed.model.DbDevice
import app.consent.SelroFenState
import app.consent.UiState

internal class EquipmentRepositoryImpl(val remoteSource: SelroFenContract,
                                       private val localSource: TherapyDeviceLocalDataSource,
                                       private val resultHandler: CodecUtils,
                                       adobeAnalyticsInterface: AnalyticsTracker
) : DeviceSettings {
    private val analytics: AnalyticsTracker = adobeAnalyticsInterface
    override suspend fun getRemoteSelroFen(): UiState {
        // Success becomes a SelroFenState. Failure is first tracked as
        // "eq_get_devices_failure" with its code and message. resultHandler then turns it into a
        // UiState, and its lambda wraps the value in DeviceSnErrorHandler.
        return when (val result = remoteSource.getSelroFen()) {
            is ApiSuccess -> {
                SelroFenState(result.data)
            }
            is ApiError -> {
                analytics.trackError("eq_get_devices_failure", result.errorType.errorCode, result.errorType.errorMessage, "")
                // If the lambda gets a non-null value that is not a String, it throws. If
                // resolveResponse returns something other than a UiState, the as UiState cast
                // throws ClassCastException.
                resultHandler.resolveResponse(result.errorType) {resultHandler.executeFirstNonSuccess(DeviceSnErrorHandler(it as String?))} as UiState
            }
        }
    }

    override suspend fun getDevices(): List<DbDevice> {
        // Returns whatever is stored locally, so it stays stale until saveResponse writes new
        // data.
        return localSource.getDevice()
    }

    override suspend fun saveResponse(data: SelroFenResponse) {
        // The response's device info is written into the local database through the local source.
        localSource.updateDatabaseWithDeviceInfo(data)
    }
}

/*
 * Sends one upload request, fixed at construction, through the holder's apiCall wrapper together
 * with the current auth header.
 */
package pridarex

import com.philips.respironics.uploadtherapydata.UploadSelroFenDataRequest

class UploadTherapyDataAction(
    private val remoteSource: SyncApiHolder,
    private val request: UploadSelroFenDataRequest
) {

    suspend fun uploadTherapyData() = remoteSource.apiCall {
        remoteSource.uploadApi.uploadTherapyData(remoteSource.contextProvider.authHeader(), request)
    }
}

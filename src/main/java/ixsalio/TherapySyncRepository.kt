package ixsalio

import androidx.collection.ArrayMap
import api.error.BaseApiManager
import app.feed.model.DbDevice
import com.philips.respironics.ixsalio.MaxSessionIdResponse
import com.philips.respironics.uploadtherapydata.UploadSelroFenDataRequest
import com.philips.respironics.uploadtherapydata.UploadSelroFenDataResponse
import therapy.DeviceRole

/**
 * The device sync repository, with the members of TherapySyncRepository.java (the first copy,
 * which stays out of the build) as suspend functions: its implementer, IxsaLioRepositoryImpl, is
 * Kotlin.
 */
interface TherapySyncRepository {
    suspend fun countSessions(id: Int): Int

    /**
     * Results come wrapped in BaseApiManager.ApiResult, so callers must handle the wrapper rather
     * than a bare response.
     */
    suspend fun fetchMaxSessionId(deviceId: String): BaseApiManager.ApiResult<MaxSessionIdResponse>

    suspend fun getSessionById(id: Int): DbDevice?

    /**
     * Records are keyed by DeviceRole, each value a Pair of Integer and Long.
     */
    suspend fun syncSessionRecords(records: ArrayMap<DeviceRole, Pair<Int, Long>>): Int

    suspend fun uploadChunks(chunks: HashMap<Int, ByteArray>, id: Int): Int

    suspend fun uploadTherapyData(request: UploadSelroFenDataRequest): BaseApiManager.ApiResult<UploadSelroFenDataResponse>
}

package app.adddevice

import adddevice.AddDeviceRepository
import api.error.BaseApiManager
import com.philips.respironics.adddevice.SaveDsnRequest
import com.philips.respironics.adddevice.SaveDsnResponse

/** The server side of saving device serial numbers (DeviceDsnSaver). */
interface DsnSaveHandler : AddDeviceRepository

/** Saves the serial numbers of [request] on the server, the answer or the error as an ApiResult. */
suspend fun DeviceDsnSaver.save(request: SaveDsnRequest): BaseApiManager.ApiResult<SaveDsnResponse> =
    apiCall { saveDsn(request) }

package selrofen

import app.consent.UiState
import app.feed.model.DbDevice
import com.philips.respironics.selrofen.SelroFenResponse

/**
 * The therapy-device ("my therapy devices") repository: the patient's devices from the server, the
 * devices kept on the phone, and saving the server's answer there (EquipmentRepositoryImpl).
 */
interface DeviceSettings {
    suspend fun getRemoteSelroFen(): UiState

    suspend fun getDevices(): List<DbDevice>

    suspend fun saveResponse(data: SelroFenResponse)
}

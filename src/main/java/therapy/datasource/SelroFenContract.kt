package therapy.datasource

import api.error.BaseApiManager
import com.philips.respironics.selrofen.SelroFenResponse

/** The patient's therapy devices on the server (SelroFenProvider, GET V004/User/PatientDevices). */
interface SelroFenContract {
    suspend fun getSelroFen(): BaseApiManager.ApiResult<SelroFenResponse>
}

/** The device friendly name on the server (DeviceNameProvider, POST V004/User/PatientDevicename). */
interface DeviceNameContract

/** The local source the therapy-device repository reads and writes. */
typealias SelroFenLocalDataSource = datasource.TherapyDeviceLocalDataSource

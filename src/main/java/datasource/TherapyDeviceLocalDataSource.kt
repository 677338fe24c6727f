package datasource

import app.feed.model.DbDevice
import com.philips.respironics.selrofen.SelroFenResponse

/** The therapy devices kept on the phone (therapy.datasource.SelroFenLocalDataSourceImpl). */
interface TherapyDeviceLocalDataSource {
    suspend fun getDevice(): List<DbDevice>

    suspend fun updateDatabaseWithDeviceInfo(devicesInfo: SelroFenResponse)
}

package app.adddevice

import com.philips.respironics.adddevice.SaveDsnRequest

/**
 * Each call attaches the auth header from androidView to the request.
 */
internal suspend fun AddDsnRemoteDataSourceImpl.saveDsn(data : SaveDsnRequest) =
    saveDsnApi.saveDsn(androidView.getAuthHeader(), data)

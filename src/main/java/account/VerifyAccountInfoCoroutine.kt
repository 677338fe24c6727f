package account

import com.philips.respironics.verifyAccountAvailability.VerifyAccountInfoRequest

/**
 * Guest header, and unlike createAccount it sends no locale.
 */
suspend fun (RegisterRemoteDataSourceImpl).verifyAccountInfo(verifyAccountInfoRequest: VerifyAccountInfoRequest) =
    run {
        val dataSource = this
        dataSource.verifyAccountInfoApi.verifyAccountInfoApi(
            dataSource.view.guestAuthHeader(),
            verifyAccountInfoRequest
        )
    }

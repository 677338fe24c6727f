package app.forgotpassword.remote

import com.philips.respironics.forgotpassword.VerifyPasscodeRequest

/**
 * Guest header here too, unlike the goals calls' authHeader().
 */
suspend fun ForgotPasswordRemoteDataSourceImpl.verifyPasscode(request: VerifyPasscodeRequest) = run {
    val dataSource = this
    dataSource.forgotPasswordApi.verifyForgotPasscode(
        dataSource.authProvider.guestAuthHeader(),
        request
    )
}

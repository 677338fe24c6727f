package app.forgotpassword.remote

import com.philips.respironics.forgotpassword.OTPbyEmailRequest

/**
 * Uses the guest header from authProvider, not authHeader().
 */
suspend fun ForgotPasswordRemoteDataSourceImpl.getOTPByEmail(request: OTPbyEmailRequest) = run {
    val dataSource = this
    dataSource.forgotPasswordApi.getOTPbyEmail(
        dataSource.authProvider.guestAuthHeader(),
        request
    )
}

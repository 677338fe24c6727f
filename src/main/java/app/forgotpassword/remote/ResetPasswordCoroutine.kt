package app.forgotpassword.remote

import com.philips.respironics.forgotpassword.ResetPasswordRequest

/**
 * Also uses the guest header, like the other forgot-password calls.
 */
suspend fun ForgotPasswordRemoteDataSourceImpl.resetPassword(request: ResetPasswordRequest) = run {
    val dataSource = this
    dataSource.forgotPasswordApi.resetPassword(
        dataSource.authProvider.guestAuthHeader(),
        request
    )
}

package app.forgotusername

import com.philips.respironics.forgotusername.SendUsernameByEmailRequest

internal suspend fun ForgotUsernameSourceImpl.sendUsernameByEmailSuspendLambda(
    request: SendUsernameByEmailRequest
): Any? {
    // Header is built per call; the API result returns unchanged.
    val header = composeHost.forgotUsernameHeader()
    val api = sendUsernameApi
    return api.sendUsernameByEmail(header, request)
}

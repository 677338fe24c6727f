/*
 * Refreshes the session token by building a request from the stored session key and then
 * collecting the repository's flow with RefreshTokenCollector. It suspends until the flow
 * completes.
 */
package app.quaritor

import app.refreshtoken.refreshToken
import com.philips.dreammapper.therapyreport.viewmodel.TherapyReportViewModel
import com.philips.respironics.refreshtoken.model.RefreshTokenRequest
import kotlinx.coroutines.CoroutineScope

class RefreshTokenLambda(private val viewModel: TherapyReportViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val refreshTokenRequest = RefreshTokenRequest(viewModel.sessionStore.userSessionKey)
        viewModel.refreshTokenRepository.refreshToken(refreshTokenRequest).collect(RefreshTokenCollector(viewModel))
    }
}

package app.quaritor

import app.refreshtoken.RefreshTokenContinuation
import com.philips.dreammapper.therapyreport.viewmodel.TherapyReportViewModel
import com.philips.respironics.refreshtoken.model.RefreshTokenRequest
import kotlinx.coroutines.flow.flow

class RefreshTokenLambda(private val viewModel: TherapyReportViewModel) {

    suspend operator fun invoke() {
        // The refresh token is read when invoked, not when the lambda is built.
        val refreshTokenRequest = RefreshTokenRequest(viewModel.sessionStore.refreshToken())
        // Each state the flow emits is applied to the view model.
        flow(RefreshTokenContinuation(viewModel.refreshTokenRepository, refreshTokenRequest)).collect(RefreshTokenCollector(viewModel))
    }
}

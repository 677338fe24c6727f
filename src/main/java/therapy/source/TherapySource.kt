package therapy.source

import api.error.BaseApiManager
import app.coaching.datasource.CoachingApiHolder
import app.coaching.datasource.fetchFeelings
import app.coaching.datasource.fetchHeartRiskData
import app.coaching.datasource.fetchMotivationData
import app.coaching.datasource.updateFeelings
import app.coaching.datasource.updateHeartRisk
import com.philips.respironics.coaching.model.CoachingResponseModel
import com.philips.respironics.coaching.model.FeelingsRequestResponseModel
import com.philips.respironics.coaching.model.HeartRiskRequestResponseModel
import com.philips.respironics.coaching.model.MotivationRequestResponseModel

/**
 * The coaching questionnaires' calls as the use cases make them: each goes through the repository's
 * remote source (a CoachingApiHolder, as UpdateMotivationContinuation also takes it) and its
 * apiCall, which turns the reply into ApiSuccess or ApiError.
 */
interface TherapySource {

    private val holder: CoachingApiHolder
        get() = (this as TherapySyncRepositoryImpl).dataSource as CoachingApiHolder

    suspend fun fetchFeelings(): BaseApiManager.ApiResult<FeelingsRequestResponseModel> =
        holder.apiCall { holder.fetchFeelings() }

    suspend fun updateFeelings(model: FeelingsRequestResponseModel): BaseApiManager.ApiResult<CoachingResponseModel> =
        holder.apiCall { holder.updateFeelings(model) }

    suspend fun fetchHeartRisk(): BaseApiManager.ApiResult<HeartRiskRequestResponseModel> =
        holder.apiCall { holder.fetchHeartRiskData() }

    suspend fun updateHeartRisk(model: HeartRiskRequestResponseModel): BaseApiManager.ApiResult<CoachingResponseModel> =
        holder.apiCall { holder.updateHeartRisk(model) }

    suspend fun fetchMotivation(): BaseApiManager.ApiResult<MotivationRequestResponseModel> =
        holder.apiCall { holder.fetchMotivationData() }
}

/** The repository the coaching use cases are given (TherapySyncRepositoryImpl). */
interface TherapyRepository : TherapySource

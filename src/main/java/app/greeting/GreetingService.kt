package app.greeting

import api.error.BaseApiManager
import com.philips.respironics.greetingcard.FetchGreetingCardRequest
import com.philips.respironics.greetingcard.model.DeleteCardResponseModel
import com.philips.respironics.greetingcard.model.GreetingCardResponseModel
import retrofit2.Response

/**
 * The greeting cards' calls as the use case makes them: through the holder's (GreetingCardHolder's)
 * APIs and its apiCall, which turns the reply into ApiSuccess or ApiError.
 */
interface GreetingService {

    private val holder: GreetingCardHolder
        get() = this as GreetingCardHolder

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchCard(request: FetchGreetingCardRequest): BaseApiManager.ApiResult<GreetingCardResponseModel> =
        holder.apiCall { FetchCardListLambda(holder, request).invoke() as Response<GreetingCardResponseModel> }

    @Suppress("UNCHECKED_CAST")
    suspend fun deleteCard(cardId: String): BaseApiManager.ApiResult<DeleteCardResponseModel> =
        holder.apiCall { DeleteCardLambda(holder, cardId).invoke() as Response<DeleteCardResponseModel> }
}

/** The greeting cards' repository (GreetingCardHolder). */
interface GreetingCardRepository : GreetingService

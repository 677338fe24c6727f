/*
 * Calls the delete-card API with the holder's auth header and the card id, passing the raw
 * continuation so the API resumes this coroutine.
 */
package app.greeting

class DeleteCardLambda(private val datasource: GreetingCardHolder, private val cardId: String) {

    suspend operator fun invoke(): Any? {
        val deleteCardApi = datasource.deleteCardApi
        val authHeader = datasource.composeHost.getAuthHeader()
        return kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { deleteCardApi.deleteCardApi(authHeader, cardId, it) }
    }
}

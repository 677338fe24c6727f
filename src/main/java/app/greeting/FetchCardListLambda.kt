/*
 * Fetches the greeting card list for the given request, using the holder's auth header.
 */
package app.greeting

import com.philips.respironics.greetingcard.FetchGreetingCardRequest

class FetchCardListLambda(private val datasource: GreetingCardHolder, private val request: FetchGreetingCardRequest) {

    suspend operator fun invoke(): Any? {
        val fetchCardApi = datasource.fetchCardApi
        val authHeader = datasource.composeHost.getAuthHeader()
        // The API gets the uninterceptied continuation; its return value, either the result or the
        // suspension marker, is returned as Any?.
        return kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { fetchCardApi.fetchCardApi(authHeader, request, it) }
    }
}

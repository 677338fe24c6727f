package support

import api.error.BaseApiManager
import com.philips.respironics.countryspecificontact.FetchCountrySpecificContactResponseModel
import com.philips.respironics.faq.FaqResponseModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The FAQ for a locale (GET V004/Contentful/GetFAQ?locale), signed as the signed-in user. */
suspend fun FaqRepository.fetchFaq(locale: String): BaseApiManager.ApiResult<FaqResponseModel> {
    val source = this
    return apiCall {
        suspendCoroutineUninterceptedOrReturn { source.faqApi.fetchFaqApi(source.viewHelper.authHeader(), locale, it) }
    }
}

/**
 * The care contact of the user's country (the country saved at sign-up or selection) in a locale
 * (GET V004/User/GetCountrySpecificContactDetails).
 */
suspend fun CountrySpecificContactRepository.fetchCountrySpecificContact(locale: String): BaseApiManager.ApiResult<FetchCountrySpecificContactResponseModel> {
    val source = this
    return apiCall {
        suspendCoroutineUninterceptedOrReturn {
            source.countrySpecificContactApi.fetchCountrySpecificContactInfo(source.viewHelper.authHeader(), source.sharedPreferences.country, locale, it)
        }
    }
}

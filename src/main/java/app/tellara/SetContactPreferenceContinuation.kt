package app.tellara

import com.philips.respironics.tellara.ContactPreferenceRequest

suspend fun TellaRaRemoteDataSourceImpl.setContactPreference(
    request: ContactPreferenceRequest
) = with(contactPreferenceApi) {
    // This endpoint takes the contact-preference auth header, not the carriers one.
    setContactPreference(authHeaderProvider.contactPreferenceAuthHeader(), request)
}

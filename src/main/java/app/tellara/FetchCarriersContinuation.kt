package app.tellara

suspend fun TellaRaRemoteDataSourceImpl.fetchCarriers(
    msisdn: String
) = with(contactPreferenceApi) {
    // The carriers auth header is obtained per call and sent with the msisdn.
    fetchCarriers(authHeaderProvider.carriersAuthHeader(), msisdn)
}

package account

/**
 * Of these calls, only this one is wrapped in executeApiCall.
 */
suspend fun (PatientDetailsRemoteDataSourceImpl).getPatientDetails() = run {
    val dataSource = this
    dataSource.executeApiCall {
        dataSource.patientDetailsApi.getPatientDetails(dataSource.view.authHeader())
    }
}

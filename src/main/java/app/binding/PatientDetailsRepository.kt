package app.binding

import app.consent.UiState

/**
 * Patient details (GET V004/Integration/Patient) as PatientContactInfoUseCase asks for them;
 * PatientDetailsRepositoryImpl is the one implementation.
 */
interface PatientDetailsRepository {
    suspend fun getPatientDetails(): UiState
}

package account;

/** The patient-details remote source PatientDetailsRepositoryImpl holds (PatientDetailsProvider). */
public interface RegistrationContract {
}

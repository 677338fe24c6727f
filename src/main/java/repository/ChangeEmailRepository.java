package repository;

import sources.Source;

/**
 * The change-email remote source (POST V004/User/ChangePatientEmailContact) as ChangeEmailRepositoryImpl holds it.
 */
public interface ChangeEmailRepository extends Source {
}

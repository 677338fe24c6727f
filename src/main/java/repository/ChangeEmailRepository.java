package repository;

import sources.Source;

/**
 * The change-email remote source (POST V004/User/ChangePatientEmailContact) as DelegatingSource holds it.
 */
public interface ChangeEmailRepository extends Source {
}

package repository;

/** The change-password repository (delegation.DelegatingHolder, around the remote source). */
public interface ChangePasswordRepository {
}

package repository;

/** The change-password repository (delegation.ChangePasswordRepositoryImpl, around the remote source). */
public interface ChangePasswordRepository {
}

package delegation;

import changepassword.ChangePasswordSource;
import repository.ChangePasswordRepository;

/**
 * Implements ChangePasswordRepository by only keeping the given ChangePasswordApi.
 */
public final class DelegatingHolder implements ChangePasswordRepository {
  public final ChangePasswordSource delegate;

  public DelegatingHolder(final ChangePasswordSource delegate) {
    this.delegate = delegate;
  }
}

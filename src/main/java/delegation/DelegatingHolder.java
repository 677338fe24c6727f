package delegation;

import changepassword.ChangePasswordApi;
import repository.ChangePasswordRepository;

/**
 * Implements ChangePasswordRepository by only keeping the given ChangePasswordApi.
 */
public final class DelegatingHolder implements ChangePasswordRepository {
  public final ChangePasswordApi delegate;

  public DelegatingHolder(final ChangePasswordApi delegate) {
    this.delegate = delegate;
  }
}

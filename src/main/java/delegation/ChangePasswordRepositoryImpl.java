/*
 * Wraps one ChangePasswordSource as a ChangePasswordRepository without adding behaviour; the
 * source is set once, in the constructor.
 */
package delegation;

import changepassword.ChangePasswordSource;
import repository.ChangePasswordRepository;

/**
 * Implements ChangePasswordRepository by only keeping the given ChangePasswordApi.
 */
public final class ChangePasswordRepositoryImpl implements ChangePasswordRepository {
  /**
   * Public and final, so callers reach the source directly.
   */
  public final ChangePasswordSource delegate;

  public ChangePasswordRepositoryImpl(final ChangePasswordSource delegate) {
    this.delegate = delegate;
  }
}

/*
 * Forgot-password form model that adds an observable passcode to the inherited registration
 * fields. reset blanks the email, passcode, password and confirm-password values. equals, hashCode
 * and toString look only at the passcode field, so two users with different emails but the same
 * passcode field are equal.
 */
package forgotpassword;

import androidx.databinding.ObservableField;

import java.util.Objects;

import app.registration.model.RegistrationFormModel;

public final class ForgotPasswordUser extends RegistrationFormModel {

  public static final ForgotPasswordUser NONE = null;

  /**
   * EMPTY is one shared instance with mutable fields, so any change made through it is seen by
   * every user of EMPTY.
   */
  public static final ForgotPasswordUser EMPTY = new ForgotPasswordUser(
      new ObservableField<>(""));

  public ObservableField<String> passcode;

  public ForgotPasswordUser(final ObservableField<String> passcode) {
    super(null, null, null, null, null, null, null, null, null, 0, null, 2047);
    this.passcode = passcode;
  }

  /** The user name the passcode screen asks for: the account's email. */
  public final ObservableField<String> getUsername() {
    return email;
  }

  public final void reset() {
    if ("" != email.get()) {
      email.set("");
    }
    if ("" != passcode.get()) {
      passcode.set("");
    }
    if ("" != password.get()) {
      password.set("");
    }
    if ("" != confirmPassword.get()) {
      confirmPassword.set("");
    }
  }

  @Override
  public final boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ForgotPasswordUser)) {
      return false;
    }
    ForgotPasswordUser forgotPasswordUser = (ForgotPasswordUser) o;
    return Objects.equals(passcode, forgotPasswordUser.passcode);
  }

  @Override
  public int hashCode() {
    // A null passcode field makes this throw NullPointerException, while equals tolerates null.
    return passcode.hashCode();
  }

  @Override
  public final String toString() {
    return "ForgotPasswordUser(passcode=" + passcode + ')';
  }
}

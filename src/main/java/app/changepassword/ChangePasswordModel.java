/*
 * Password-change form model built on the registration form model: it adds an old-password field
 * and exposes the inherited password field as the new password, while equality, hashing and text
 * form look only at the old password.
 */
package app.changepassword;

import androidx.databinding.ObservableField;

import kotlin.jvm.internal.Intrinsics;

import app.registration.model.RegistrationFormModel;

public final class ChangePasswordModel extends RegistrationFormModel {
    public static final ChangePasswordModel EMPTY;
    public static final ChangePasswordModel NULL_MODEL = null;
    public ObservableField<String> oldPassword;
    /** The new password: the form's password field under the name the screen reads it by. */
    public ObservableField<String> newPassword;

    static {
        // Shared instance whose old-password field starts as an empty string.
        EMPTY = new ChangePasswordModel(new ObservableField<>(""));
    }

    public ChangePasswordModel(ObservableField<String> observableField) {
        super(null, null, null, null, null, null, null, null, null, 0, null, 2047);
        this.oldPassword = observableField;
        // Same ObservableField object as the inherited password, so a value set through either
        // name is seen through the other.
        this.newPassword = this.password;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangePasswordModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oldPassword, ((ChangePasswordModel) obj).oldPassword)) {
            return false;
        }
        return true;
    }

    /**
     * Uses only oldPassword, matching equals, and needs it to be non-null.
     */
    public int hashCode() {
        return this.oldPassword.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ChangePasswordModel(oldPassword=");
        builder.append(this.oldPassword);
        builder.append(')');
        return builder.toString();
    }
}

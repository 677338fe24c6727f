/*
 * Observable holder for password rule flags, with one ObservableBoolean for each of the five rules
 * named by its fields, plus a keyPassword string. A bit mask in the constructor decides which
 * values are created, and the constructor then requires all six to be present. equals and hashCode
 * compare and combine the same six fields in the same order, and resetErrors clears the five
 * flags.
 */
package app.registration.model;

import java.lang.StringBuilder;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

import app.analysis.TextAppender;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordFieldModel extends BaseObservable {
    /**
     * Mask 63 is 1+2+4+8+16+32, so every bit is set. The result is five fresh false flags and
     * keyPassword set to "Password".
     */
    public static final PasswordFieldModel DEFAULT = new PasswordFieldModel(null, null, null, null, null, null, 63);
    public static final PasswordFieldModel EMPTY = null;

    public ObservableBoolean hasLengthGreater8;
    public ObservableBoolean mustNotContainUsernamePwd;
    public ObservableBoolean hasUpperLowerCase;
    public ObservableBoolean hasNumbers;
    public ObservableBoolean hasSpecialChars;
    public String keyPassword;

    public PasswordFieldModel() {
        this(null, null, null, null, null, null, 63);
    }

    public PasswordFieldModel(ObservableBoolean hasLengthGreater8,
                              ObservableBoolean mustNotContainUsernamePwd,
                              ObservableBoolean hasUpperLowerCase,
                              ObservableBoolean hasNumbers,
                              ObservableBoolean hasSpecialChars,
                              String keyPassword, int mask) {
        super();
        // Each bit builds one field's value and replaces whatever argument came in: bit 1 is
        // hasLengthGreater8, up through bit 32 for keyPassword.
        hasLengthGreater8 = (mask & 1) != 0 ? new ObservableBoolean() : null;
        mustNotContainUsernamePwd = (mask & 2) != 0 ? new ObservableBoolean() : null;
        hasUpperLowerCase = (mask & 4) != 0 ? new ObservableBoolean() : null;
        hasNumbers = (mask & 8) != 0 ? new ObservableBoolean() : null;
        hasSpecialChars = (mask & 16) != 0 ? new ObservableBoolean() : null;
        keyPassword = (mask & 32) != 0 ? "Password" : null;

        // A clear mask bit leaves its value null and the matching check throws. So only a mask
        // with all six bits set, such as 63, builds an object.
        Intrinsics.checkNotNullParameter(hasLengthGreater8, "hasLengthGreater8");
        Intrinsics.checkNotNullParameter(mustNotContainUsernamePwd, "mustNotContainUsernamePwd");
        Intrinsics.checkNotNullParameter(hasUpperLowerCase, "hasUpperLowerCase");
        Intrinsics.checkNotNullParameter(hasNumbers, "hasNumbers");
        Intrinsics.checkNotNullParameter(hasSpecialChars, "hasSpecialChars");
        Intrinsics.checkNotNullParameter(keyPassword, "keyPassword");

        this.hasLengthGreater8 = hasLengthGreater8;
        this.mustNotContainUsernamePwd = mustNotContainUsernamePwd;
        this.hasUpperLowerCase = hasUpperLowerCase;
        this.hasNumbers = hasNumbers;
        this.hasSpecialChars = hasSpecialChars;
        this.keyPassword = keyPassword;
    }

    @Override
    public String toString() {
        // Output reads PasswordFieldModel(hasLengthGreater8=..., ..., keyPassword=...), with each
        // flag rendered by its own toString. The last value and the closing parenthesis go through
        // TextAppender.appendAll.
        StringBuilder sb = new StringBuilder("PasswordFieldModel(hasLengthGreater8=");
        sb.append(this.hasLengthGreater8);
        sb.append(", mustNotContainUsernamePwd=");
        sb.append(this.mustNotContainUsernamePwd);
        sb.append(", hasUpperLowerCase=");
        sb.append(this.hasUpperLowerCase);
        sb.append(", hasNumbers=");
        sb.append(this.hasNumbers);
        sb.append(", hasSpecialChars=");
        sb.append(this.hasSpecialChars);
        sb.append(", keyPassword=");
        return TextAppender.appendAll(sb, this.keyPassword, ')');
    }

    @Override
    public int hashCode() {
        // Multiplier-31 hash over the fields in declaration order:
        // ((((h1*31+h2)*31+h3)*31+h4)*31+h5)*31+h6, where h6 is keyPassword's hash. It covers the
        // same fields equals compares.
        return this.keyPassword.hashCode() + ((this.hasSpecialChars.hashCode() + ((this.hasNumbers.hashCode() + ((this.hasUpperLowerCase.hashCode() + ((this.mustNotContainUsernamePwd.hashCode() + (this.hasLengthGreater8.hashCode() * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof PasswordFieldModel)) {
            return false;
        }

        PasswordFieldModel passwordFieldModel = (PasswordFieldModel) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so each flag
        // holder decides its own equality.
        if (!Intrinsics.areEqual(this.hasLengthGreater8, passwordFieldModel.hasLengthGreater8)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.mustNotContainUsernamePwd, passwordFieldModel.mustNotContainUsernamePwd)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.hasUpperLowerCase, passwordFieldModel.hasUpperLowerCase)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.hasNumbers, passwordFieldModel.hasNumbers)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.hasSpecialChars, passwordFieldModel.hasSpecialChars)) {
            return false;
        }

        return Intrinsics.areEqual(this.keyPassword, passwordFieldModel.keyPassword);
    }

    public final void resetErrors() {
        // The constructor leaves all five flags non-null. The holders themselves are not replaced,
        // so anything bound to them is notified through set when a value changes.
        this.hasLengthGreater8.set(false);
        this.mustNotContainUsernamePwd.set(false);
        this.hasUpperLowerCase.set(false);
        this.hasNumbers.set(false);
        this.hasSpecialChars.set(false);
    }
}

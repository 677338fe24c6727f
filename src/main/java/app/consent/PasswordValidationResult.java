/*
 * Models the states of a password form for the UI. Initial, Pending, Done and Cleared are shared
 * instances without equals, so identity decides. PasswordFailure carries an error status that
 * PasswordMessages decodes. One class per password rule carries a pass/fail status. Each rule
 * class can be built from a boolean, which maps to 1 or 2, or from the int directly. Each compares
 * by that status only within its own class, so NumbersValidation(1) never equals
 * SpecialCharsValidation(1).
 */
package app.consent;

import app.core.IntEnums;

public abstract class PasswordValidationResult implements UiState {
    public PasswordValidationResult() {
    }

    /**
     * A shared instance with no equals override. Compare against INSTANCE.
     */
    public final static class Cleared extends PasswordValidationResult {
        public final static Cleared INSTANCE = new Cleared();

        public Cleared() {
        }
    }

    /**
     * Holds a status in the codes PasswordMessages decodes. Statuses 1, 2 and 3 are named errors.
     * Any other value is stored as given but prints as null.
     */
    public final static class PasswordFailure extends PasswordValidationResult {
        public final int errorStatus;

        public PasswordFailure(int errorStatus) {
            super();
            this.errorStatus = errorStatus;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (!(object instanceof PasswordFailure)) {
                return false;
            } else {
                PasswordFailure passwordValidationResult = (PasswordFailure) object;
                return this.errorStatus == passwordValidationResult.errorStatus;
            }
        }

        /**
         * Hashes the same int that equals compares, so equal failures hash alike.
         */
        public int hashCode() {
            return IntEnums.hashOf(this.errorStatus);
        }

        public String toString() {
            // Example: PasswordFailure(2) prints
            // PasswordFailure(errorStatus=BadPasswordContainsUserName), and a status of 7 prints
            // errorStatus=null.
            return "PasswordFailure(errorStatus=" + PasswordMessages.getErrorKey(this.errorStatus) + ')';
        }
    }

    /**
     * Pass/fail result for the rule this class names. new ConfirmPasswordValidation(true) equals
     * new ConfirmPasswordValidation(1), because both store status 1.
     */
    public final static class ConfirmPasswordValidation extends PasswordValidationResult {
        public final int status;

        /** A rule check outcome as PasswordUseCase gives it: true passes (status 1), false fails (status 2). */

        public ConfirmPasswordValidation(boolean passed) {

            this(passed ? 1 : 2);

        }


        /**
         * Stores the status as given. Values other than 1 and 2 are kept unchanged, and
         * StatusNames.nameOf alone decides how they print.
         */
        public ConfirmPasswordValidation(int status) {
            super();
            this.status = status;
        }

        /**
         * Compares the status only. An object of another rule class with the same status fails the
         * instanceof check and is unequal.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (!(object instanceof ConfirmPasswordValidation)) {
                return false;
            } else {
                ConfirmPasswordValidation passwordValidationResult = (ConfirmPasswordValidation) object;
                return this.status == passwordValidationResult.status;
            }
        }

        public int hashCode() {
            return IntEnums.hashOf(this.status);
        }

        public String toString() {
            return "ConfirmPasswordValidation(status=" + StatusNames.nameOf(this.status) + ')';
        }
    }

    /**
     * A shared instance with no equals override, so only INSTANCE matches itself.
     */
    public final static class Initial extends PasswordValidationResult {
        public final static Initial INSTANCE = new Initial();

        public Initial() {
            super();
        }
    }

    /**
     * A shared instance compared by identity. Reuse INSTANCE instead of constructing a new one.
     */
    public final static class Pending extends PasswordValidationResult {
        public final static Pending INSTANCE = new Pending();

        public Pending() {
            super();
        }
    }

    /**
     * A shared instance compared by identity, like Initial and Pending.
     */
    public final static class Done extends PasswordValidationResult {
        public final static Done INSTANCE = new Done();

        public Done() {
        }
    }

    /**
     * Uses the same 1/2 pass/fail scheme as ConfirmPasswordValidation. Its toString drops the
     * Validation suffix and prints UsernameOrPassword(...).
     */
    public final static class UsernameOrPasswordValidation extends PasswordValidationResult {
        public final int status;

        /** A rule check outcome as PasswordUseCase gives it: true passes (status 1), false fails (status 2). */

        public UsernameOrPasswordValidation(boolean passed) {

            this(passed ? 1 : 2);

        }


        public UsernameOrPasswordValidation(int status) {
            super();
            this.status = status;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (!(object instanceof UsernameOrPasswordValidation)) {
                return false;
            } else {
                UsernameOrPasswordValidation passwordValidationResult = (UsernameOrPasswordValidation) object;
                return this.status == passwordValidationResult.status;
            }
        }

        public int hashCode() {
            return IntEnums.hashOf(this.status);
        }

        public String toString() {
            return "UsernameOrPassword(status=" + StatusNames.nameOf(this.status) + ')';
        }
    }

    /**
     * Pass/fail status for the rule this class names. CharLength8To20 is only the printed label,
     * and no length bounds are checked in this class.
     */
    public final static class CharLengthValidation extends PasswordValidationResult {
        public final int status;

        /** A rule check outcome as PasswordUseCase gives it: true passes (status 1), false fails (status 2). */

        public CharLengthValidation(boolean passed) {

            this(passed ? 1 : 2);

        }


        public CharLengthValidation(int status) {
            super();
            this.status = status;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (!(object instanceof CharLengthValidation)) {
                return false;
            } else {
                CharLengthValidation passwordValidationResult = (CharLengthValidation) object;
                return this.status == passwordValidationResult.status;
            }
        }

        public int hashCode() {
            return IntEnums.hashOf(this.status);
        }

        public String toString() {
            return "CharLength8To20(status=" + StatusNames.nameOf(this.status) + ')';
        }
    }

    /**
     * Same pass/fail scheme. The status alone drives equals and hashCode, and it prints under the
     * UpperAndLowerCase label.
     */
    public final static class UpperAndLowerCaseValidation extends PasswordValidationResult {
        public final int status;

        /** A rule check outcome as PasswordUseCase gives it: true passes (status 1), false fails (status 2). */

        public UpperAndLowerCaseValidation(boolean passed) {

            this(passed ? 1 : 2);

        }


        public UpperAndLowerCaseValidation(int status) {
            super();
            this.status = status;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (!(object instanceof UpperAndLowerCaseValidation)) {
                return false;
            } else {
                UpperAndLowerCaseValidation passwordValidationResult = (UpperAndLowerCaseValidation) object;
                return this.status == passwordValidationResult.status;
            }
        }

        public int hashCode() {
            return IntEnums.hashOf(this.status);
        }

        public String toString() {
            return "UpperAndLowerCase(status=" + StatusNames.nameOf(this.status) + ')';
        }
    }

    /**
     * Same pass/fail scheme. NumbersValidation(true) and NumbersValidation(1) are equal and print
     * as Numbers(...).
     */
    public final static class NumbersValidation extends PasswordValidationResult {
        public final int status;

        /** A rule check outcome as PasswordUseCase gives it: true passes (status 1), false fails (status 2). */

        public NumbersValidation(boolean passed) {

            this(passed ? 1 : 2);

        }


        public NumbersValidation(int status) {
            super();
            this.status = status;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (!(object instanceof NumbersValidation)) {
                return false;
            } else {
                NumbersValidation passwordValidationResult = (NumbersValidation) object;
                return this.status == passwordValidationResult.status;
            }
        }

        public int hashCode() {
            return IntEnums.hashOf(this.status);
        }

        public String toString() {
            return "Numbers(status=" + StatusNames.nameOf(this.status) + ')';
        }
    }

    /**
     * Same pass/fail scheme. It prints as SpecialChars(...) and equals only SpecialCharsValidation
     * objects with the same status.
     */
    public final static class SpecialCharsValidation extends PasswordValidationResult {
        public final int status;

        /** A rule check outcome as PasswordUseCase gives it: true passes (status 1), false fails (status 2). */

        public SpecialCharsValidation(boolean passed) {

            this(passed ? 1 : 2);

        }


        public SpecialCharsValidation(int status) {
            super();
            this.status = status;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (!(object instanceof SpecialCharsValidation)) {
                return false;
            } else {
                SpecialCharsValidation passwordValidationResult = (SpecialCharsValidation) object;
                return this.status == passwordValidationResult.status;
            }
        }

        public int hashCode() {
            return IntEnums.hashOf(this.status);
        }

        public String toString() {
            return "SpecialChars(status=" + StatusNames.nameOf(this.status) + ')';
        }
    }
}

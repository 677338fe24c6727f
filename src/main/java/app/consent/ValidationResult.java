/*
 * Models the validation states of a form for the UI. Reset and Initial are shared instances
 * compared by identity. CountryValidation carries a list of Integer values, and the name and phone
 * classes each carry one int status. The status classes compare only with their own class, so
 * FirstNameValidation(1) never equals LastNameValidation(1). Unlike the password rule classes,
 * they take the int directly and have no boolean constructor.
 */
package app.consent;

import app.core.IntEnums;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class ValidationResult implements UiState {
    public ValidationResult() {
    }

    public final static class CountryValidation extends ValidationResult {
        public final List<Integer> value;

        public CountryValidation(List<Integer> value) {
            super();
            this.value = value;
        }

        /**
         * Equal when both lists are equal element by element in order, as the List contract
         * defines, or when both are null. For example, [1, 2] and [2, 1] differ.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof CountryValidation)) {
                return false;
            }

            CountryValidation other = (CountryValidation) object;
            return Intrinsics.areEqual(this.value, other.value);
        }

        public int hashCode() {
            // A null list hashes to 0, which matches equals treating two null lists as equal.
            List list = this.value;
            return list == null ? 0 : list.hashCode();
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("CountryValidation(value=");
            return builder.append(this.value).append(')').toString();
        }
    }

    /**
     * A shared instance without equals. Compare against INSTANCE.
     */
    public static final class Reset extends ValidationResult {
        public static final Reset INSTANCE = new Reset();

        public Reset() {
            super();
        }
    }

    /**
     * A shared instance compared by identity, separate from Reset.
     */
    public final static class Initial extends ValidationResult {
        public final static Initial INSTANCE = new Initial();

        public Initial() {
            super();
        }
    }

    /**
     * Stores the status as given. StatusNames.nameOf decides how each value prints.
     */
    public final static class FirstNameValidation extends ValidationResult {
        public final int status;

        public FirstNameValidation(int status) {
            super();
            this.status = status;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (!(object instanceof FirstNameValidation)) {
                return false;
            } else {
                FirstNameValidation validationResult = (FirstNameValidation) object;
                return this.status == validationResult.status;
            }
        }

        public int hashCode() {
            return IntEnums.hashOf(this.status);
        }

        public String toString() {
            return "FirstNameValidation(status=" + StatusNames.nameOf(this.status) + ')';
        }
    }

    /**
     * Uses the same int-status scheme as FirstNameValidation and prints under the
     * LastNameValidation label.
     */
    public final static class LastNameValidation extends ValidationResult {
        public final int status;

        public LastNameValidation(int status) {
            super();
            this.status = status;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (!(object instanceof LastNameValidation)) {
                return false;
            } else {
                LastNameValidation validationResult = (LastNameValidation) object;
                return this.status == validationResult.status;
            }
        }

        public int hashCode() {
            return IntEnums.hashOf(this.status);
        }

        public String toString() {
            return "LastNameValidation(status=" + StatusNames.nameOf(this.status) + ')';
        }
    }

    /**
     * Uses the same int-status scheme. equals and hashCode both use only the status, so equal
     * statuses hash alike.
     */
    public final static class PhoneNumberValidation extends ValidationResult {
        public final int status;

        public PhoneNumberValidation(int status) {
            super();
            this.status = status;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (!(object instanceof PhoneNumberValidation)) {
                return false;
            } else {
                PhoneNumberValidation validationResult = (PhoneNumberValidation) object;
                return this.status == validationResult.status;
            }
        }

        public int hashCode() {
            return IntEnums.hashOf(this.status);
        }

        public String toString() {
            return "PhoneNumberValidation(status=" + StatusNames.nameOf(this.status) + ')';
        }
    }
}

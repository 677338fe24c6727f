/*
 * Reports as a UiState whether setting the password expiration returned true or false. Two
 * statuses are equal when their flags match.
 */
package app.consent;

public final class SetPasswordExpirationStatus implements UiState {
    public boolean response;

    public SetPasswordExpirationStatus(boolean response) {
        this.response = response;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof SetPasswordExpirationStatus)) {
            return false;
        }

        SetPasswordExpirationStatus other = (SetPasswordExpirationStatus) object;
        return this.response == other.response;
    }

    public int hashCode() {
        // Gives 1 for true and 0 for false, matching equals, which compares the flag alone.
        return this.response ? 1 : 0;
    }

    public String toString() {
        return "SetPasswordExpirationStatus(response=" + this.response + ')';
    }
}

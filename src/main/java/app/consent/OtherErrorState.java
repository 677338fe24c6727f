/*
 * Carries a numeric error code as a UI state, and compares and hashes states by that code alone.
 */
package app.consent;



public final class OtherErrorState implements UiState {
    public int errorCode;

    public OtherErrorState() {
        // Passes defaults 1, so the code becomes 1002.
        this(0, 1);
    }

    // Bit 0 of defaults selects the default error code.
    public OtherErrorState(int errorCode, int defaults) {
        // For example (5, 0) keeps 5, while (5, 1) and (5, 3) both give 1002, because only bit 0
        // is tested.
        errorCode = (defaults & 1) != 0 ? 1002 : errorCode;
        this.errorCode = errorCode;
    }

    public OtherErrorState(int errorCode) {
        this.errorCode = errorCode;
    }

    public boolean equals(Object other) {
        return this == other || ((other instanceof OtherErrorState) && this.errorCode == ((OtherErrorState) other).errorCode);
    }

    public int hashCode() {
        return Integer.hashCode(this.errorCode);
    }

    public String toString() {
        return "OtherErrors(errorCode=" + this.errorCode + ')';
    }
}

package app.consent;

/**
 * Outcome of a request as the forgot-password screens test it: {@link Failure} when the request
 * did not go through (the screens then show their resend error on the field).
 */
public abstract class RequestResult implements UiState {
    private RequestResult() {
    }

    public static final class Failure extends RequestResult {
        public final int errorCode;

        public Failure(int errorCode) {
            this.errorCode = errorCode;
        }
    }
}

/*
 * Holds one error reply as a status code, an error code and a message, with value-based equality,
 * hashing and a readable text form. The fields are public and mutable, and the no-argument
 * constructor gives 0, 0 and an empty message.
 */
package api.error;


import app.analysis.TextAppender;
import kotlin.jvm.internal.Intrinsics;

public final class ApiErrorResponse {
    public int httpStatusCode;

    public int errorCode;

    public String errorMessage;

    // Each set bit of defaults replaces the matching argument with its default value.
    public ApiErrorResponse(int httpStatusCode, int errorCode, String errorMessage, int defaults) {
        // The bits are 1 for httpStatusCode, 2 for errorCode and 4 for errorMessage. The
        // no-argument constructor passes 7, so all three take their defaults.
        if ((defaults & 1) != 0) {
            httpStatusCode = 0;
        }
        if ((defaults & 2) != 0) {
            errorCode = 0;
        }
        String message;
        if ((defaults & 4) != 0) {
            message = "";
        } else {
            message = errorMessage;
        }
        // With bit 4 clear, a null message makes this check throw, so errorMessage is never null
        // after construction.
        Intrinsics.checkNotNullParameter(message, "errorMessage");
        this.httpStatusCode = httpStatusCode;
        this.errorCode = errorCode;
        this.errorMessage = message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiErrorResponse)) {
            return false;
        }
        ApiErrorResponse apiErrorResponse = (ApiErrorResponse) other;
        if (this.httpStatusCode != apiErrorResponse.httpStatusCode || this.errorCode != apiErrorResponse.errorCode || !Intrinsics.areEqual(this.errorMessage, apiErrorResponse.errorMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The result is the message hash plus (status hash times 31 plus error code) times 31. For
        // status 404, code 7 and an empty message that is 0 + (404 * 31 + 7) * 31 = 388461.
        return this.errorMessage.hashCode() + (Integer.hashCode(this.httpStatusCode) * 31 + this.errorCode) * 31;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("APIErrorResponse(httpStatusCode=");
        builder.append(this.httpStatusCode);
        builder.append(", errorCode=");
        builder.append(this.errorCode);
        builder.append(", errorMessage=");
        return TextAppender.appendAll(builder, this.errorMessage, ')');
    }

    public ApiErrorResponse() {
        this(0, 0, (String) null, 7);
    }
}

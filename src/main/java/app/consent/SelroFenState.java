/*
 * Carries one non-null response as a UI state, compared and hashed through that response.
 */
package app.consent;

import android.support.v4.media.StringBuilderFactory;

import com.philips.respironics.selrofen.SelroFenResponse;

import kotlin.jvm.internal.Intrinsics;

public final class SelroFenState implements UiState {
    public final SelroFenResponse response;

    public SelroFenState(SelroFenResponse response) {
        // Null is refused here, which hashCode and toString rely on.
        Intrinsics.checkNotNullParameter(response, "response");
        this.response = response;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelroFenState)) {
            return false;
        }
        SelroFenState selroFenState = (SelroFenState) other;
        return Intrinsics.areEqual(this.response, selroFenState.response);
    }

    public int hashCode() {
        return this.response.hashCode();
    }

    public String toString() {
        // Prints as Success(response=...), a label that does not name this class and matches other
        // Success states in logs.
        StringBuilder builder = StringBuilderFactory.create("Success(response=");
        builder.append(this.response);
        builder.append(')');
        return builder.toString();
    }
}

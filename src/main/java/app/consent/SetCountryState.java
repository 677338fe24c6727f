/*
 * Represents the set-country request as Initial, a shared singleton, or SetCountrySuccess carrying
 * the response. The success variant compares by its response, so two successes with equal
 * responses are equal states.
 */
package app.consent;

import android.support.v4.media.StringBuilderFactory;

import com.philips.respironics.country.SetCountryResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SetCountryState implements UiState {

    public static final class Initial extends SetCountryState {
        public static final Initial INSTANCE = new Initial();

        /**
         * Public constructor: extra instances are not equal to INSTANCE under identity equality.
         */
        public Initial() {
            super(null);
        }
    }

    public static final class SetCountrySuccess extends SetCountryState {
        public final SetCountryResponse setCountry;

        public SetCountrySuccess(SetCountryResponse setCountry) {
            super(null);
            // Null is refused with an exception naming setCountry, so hashCode and toString need
            // no checks.
            Intrinsics.checkNotNullParameter(setCountry, "setCountry");
            this.setCountry = setCountry;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SetCountrySuccess)) {
                return false;
            }
            SetCountrySuccess setCountrySuccess = (SetCountrySuccess) other;
            return Intrinsics.areEqual(this.setCountry, setCountrySuccess.setCountry);
        }

        public int hashCode() {
            return this.setCountry.hashCode();
        }

        public String toString() {
            // Printed as SetCountrySuccess(setCountry=...), matching the class name.
            StringBuilder builder = StringBuilderFactory.create("SetCountrySuccess(setCountry=");
            builder.append(this.setCountry);
            builder.append(')');
            return builder.toString();
        }
    }

    public SetCountryState(DefaultConstructorMarker defaultConstructorMarker) {
    }
}

/*
 * Models the result of a country lookup as a UI state. CountryLoaded wraps one non-null country
 * response and gives it value equality, hashing and a labelled text form. The abstract base only
 * supplies the UiState type, and its constructor ignores the marker argument that subclasses pass.
 */
package app.consent;

import kotlin.jvm.internal.Intrinsics;

import com.philips.respironics.country.GetCountryResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CountryState implements UiState {
    public static final class CountryLoaded extends CountryState {
        public final GetCountryResponse country;

        public CountryLoaded(GetCountryResponse getCountry) {
            super((DefaultConstructorMarker) null);
            // Rejects a null response at construction, which is what lets hashCode call
            // country.hashCode() without a null check.
            Intrinsics.checkNotNullParameter(getCountry, "getCountry");
            this.country = getCountry;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CountryState.CountryLoaded)) {
                return false;
            }
            CountryState.CountryLoaded countryLoaded = (CountryState.CountryLoaded) obj;
            if (!Intrinsics.areEqual(this.country, countryLoaded.country)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.country.hashCode();
        }

        @Override
        public String toString() {
            // The text form is the label, then the response's own toString, then a closing
            // parenthesis.
            StringBuilder builder = android.support.v4.media.StringBuilderFactory.create("GetCountrySuccess(getCountry=");
            builder.append(this.country);
            builder.append(')');
            return builder.toString();
        }
    }

    public CountryState(DefaultConstructorMarker defaultConstructorMarker) {
    }
}

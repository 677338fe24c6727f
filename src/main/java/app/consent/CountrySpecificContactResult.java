/*
 * Represents the outcome of fetching a country-specific contact. Idle is the shared instance, and
 * CountrySpecificContactSuccess carries the fetched model, comparing and hashing by it.
 */
package app.consent;

import com.philips.respironics.countryspecificontact.FetchCountrySpecificContactResponseModel;

import kotlin.jvm.internal.Intrinsics;

public abstract class CountrySpecificContactResult implements UiState {
    public CountrySpecificContactResult() {
    }

    public final static class CountrySpecificContactSuccess extends CountrySpecificContactResult {
        public final FetchCountrySpecificContactResponseModel data;

        public CountrySpecificContactSuccess(FetchCountrySpecificContactResponseModel data) {
            super();
            this.data = data;
        }

        /**
         * Other CountrySpecificContactResult subclasses, such as Idle, fail the instanceof check,
         * so they never equal a success.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (!(object instanceof CountrySpecificContactSuccess)) {
                return false;
            } else {
                CountrySpecificContactSuccess contactCarrierResult = (CountrySpecificContactSuccess) object;
                return Intrinsics.areEqual(this.data, contactCarrierResult.data);
            }
        }

        public int hashCode() {
            return this.data.hashCode();
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("CountrySpecificContactApiSuccess(data=");
            return builder.append(this.data).append(')').toString();
        }
    }

    /**
     * Declares no equals override, so identity equality applies. Compare against INSTANCE.
     */
    public final static class Idle extends CountrySpecificContactResult {
        public final static Idle INSTANCE = new Idle();

        public Idle() {
        }
    }
}

/*
 * Holds the account provider, codec utilities and analytics tracker, and offers a static lookup
 * from a country code to the name of the matching Country constant.
 */
package app.analytics;

import app.config.Country;
import app.analysis.CodecUtils;
import kotlin.collections.ArraysKt;
import delegates.AccountProvider;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class CountrySelectionUseCase {
    public final AccountProvider accountProvider;
    public final CodecUtils codecUtils;
    public final analytics.AnalyticsTracker adobeAnalyticsInterface;

    // Returns the constant name of the country with the given code, or "" if none matches.
    public static final String countryNameForCode(CountrySelectionUseCase useCase, String code) {
        Country country;
        // Only the use case argument is null-checked. The lookup itself uses nothing from it.
        Objects.requireNonNull(useCase);
        // Walks Country.values() in declaration order and stops at the first constant whose code
        // equals the argument; areEqual treats two nulls as equal, so a null code matches a
        // constant whose code is null.
        Iterator it = ((ArrayList) ArraysKt.toList(Country.values())).iterator();
        while (true) {
            if (!it.hasNext()) {
                country = null;
                break;
            }
            country = (Country) it.next();
            if (Intrinsics.areEqual(code, country.code)) {
                break;
            }
        }
        Country found = country;
        // No match leaves country null after the loop, and the method returns an empty string, so
        // an unknown code such as one not listed in Country gives "".
        if (found != null) {
            String name = found.name();
            if (name != null) {
                return name;
            }
        }
        return "";
    }

    public CountrySelectionUseCase(AccountProvider accountProvider, CodecUtils codecUtils, analytics.AnalyticsTracker adobeAnalyticsInterface) {
        // Only the tracker is checked here; a null account provider or null codec utilities is
        // stored as it is.
        Intrinsics.checkNotNullParameter(adobeAnalyticsInterface, "adobeAnalyticsInterface");
        this.accountProvider = accountProvider;
        this.codecUtils = codecUtils;
        this.adobeAnalyticsInterface = adobeAnalyticsInterface;
    }
}

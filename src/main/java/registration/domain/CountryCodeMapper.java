/*
 * Maps each country code to its Country constant's nameResId and answers lookups by code. The map
 * sits behind a Kotlin lazy whose initializer is HashMapProvider. The constructor's loop reads it
 * straight away, so the map is built and filled as soon as the object exists.
 */
package registration.domain;

import analytics.AnalyticsTracker;

import app.analysis.CodecUtils;

import app.config.Country;

import app.preferences.AppPreferences;

import delegates.SessionProvider;

import java.util.HashMap;

public final class CountryCodeMapper {

    public final AppPreferences helper;
    public final SessionProvider configStore;
    public final CodecUtils remoteConfig;
    public final AnalyticsTracker adobeAnalytics;
    public final kotlin.Lazy countryMap;

    public CountryCodeMapper(AppPreferences helper,
                             SessionProvider configStore,
                             CodecUtils remoteConfig,
                             AnalyticsTracker adobeAnalyticsInterface) {
        this.helper = helper;
        this.configStore = configStore;
        this.remoteConfig = remoteConfig;
        this.adobeAnalytics = adobeAnalyticsInterface;

        countryMap = kotlin.LazyKt.lazy(HashMapProvider.INSTANCE);
        for (Country country : Country.values()) {
            // If two Country constants share a code, the one later in values() overwrites the
            // earlier value.
            this.getCountryMap().put(country.code, country.nameResId);
        }

    }

    // Returns the value mapped to the country code, or 0 if the code is not in the countryMap
    public final int getDialingCode(String countryCode) {
        // An absent code yields the boxed default 0; the Number cast unwraps that default and
        // stored Integers alike.
        Object value = this.getCountryMap().getOrDefault(countryCode, 0);
        return ((Number) value).intValue();
    }

    public final HashMap<String, Integer> getCountryMap() {
        return (HashMap) this.countryMap.getValue();
    }

}

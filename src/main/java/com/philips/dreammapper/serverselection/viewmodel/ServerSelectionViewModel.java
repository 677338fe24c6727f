package com.philips.dreammapper.serverselection.viewmodel;

import android.app.Application;

import com.philips.dreammapper.main.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.preferences.AppPreferences;

import app.api.ApiClient;

import app.config.Country;

import okhttp3.HttpUrl;

import security.HmacKeyGenerator;

public final class ServerSelectionViewModel extends BaseViewModel {
   public final Application application;
   public final AppPreferences preferences;

   public ServerSelectionViewModel(Application application, AppPreferences preferences) {
      super(application);
      // Only preferences is checked for null; application is stored as given.
      Intrinsics.checkNotNullParameter(preferences,"preferences");
      this.application = application;
      this.preferences = preferences;
   }

   /**
    * A services or web base URL the app can use: http or https, ending in "/" (the REST path is
    * appended to it).
    */
   public final boolean isValidUrl(String url) {
      return HttpUrl.parse(url) != null && url.endsWith("/");
   }

   /**
    * Saves the chosen or custom servers as the environment (what saveEnvironment writes for a
    * listed one) and the country, then points the API client at the new services URL.
    */
   public final void saveServerUrls(String pcmBaseUrl, String pcmWebBaseUrl, String coBaseUrl, Country country) {
      preferences.setServiceBaseUrl(pcmBaseUrl);
      preferences.putValue("webBaseurlKey", pcmWebBaseUrl);
      preferences.putValue("co_base_url", coBaseUrl);
      preferences.putValue("key_hmac", HmacKeyGenerator.generate(application, coBaseUrl));
      preferences.setCountry(country.code);
      ApiClient.init(false, preferences);
   }
}

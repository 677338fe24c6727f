/*
 * Sets up process-wide state when the application starts: the font interceptor for view inflation,
 * the shared context holder, the light or dark theme chosen from saved preferences, the charting
 * license, the log locale, the lifecycle tracker, the API client and analytics. It also gives
 * WorkManager the Hilt worker factory and records in preferences when the UI goes to the
 * background.
 */
package com.philips.dreammapper.main;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.work.Configuration;

import com.philips.sleepmapper.root.R;
import com.ixvevio.charting.visuals.IxveVioSurface;

import analytics.AnalyticsTracker;

import appcontext.AppContextHolder;
import app.api.ApiClient;
import app.di.GeneratedApplication;
import lifecycle.AppLifecycleTracker;
import app.preferences.AppPreferences;

import kotlin.collections.CollectionsKt;

import logging.LogDefaults;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.Interceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import main.ui.AppTheme;

public final class DreamMapperApplication extends GeneratedApplication implements Configuration.Provider {
    /**
     * Assigned only near the end of onCreate, so getAppContext returns null to code that runs
     * before that point.
     */
    public static Context appContext;
    @Inject
    public AnalyticsTracker adobeAnalyticsInterface;

    /**
     * Read in onCreate right after super.onCreate(), which must have filled the injected fields by
     * then or the dark-mode check throws.
     */
    @Inject
    public AppPreferences prefHelper;

    @Inject
    public HiltWorkerFactory workerFactory;

    /**
     * WorkManager asks this provider for its configuration when it initializes itself, so workers
     * are built by the injected Hilt factory.
     */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .build();
    }

    public static Context getAppContext() {
        return DreamMapperApplication.appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Installs the font interceptor used during view inflation
        Objects.requireNonNull(ViewPump.Companion);
        ArrayList list = new ArrayList<>();
        // The config makes centralesansbook the default font and reads per-view overrides from the
        // fontPath attribute.
        list.add(new CalligraphyInterceptor(
                new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/centralesansbook.ttf")
                        .setFontAttrId(R.attr.fontPath)
                        .build()));
        // Replaces the shared ViewPump instance. The interceptor list is copied into a new list first.
        ViewPump.init(ViewPump.builder().addInterceptor((Interceptor) CollectionsKt.toList(list).get(0)).setPrivateFactoryInjectionEnabled(true).setCustomViewInflationEnabled(true).setStoreLayoutResId(false).build());

        AppContextHolder.getInstance().application = this;

        // Theme and night mode are set together so the app theme and AppCompat's day/night
        // resources agree.
        if (prefHelper.isDarkMode()) {
            AppTheme.DARK_THEME.applyTheme(getApplicationContext());
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppTheme.LITE_THEME.applyTheme(getApplicationContext());
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        // A failure to set the license is only logged; startup continues with the steps below.
        try {
            // Add your IXVEVIO License key here
            IxveVioSurface.setRuntimeLicenseKey("zy7jgtenQikUsJPsY1zLQYh4wFVpQJBtl7UUYxWNIbybytT4hK1WVOG5sngw2pXTut3f+7JPK+rACIBnt5RBdmXNR+r9SdzY/wBMIGhuaRFh0GsVNriLatJDLecMi993ajcRywI221roBsg1Io+VNxWBAbL1vUBJ59WQsaB0rRkUSwJ0avzFZ7ore2mhFbKZfsRc1gmviMpViMlCcgADlHNKQnlmfauRxPB0CdRXboEDupiBmcr6KKTDsEW1AVXU9PlAd5/wQgb/lOn5rHjkCbXcdeKZeWs77oCVIgVx6qv+fXCMWSGq+EXR+fby1ccUQxkRd1/bCp4HRXGo2FsZyPw1r4VW/qof2JdZcfFknbiRuN3LRAgffbPrg3rASM9ww8le38oAHEB3VuvXGLSGO1C62JmypPDSoAn9jqyvrTqRcMfo3oIZ4Rswqmew7enOtl5SlL8zcs9A/6ULX10AadE=");
        } catch (Exception e) {
            Log.e("IxveVio", "Error when setting the license", e);
        }

        // Uses the device locale only when the localized boolean resource is true; otherwise
        // Locale.US.
        LogDefaults.locale =
                getApplicationContext().getResources().getBoolean(R.bool.localized)
                        ? Locale.getDefault()
                        : Locale.US;
        AppLifecycleTracker.instance = new AppLifecycleTracker(this);

        // Every process start (the launcher, the background sync worker) sets the API client up on
        // the saved services URL; a first run does it after its country or server selection.
        if (prefHelper.getServiceBaseUrl().length() > 0) {
            ApiClient.init(false, prefHelper);
        }

        appContext = this;
        adobeAnalyticsInterface.configure(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only TRIM_MEMORY_UI_HIDDEN, sent when all of the app's UI is hidden, sets the flag; this
        // method never resets it to false.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            prefHelper.putValue("isBackground", true);
        }
    }
}

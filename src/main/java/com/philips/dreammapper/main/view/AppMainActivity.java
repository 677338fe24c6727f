/*
 * The main activity. On creation it colours the status bar from the dark-mode preference, loads
 * its layout, locks portrait and builds the CalleRelHelper kept in btAndLocationStateListener.
 * Each resume reports to analytics and checks Google Play services, offering the resolution dialog
 * when the user can fix the problem and storing the result in the view model. Each pause reports
 * to analytics and each stop schedules a background sync. The view model comes lazily from the
 * activity's own store and also launches the LaunchModelCoroutine job.
 */
package com.philips.dreammapper.main.view;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import com.philips.dreammapper.main.viewmodel.AppMainViewModel;
import com.philips.sleepmapper.root.R;

import analytics.AnalyticsTracker;

import app.ixsalio.BackgroundSyncScheduler;
import app.preferences.AppPreferences;
import viewmodel.LaunchModelCoroutine;

import callerel.CalleRelHelper;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import main.ui.BaseMainActivity;

import coroutines.CoroutineLauncher;

import ui.DialogManager;

import java.lang.ref.WeakReference;
import java.util.Objects;

import javax.inject.Inject;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

public class AppMainActivity extends BaseMainActivity {

    /**
     * Created on the first getValue from the activity's view model store, default factory and
     * default creation extras, then reused afterwards.
     */
    public final Lazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AppMainViewModel.class), new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this), new ViewModelCreationExtrasProvider(null, this));
    /**
     * Null until onCreate; the getter throws UninitializedPropertyAccessException if it is read
     * before then.
     */
    public CalleRelHelper btAndLocationStateListener;

    @Inject
    public AnalyticsTracker adobeAnalyticsInterface;

    @Inject
    public AppPreferences prefHelper;

    public final AppMainViewModel getViewModel() {
        return (AppMainViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Throws UninitializedPropertyAccessException when injection has not set the field, so the
     * analytics calls in onResume and onPause need injection to have happened first.
     */
    public final AnalyticsTracker getAdobeAnalyticsInterface() {
        AnalyticsTracker analyticsTracker = this.adobeAnalyticsInterface;
        if (analyticsTracker != null) {
            return analyticsTracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adobeAnalyticsInterface");
        return null;
    }

    /**
     * The job runs in the view model's scope, so it outlives a configuration change of this
     * activity but is cancelled when the view model is cleared.
     */
    public final void launchModelJob() {
        AppMainViewModel model = getViewModel();
        Objects.requireNonNull(model);
        // Launched in the view model's coroutine scope
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, 0, new LaunchModelCoroutine(model, null), 3, null);
    }

    /** Before the password reset opens after a log-off: the ended session is cleared, as launchModelJob does before the login. */
    public final void clearState() {
        launchModelJob();
    }

    public final CalleRelHelper getBtAndLocationStateListener() {
        CalleRelHelper calleRelHelper = this.btAndLocationStateListener;
        if (calleRelHelper != null) {
            return calleRelHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("btAndLocationStateListener");
        return null;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, the status bar colour set below does not
        // take effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Window window = getWindow();
        if (prefHelper.isDarkMode()) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.dark_bg_color));
        } else {
            window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The helper gets a weak reference, so it does not keep the activity reachable after
        // destruction.
        this.btAndLocationStateListener = new CalleRelHelper(new WeakReference<>(this), null);
    }

    public void onDestroy() {
        super.onDestroy();
        // After this, DialogManager holds no instance, fragment manager or builder until something
        // sets them again.
        DialogManager.instance = null;
        DialogManager.fragmentManager = null;
        DialogManager.dialogBuilder = null;
    }

    public void onResume() {
        super.onResume();
        getAdobeAnalyticsInterface().setApplication(getApplication());
        getAdobeAnalyticsInterface().trackResume(null);
        getAdobeAnalyticsInterface().trackAction("app_foreground_state", null);
        AppMainViewModel model = getViewModel();
        WeakReference<AppMainActivity> reference = new WeakReference<>(this);
        Objects.requireNonNull(model);
        // A status of 0 is ConnectionResult.SUCCESS. An outdated Play services install returns a
        // resolvable code, for example, so the dialog is shown and playServicesAvailable is set
        // false.
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int status = availability.isGooglePlayServicesAvailable(Objects.requireNonNull(reference.get()), GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        if (status != 0 && availability.isUserResolvableError(status)) {
            // 9000 is the request code the resolution result comes back with; getErrorDialog may
            // return null, and then nothing is shown.
            Dialog dialog = availability.getErrorDialog(Objects.requireNonNull(reference.get()), status, 9000);
            if (dialog != null) {
                dialog.show();
            }
        }
        model.playServicesAvailable.setValue(status == 0);
    }

    public void onPause() {
        super.onPause();
        // Mirrors the order in onResume: the background action is sent before trackPause.
        getAdobeAnalyticsInterface().trackAction("app_background_state", null);
        getAdobeAnalyticsInterface().trackPause();
    }

    public void onStop() {
        Log.e("BLUETOOTH_SYNC", "onStop: AppMainActivity");
        super.onStop();
        AppMainViewModel model = getViewModel();
        Objects.requireNonNull(model.syncRepository);
        // Runs on every stop; the requireNonNull above throws if the view model has no sync
        // repository.
        BackgroundSyncScheduler.scheduleSync(model.syncRepository, 1, false, null, 6);
    }
}

/*
 * Wrapper whose target type depends on the method called. onRelease casts the target to an
 * Activity and opens the system location settings. accept casts it to a Kotlin one-argument
 * function and passes the value through. A target of the wrong type throws ClassCastException.
 */
package app.bluetooth;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import java.util.function.Consumer;
import callbacks.Refreshable;

public final class LocationSettingsLauncher implements Refreshable, Consumer {

    public final Object target;

    public LocationSettingsLauncher(Object target) {
        this.target = target;
    }

    @Override
    public void onRelease() {
        ((Activity)target).startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    @Override
    public void accept(Object obj) {
        ((kotlin.jvm.functions.Function1) target).invoke(obj);
    }
}

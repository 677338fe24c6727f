/*
 * Single-method hook that is handed the main activity instance.
 */
package main.ui;

import com.philips.dreammapper.main.view.AppMainActivity;

public interface AppMainCallback {
    void onMainActivity(AppMainActivity appMainActivity);
}

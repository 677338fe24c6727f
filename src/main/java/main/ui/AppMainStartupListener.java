/*
 * Runs the main activity's one-time component callback as soon as a context becomes available to
 * the activity.
 */
package main.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.philips.dreammapper.main.view.AppMainActivity;

public class AppMainStartupListener implements OnContextAvailableListener {
    public final BaseMainActivity activity;

    public AppMainStartupListener(BaseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        BaseMainActivity activity = this.activity;
        // The flag is set before the call, so repeated context events reach the callback only
        // once; the activity must be an AppMainActivity or the cast fails.
        if (!activity.injected) {
            activity.injected = true;
            ((AppMainCallback) activity.getComponent()).onMainActivity((AppMainActivity) activity);
        }
    }
}

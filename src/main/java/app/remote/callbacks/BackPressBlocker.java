/*
 * Back-press callback that is enabled from construction and does nothing, so it swallows every
 * back press while it is registered.
 */
package app.remote.callbacks;

import androidx.activity.OnBackPressedCallback;

public final class BackPressBlocker extends OnBackPressedCallback {
    public BackPressBlocker() {
        super(true);
    }

    @Override
    public void handleOnBackPressed() {
    }
}

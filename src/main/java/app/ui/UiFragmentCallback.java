package app.ui;

import com.philips.dreammapper.serverselection.view.ServerSelectionFragment;

/** Injection hook of the server selection screen (the fragment component implements it). */
public interface UiFragmentCallback {
    void injectServerSelectionFragment(ServerSelectionFragment fragment);
}

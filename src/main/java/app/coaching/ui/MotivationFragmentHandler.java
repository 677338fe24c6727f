package app.coaching.ui;

import com.philips.dreammapper.coaching.view.MotivationFragment;

/**
 * Injector for MotivationFragment: the application component fills its injected fields.
 */
public interface MotivationFragmentHandler {
    void injectMotivationFragment(MotivationFragment fragment);
}

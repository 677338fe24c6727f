package app.coaching.ui;

import com.philips.dreammapper.coaching.view.FeelingsFragment;

/**
 * Callback that takes the fragment to act on. The interface sets no threading or nullability rule.
 */
public interface FeelingsFragmentHandler {
    void handleFeelings(FeelingsFragment fragment);
}

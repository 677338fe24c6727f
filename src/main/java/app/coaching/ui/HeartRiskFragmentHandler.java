package app.coaching.ui;

import com.philips.dreammapper.coaching.view.HeartRiskFragment;

/**
 * Callback that takes the fragment to act on. The interface sets no threading or nullability rule.
 */
public interface HeartRiskFragmentHandler {
    void handleHeartRisk(HeartRiskFragment fragment);
}

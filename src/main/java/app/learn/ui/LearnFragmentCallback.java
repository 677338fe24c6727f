package app.learn.ui;

import com.philips.dreammapper.learn.view.LearnFragment;

/** Receives a {@link LearnFragment}. */
public interface LearnFragmentCallback {

    /**
     * This is the only abstract method, so a lambda can implement this interface.
     */
    void onFragmentReady(LearnFragment learnFragment);
}

/*
 * Declares one callback that receives a CoachingFragment to handle.
 */
package app.coaching.ui;

import com.philips.dreammapper.coaching.view.CoachingFragment;

public interface CoachingFragmentHandler {
    void handleCoaching(CoachingFragment fragment);
}

/*
 * Single-method callback through which implementers receive a DashBoardContainerFragment instance.
 */
package app.dashboard;

import com.philips.dreammapper.dashboard.view.DashBoardContainerFragment;

public interface DashboardFragmentCallback {
    public void onFragmentReady(DashBoardContainerFragment fragment);
}

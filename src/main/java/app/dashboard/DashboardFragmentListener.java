/*
 * Callback contract for receiving a dashboard fragment through one binding method.
 */
package app.dashboard;

import com.philips.dreammapper.dashboard.view.DashBoardFragment;

public interface DashboardFragmentListener {

    void bindDashboard(final DashBoardFragment dashboardFragment);

}

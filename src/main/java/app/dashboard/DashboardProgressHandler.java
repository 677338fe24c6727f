/*
 * Shows the dashboard progress bar and blocks touches on the main activity when the Boolean flag
 * is true; otherwise hides it and re-enables touches.
 */
package app.dashboard;

import com.philips.dreammapper.dashboard.view.DashBoardFragment;
import com.philips.platform.uid.view.widget.ProgressBar;

import app.databinding.DashboardBaseBinding;

import viewutils.ViewUtils;

public final class DashboardProgressHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final DashBoardFragment dashboard;

  public DashboardProgressHandler(DashBoardFragment fragment) {
    super(1);
    this.dashboard = fragment;
  }

  @Override
  public Object invoke(Object value) {
    Boolean loading = (Boolean) value;
    // A null flag throws NullPointerException on unboxing.
    if (loading) {
      DashboardBaseBinding binding = this.dashboard.binding;
      ProgressBar progressBar = binding.progressBar;
      ViewUtils.showAndBlockTouches(progressBar, this.dashboard.getAppMainActivity());
    } else {
      DashboardBaseBinding binding = this.dashboard.binding;
      ProgressBar progressBar = binding.progressBar;
      ViewUtils.hideAndEnableTouches(progressBar, this.dashboard.getAppMainActivity());
    }
    return kotlin.Unit.INSTANCE;
  }
}

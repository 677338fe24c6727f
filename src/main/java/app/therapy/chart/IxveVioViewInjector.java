package app.therapy.chart;

import com.philips.dreammapper.dashboard.view.graphview.IxveVioView;

/**
 * Implemented by the injection component and called from ManagedIxveVioView's constructor.
 */
public interface IxveVioViewInjector {
  void injectIxveVioView(IxveVioView ixveVioView);
}

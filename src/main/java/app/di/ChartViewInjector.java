/*
 * View-scoped component that sets fields on chart views from the application component's cached
 * providers, so every view gets the same preferences and logger instances.
 */
package app.di;

import android.view.View;

import app.therapy.chart.BaseTherapyChartView;
import app.therapy.chart.MaskFitView;

import com.philips.dreammapper.dashboard.view.graphview.IxveVioView;

public final class ChartViewInjector extends ViewInjectorBase {

  public final AppComponent appComponent;

  public ChartViewInjector(AppComponent appComponent, ActivityRetainedComponentImpl activityRetained,
      ActivityComponentImpl activityComponent, View view) {
    this.appComponent = appComponent;
  }

  @Override
  public void injectIxveVioView(IxveVioView instance) {
      // The first call anywhere may build the encrypted preferences and do the keystore work;
      // later calls return the cached instance.
      instance.sharedPreferencesHelper = appComponent.sharedPreferencesProvider.get();
  }

  @Override
  public void accept(MaskFitView instance) {
      instance.logger = appComponent.loggerProvider.get();
  }

  @Override
  public void injectBaseTherapyChartView(BaseTherapyChartView instance) {
      instance.preferenceHelper = appComponent.sharedPreferencesProvider.get();
  }
}

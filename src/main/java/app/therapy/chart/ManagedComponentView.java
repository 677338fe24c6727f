/*
 * Gives chart views a Hilt view component whose injector depends on variant. Variant 0 passes this
 * view as a MaskFitView to MaskFitViewCallback, and any other value passes it to ChartViewInjector
 * as a BaseTherapyChartView. The component manager is created on first request and reused, and
 * inject() runs from the constructor before any subclass field is assigned.
 */
package app.therapy.chart;

import android.content.Context;
import android.widget.RelativeLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ManagedComponentView extends RelativeLayout implements GeneratedComponentManager<Object> {
  public ViewComponentManager componentManager;

  public boolean injected;

  public final int variant;

  public ManagedComponentView(Context context, int variant) {
    super(context);
    this.variant = variant;
    inject();
  }

  @Override
  public final Object generatedComponent() {
    switch (variant) {
      case 0:
        return componentManager().generatedComponent();
      default:
        return componentManager().generatedComponent();
    }
  }

  public final ViewComponentManager componentManager() {
    switch (variant) {
      case 0:
        // The manager is created on first request only, so every later call returns the same
        // instance.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
        return componentManager;
      default:
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
        return componentManager;
    }
  }

  public ViewComponentManager createComponentManager() {
    switch (variant) {
      case 0:
        return new ViewComponentManager(this, false);
      default:
        return new ViewComponentManager(this, false);
    }
  }

  public void inject() {
    switch (variant) {
      case 0:
        // The injected flag limits injection to one run per view. The cast throws if this view is
        // not of the type the variant expects.
        if (!injected) {
          injected = true;
          ((MaskFitViewCallback) generatedComponent()).accept((MaskFitView) this);
        }
        return;
      default:
        if (!injected) {
          injected = true;
          ((ChartViewInjector) generatedComponent()).injectBaseTherapyChartView((BaseTherapyChartView) this);
        }
        return;
    }
  }
}

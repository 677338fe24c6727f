/*
 * Builds its Hilt component manager on first use and reuses it afterwards, so the constructor's
 * injection and any later generatedComponent call share one component.
 */
package app.therapy.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.philips.dreammapper.dashboard.view.graphview.IxveVioView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injects from its constructor, before subclass fields are assigned. this must be a IxveVioView,
 * or the cast throws.
 */
public abstract class ManagedIxveVioView extends RelativeLayout implements GeneratedComponentManager<Object> {
  public ViewComponentManager componentManager;

  public boolean injected;

  public ManagedIxveVioView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The flag is checked and set before injecting, which keeps injection to a single run.
    if (!injected) {
      injected = true;
      ((IxveVioViewInjector) generatedComponent()).injectIxveVioView((IxveVioView) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this, false);
    }
    return componentManager.generatedComponent();
  }
}

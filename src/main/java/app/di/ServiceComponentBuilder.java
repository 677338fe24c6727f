package app.di;

import android.app.Service;

/**
 * Only appComponent is kept. activityModule is not stored, and service stays null until assigned
 * elsewhere.
 */
public final class ServiceComponentBuilder implements ms.d_2 {
  public Service service;
  public final AppComponent appComponent;

  public ServiceComponentBuilder(AppComponent appComponent, ActivityModule activityModule) {
    this.appComponent = appComponent;
  }
}

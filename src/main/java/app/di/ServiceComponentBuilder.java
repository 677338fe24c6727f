/*
 * Collects a Service through service(), then build() hands it, with the stored AppComponent, to a
 * new ServiceInjectorImpl. build() uses whichever service was set last, or null if service() was
 * never called.
 */
package app.di;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;

public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
  public Service service;
  public final AppComponent appComponent;

  public ServiceComponentBuilder(AppComponent appComponent, ActivityModule activityModule) {
    this.appComponent = appComponent;
  }

  @Override
  public ServiceComponentBuilder service(Service service) {
    this.service = service;
    return this;
  }

  @Override
  public ServiceComponent build() {
    return new ServiceInjectorImpl(appComponent, service);
  }
}

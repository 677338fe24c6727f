/*
 * Fills the messaging service's sharedPreferencesHelper and logger from AppComponent's providers.
 * Each value comes from its own get() call made when inject runs.
 */
package app.di;

import android.app.Service;

import com.philips.dreammapper.common.pushnotification.DMFirebaseMessagingService;

public final class ServiceInjectorImpl extends ServiceComponentBase {
  public final AppComponent appComponent;

  public ServiceInjectorImpl(AppComponent appComponent, Service service) {
    this.appComponent = appComponent;
  }

  @Override
  public void inject(DMFirebaseMessagingService dMFirebaseMessagingService) {
    dMFirebaseMessagingService.sharedPreferencesHelper = appComponent.provideSharedPreferencesProvider.get();
    dMFirebaseMessagingService.logger = appComponent.loggerProvider.get();
  }
}

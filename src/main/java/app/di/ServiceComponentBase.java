/*
 * Abstract Hilt service-level component contract that adds the messaging service injector to
 * Hilt's service component types.
 */
package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import pushnotification.MessagingServiceInjector;

public abstract class ServiceComponentBase implements MessagingServiceInjector, ServiceComponent, GeneratedComponent {
}

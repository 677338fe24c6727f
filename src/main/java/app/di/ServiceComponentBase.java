package app.di;

import pushnotification.MessagingServiceInjector;

/**
 * Groups the service-level injection interfaces into one base type.
 */
public abstract class ServiceComponentBase implements MessagingServiceInjector, qs.a_2 {
}

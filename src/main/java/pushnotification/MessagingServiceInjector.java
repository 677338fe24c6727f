/*
 * Injection entry point that receives a DMFirebaseMessagingService; HiltFirebaseMessagingService
 * calls it from onCreate.
 */
package pushnotification;

import com.philips.dreammapper.common.pushnotification.DMFirebaseMessagingService;

public interface MessagingServiceInjector {
   void inject(DMFirebaseMessagingService service);
}

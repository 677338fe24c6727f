/*
 * Base Firebase messaging service that lazily creates a Hilt ServiceComponentManager and uses it
 * to inject itself before the service starts. generatedComponent builds the manager once, under a
 * lock. onCreate injects through MessagingServiceInjector once per instance and only then calls
 * the parent onCreate, so injected fields are ready first.
 */
package pushnotification;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.philips.dreammapper.common.pushnotification.DMFirebaseMessagingService;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class HiltFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
   public volatile ServiceComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         // This is double-checked locking. The volatile field lets the unlocked check see a fully
         // built manager, and the lock stops two threads from creating two managers.
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new ServiceComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public void onCreate() {
      // The flag is set before injecting so a repeated onCreate does not inject twice. The cast
      // means every concrete subclass must be a DMFirebaseMessagingService, otherwise onCreate
      // throws a ClassCastException.
      if (!this.injected) {
         this.injected = true;
         ((MessagingServiceInjector) this.generatedComponent()).inject((DMFirebaseMessagingService) this);
      }

      super.onCreate();
   }
}

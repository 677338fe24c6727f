/*
 * Posts pushed messages as system notifications on one channel whose id comes from a string
 * resource. The constructor binds to the application context. displayNotification registers the
 * channel on Android O and later and builds an auto-cancelling notification with expandable text.
 * It attaches the launcher intent when there is one and posts the notification under an id taken
 * from the clock.
 */
package pushnotification;

import android.content.Context;

import com.philips.dreammapper.main.DreamMapperApplication;
import com.philips.sleepmapper.root.R;

public final class NotificationChannelConfig {
   public final Context context;
   public final String channelId;
   public final String channelName;
   public final String defaultTag;

   public NotificationChannelConfig() {
      // Using the application context lets this object outlive any single activity.
      Context appContext = DreamMapperApplication.getAppContext();
      this.context = appContext;
      String id = this.context.getString(R.string.default_notification_channel_id);
      this.channelId = id;
      this.channelName = "DreamMapper";
      this.defaultTag = "default";
   }

   /**
    * Shows one notification for a pushed message on this channel (made on first use); a tap opens
    * the app at its launcher activity.
    */
   public final void displayNotification(String body, String title) {
      android.app.NotificationManager manager = (android.app.NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
      // Notification channels exist only from Android O. On older versions the builder ignores the
      // channel id and the notification is posted without one.
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
         manager.createNotificationChannel(new android.app.NotificationChannel(this.channelId, this.channelName, android.app.NotificationManager.IMPORTANCE_DEFAULT));
      }
      androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(this.context, this.channelId)
              .setSmallIcon(android.R.drawable.ic_dialog_info)
              .setContentTitle(title)
              .setContentText(body)
              .setStyle(new androidx.core.app.NotificationCompat.BigTextStyle().bigText(body))
              .setAutoCancel(true);
      // getLaunchIntentForPackage can return null, so the tap action is attached only when a
      // launcher entry exists.
      android.content.Intent launch = this.context.getPackageManager().getLaunchIntentForPackage(this.context.getPackageName());
      if (launch != null) {
         builder.setContentIntent(android.app.PendingIntent.getActivity(this.context, 0, launch, android.app.PendingIntent.FLAG_IMMUTABLE));
      }
      // currentTimeMillis is positive, so the remainder lies between 0 and Integer.MAX_VALUE - 1
      // and the cast never turns negative. Different ids keep earlier notifications on screen, but
      // two posts in the same millisecond share an id and the later one replaces the earlier one.
      manager.notify((int) (System.currentTimeMillis() % Integer.MAX_VALUE), builder.build());
   }
}

package pushnotification;

import android.content.Context;

import com.philips.dreammapper.main.DreamMapperApplication;
import com.philips.sleepmapper.root.R;

public final class NotificationChannelConfig {
   public final Context context;
   public final String channelId;
   public final String channelName;
   public final String defaultTag;

   /**
    * The application context must already exist here, because the channel id is read from string
    * resources at construction. The name and tag are fixed strings.
    */
   public NotificationChannelConfig() {
      Context appContext = DreamMapperApplication.getAppContext();
      this.context = appContext;
      String id = this.context.getString(R.string.default_notification_channel_id);
      this.channelId = id;
      this.channelName = "DreamMapper";
      this.defaultTag = "default";
   }
}

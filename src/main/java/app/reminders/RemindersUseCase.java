package app.reminders;

import android.content.Context;

import app.analysis.CodecUtils;

import com.philips.sleepmapper.root.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import wrappers.ReminderSettings;

public final class RemindersUseCase {
   public HashMap<String, String> frequencyByType;
   public HashMap<String, String> listTOMapReminderTypeToReminderDateData;
   public HashMap<String, Boolean> listTOMapReminderTypeToReminderEnabledData;
   public final Context context;
   public final ReminderSettings settings;
   public final CodecUtils tracker;

   public RemindersUseCase(Context context, ReminderSettings reminderSettings, CodecUtils tracker) {
      super();
      this.context = context;
      this.settings = reminderSettings;
      this.tracker = tracker;
   }

   /**
    * Returns the stored frequency for a reminder type, or the localized "none" label when the type
    * has no entry.
    */
   public final String getReminderFrequency(String reminderType) {
      Intrinsics.checkNotNullParameter(reminderType, "reminderType");
      HashMap<String, String> frequencies = this.frequencyByType;
      // The map must be filled before this is called. An unset map ends in a throw.
      if (frequencies == null) {
         Intrinsics.throwUninitializedPropertyAccessException("listTOMapReminderTypeToFrequencyData");
         throw null;
      }

      Object frequency = frequencies.get(reminderType);
      // String.valueOf turns a missing entry into the text "null", which the next check catches. A
      // stored value "null" gets the same treatment.
      String reminderFrequency = String.valueOf(frequency);
      if (Intrinsics.areEqual(reminderFrequency, "null")) {
         reminderFrequency = this.context.getString(R.string.REMINDER_FREQUENCY_NONE);
         Intrinsics.checkNotNullExpressionValue(reminderFrequency, "context.getString(R.stri\u2026.REMINDER_FREQUENCY_NONE)");
      }

      return reminderFrequency;
   }
}

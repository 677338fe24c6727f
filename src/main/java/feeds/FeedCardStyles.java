/*
 * Maps a feed card's category to a pair of resource ids: the card colour first and the icon
 * drawable second. Keys are lowercased with Locale.ROOT both when stored and when looked up, so
 * matching ignores case and does not depend on the device locale. Reminder and recommendation
 * share the blue colour and the info icon.
 */
package feeds;

import com.philips.sleepmapper.root.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class FeedCardStyles implements MessageRegistry {

    public HashMap<String, Pair<Integer, Integer>> styles;

    public FeedCardStyles() {
        styles = new HashMap<>();
        String alert = "ALERT";
        styles.put(alert.toLowerCase(Locale.ROOT), new Pair<>(R.color.feeds_card_orange, R.drawable.ic_error_orange_24dp));
        String reminder = "Reminder";
        styles.put(reminder.toLowerCase(Locale.ROOT), new Pair<>(R.color.feeds_card_blue, R.drawable.ic_info_blue_24dp));
        String recommendation = "Recommendation";
        styles.put(recommendation.toLowerCase(Locale.ROOT), new Pair<>(R.color.feeds_card_blue, R.drawable.ic_info_blue_24dp));
        String achievement = "ACHIEVEMENT";
        styles.put(achievement.toLowerCase(Locale.ROOT), new Pair<>(R.color.feeds_card_green, R.drawable.ic_tick_green_24dp));
    }

    @Override
    public Object get(String messageKey) {
        Intrinsics.checkNotNullParameter(messageKey, "key");
        Map<String, Pair<Integer, Integer>> map = styles;
        String lowercaseKey = messageKey.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowercaseKey, "toLowerCase(...)");
        // For example, get("Alert") lowercases to alert and returns the orange pair, while an
        // unknown category returns null.
        return map.getOrDefault(lowercaseKey, null);
    }

    @Override
    public boolean contains (String messageKey) {
        Intrinsics.checkNotNullParameter(messageKey, "key");
        String it = messageKey.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(it, "toLowerCase(...)");
        return styles.containsKey(it);
    }

}

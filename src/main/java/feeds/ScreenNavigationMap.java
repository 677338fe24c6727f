/*
 * Maps a feed action key to the navigation id of the screen or action it opens, built once from
 * fixed ids and one preference. Several keys share a target, so a target id does not lead back to
 * a single key. Lookups are exact and case-sensitive, and get returns null for any key not in the
 * map.
 */
package feeds;

import com.philips.sleepmapper.root.R;

import kotlin.jvm.internal.Intrinsics;

import app.preferences.AppPreferences;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ScreenNavigationMap implements MessageRegistry {

    public final Map<String, Integer> screenIds;

    public ScreenNavigationMap(AppPreferences sharedPreferencesHelper) {
        Intrinsics.checkNotNullParameter(sharedPreferencesHelper, "sharedPreferencesHelper");
        // LinkedHashMap keeps keys in insertion order when the map is iterated.
        screenIds = new LinkedHashMap<>();
        screenIds.put("CONTACTPREFS", R.id.consentFragment);
        screenIds.put("GOALACHSCREEN", R.id.goals_screen);
        screenIds.put("HEARTSCREEN", R.id.heartrisk_screen);
        screenIds.put("FEELINGSCREEN", R.id.feelings_screen);
        screenIds.put("MOTIVATESCREEN", R.id.motivation_screen);
        // THERAPYDEVICESETTINGS, BT_PAIRING_FAILED and DATACONNHELP all map to selrofenFragment.
        Integer selroFenId = R.id.selrofenFragment;
        screenIds.put("THERAPYDEVICESETTINGS", selroFenId);
        screenIds.put("BT_PAIRING_FAILED", selroFenId);
        Integer troubleshootMaskId = R.id.action_feeds_to_dynamic_container_troubleshoot;
        screenIds.put("LWMASKSCREEN", troubleshootMaskId);
        screenIds.put("DEVICEGDSCREEN", troubleshootMaskId);
        screenIds.put("MASKGDSCREEN", troubleshootMaskId);
        screenIds.put("FIRSTNIGHTGUIDE", R.id.action_feeds_to_dynamic_container_equipment);
        Integer reminderId = R.id.reminderFragment;
        screenIds.put("DEVICESCREEN", reminderId);
        screenIds.put("FOLLOWUPSCREEN", reminderId);
        screenIds.put("HUMIDIFIERSCREEN", reminderId);
        screenIds.put("TUBINGSCREEN", reminderId);
        screenIds.put("MASKSCREEN", reminderId);
        screenIds.put("DATACONNHELP", selroFenId);
        // This is chosen once, when the object is built. If the stored mask selection equals the
        // empty string, the key maps to maskTypeFragment; otherwise it maps to
        // selectedMaskFragment. Later changes to the preference are not seen by this instance.
        screenIds.put("MASKSELECTIONSCREEN", Intrinsics.areEqual(sharedPreferencesHelper.getUserMaskSelected(), "") ? R.id.maskTypeFragment : R.id.selectedMaskFragment);
    }

    @Override
    public Object get(String messageKey) {
        Intrinsics.checkNotNullParameter(messageKey, "key");
        Map<String, Integer> map = screenIds;
        return map.getOrDefault(messageKey, null);
    }

    @Override
    public boolean contains (String messageKey) {
        Intrinsics.checkNotNullParameter(messageKey, "key");
        return screenIds.containsKey(messageKey);
    }

}

/*
 * Answers whether a message key belongs to a fixed set of 35 uppercase keys, built once in the
 * constructor. Every key is stored with a null value, so get returns null whether or not the key
 * is listed, and contains is the only call that tells the two apart. Lookups are exact and
 * case-sensitive.
 */
package feeds;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class DefaultMessageRegistry implements MessageRegistry {

    public final HashMap<String, Object> entries = new HashMap<>();

    public DefaultMessageRegistry() {
        ArrayList<String> msgKeys = new ArrayList<>();
        msgKeys.add("DATASYNC30DAYS");
        msgKeys.add("DATASYNC5DAYS");
        msgKeys.add("DATASYNC60DAYS");
        msgKeys.add("EMAILUPDATEDBYHCP");
        msgKeys.add("DEVICEGUIDE");
        msgKeys.add("CHANGEDEVICEFILTERS");
        msgKeys.add("INPUTFEELINGS");
        msgKeys.add("REVIEWFEELINGS");
        msgKeys.add("FIRSTNIGHTGUIDE");
        msgKeys.add("INPUTHEARTRISK");
        msgKeys.add("REVIEWHEARTRISK");
        msgKeys.add("FOLLOWUPAPPOINTMENT");
        msgKeys.add("FOLLOWUPAPPOINTMENT1");
        msgKeys.add("FOLLOWUPAPPOINTMENT7");
        msgKeys.add("CUSTOMGOALACHIEVED");
        msgKeys.add("CUSTOMGOAL1ACHIEVED");
        msgKeys.add("CUSTOMGOAL2ACHIEVED");
        msgKeys.add("CUSTOMGOAL3ACHIEVED");
        msgKeys.add("CUSTOMGOAL4ACHIEVED");
        msgKeys.add("CUSTOMGOAL5ACHIEVED");
        msgKeys.add("GDPRMESSAGE");
        msgKeys.add("CLEANHUMIDIFIER");
        msgKeys.add("POORMASKFIT");
        msgKeys.add("MASKGUIDE");
        msgKeys.add("CLEANMASK");
        msgKeys.add("INPUTMOTIVATION");
        msgKeys.add("REVIEWMOTIVATION");
        msgKeys.add("PRESCRIPTION");
        msgKeys.add("RXAVAILABLE");
        msgKeys.add("SECONDARYDEVICE");
        msgKeys.add("CLEANTUBING");
        msgKeys.add("RESEARCHOPTIN");
        msgKeys.add("ADDYOURMASK");
        msgKeys.add("CARDNOTDOWNLOADING1");
        msgKeys.add("CARDNOTDOWNLOADING2");

        // Putting each key with a null value makes the map act as a set; a repeated key would just
        // overwrite its own entry.
        for (String msgKey : msgKeys) {
            entries.put(msgKey, null);
        }
    }

    @Override
    public Object get(String messageKey) {
        // A null key is rejected with an exception before the map is read. For example,
        // get("DEVICEGUIDE") and get("deviceguide") both return null.
        Intrinsics.checkNotNullParameter(messageKey, "key");
        return entries.getOrDefault(messageKey, null);
    }

    @Override
    public boolean contains (String messageKey) {
        Intrinsics.checkNotNullParameter(messageKey, "key");
        return entries.containsKey(messageKey);
    }
}

/*
 * Lists the message kinds the app handles, each tied to a server id string, a MessageCategory, an
 * optional content fragment class and coaching, swap and notification flags. getMessageById maps
 * an incoming id back to a constant, and getFragment creates that constant's fragment by
 * reflection to show the message content. Constants with no fragment class, such as the reminder
 * entries, give null from getFragment, so callers must handle having no content screen.
 */
package com.philips.dreammapper.models;

import com.philips.dreammapper.fragment.coaching.CoachingWebViewFragment;
import com.philips.dreammapper.fragment.coaching.FeedsNavigationWebViewFragment;
import com.philips.dreammapper.fragment.dataconnection.BluetoothHelpFragment;
import com.philips.dreammapper.fragment.dataconnection.ModemHelpFragment;
import com.philips.dreammapper.fragment.fng.FirstNightWebViewFragment;
import com.philips.dreammapper.fragment.goals.GoalsWebViewFragment;
import com.philips.dreammapper.fragment.settings.ChangeDeviceSerialNumberFragment;
import com.philips.dreammapper.fragment.settings.ContactPreferencesWebViewFragment;

import unnamed.ContentFragment;
import unnamed.Logger;

public enum MessageType
{
    MOTIVATION("MOTIVATESCREEN", CoachingWebViewFragment.class, MessageCategory.LOW_USAGE, true, false, false),
    HEART_RISK("HEARTSCREEN",CoachingWebViewFragment.class,MessageCategory.LOW_USAGE,true, false, false),
    FEELINGS("FEELINGSCREEN", CoachingWebViewFragment.class, MessageCategory.LOW_USAGE, true, false, false),
    TROUBLESHOOTING("LWMASKSCREEN", FeedsNavigationWebViewFragment.class, MessageCategory.LOW_USAGE, true, false, false),
    CUSTOM_GOAL("GOALACHSCREEN", GoalsWebViewFragment.class, MessageCategory.GOAL_ACHIEVED,false, false, false),
    /**
     * The only constant built with the longer constructor; its two -1 string ids equal the field
     * defaults.
     */
    BLUETOOTH_HELP("BLUETOOTH_HELP", BluetoothHelpFragment.class, MessageCategory.LOW_USAGE,false, false, false, -1, -1),

    /**
     * Reminder entries have no content fragment and are flagged as notifications.
     */
    CLEAN_MASK("MASKSCREEN", null, MessageCategory.REMINDER, false, false, true),
    HUMIDIFIER("HUMIDIFIERSCREEN", null, MessageCategory.REMINDER, false, false, true),
    TUBING("TUBINGSCREEN", null, MessageCategory.REMINDER, false, false, true),
    FILTER("DEVICESCREEN", null, MessageCategory.REMINDER, false, false, true),
    FOLLOWUP("FOLLOWUPSCREEN", null, MessageCategory.REMINDER, false, false, true),

    PRESCRIPTION("PRESCRIPTION", null, MessageCategory.RX,false,false,false),
    DATA_CONNECTION_HELP("DATACONNHELP", null, MessageCategory.DATA_CONN_HELP, true,false,false),
    MODEM_HELP("MODEMHELP", ModemHelpFragment.class, MessageCategory.MODEM_HELP, true, false, false),
    EMAIL_UPDATED_BY_HCP("CONTACTPREFS", ContactPreferencesWebViewFragment.class,MessageCategory.EMAIL_UPDATED_BY_HCP, false, false,true),
    EXTERNALMESSAGE("EXTERNAL", ContactPreferencesWebViewFragment.class, MessageCategory.RECOMMENDATION, false, false, true),
    OPT_IN("RESEARCHOPTIN", ContactPreferencesWebViewFragment.class, MessageCategory.RECOMMENDATION, false, false, true),
    GDPR_CONSENT("GDPRMESSAGE", ContactPreferencesWebViewFragment.class, MessageCategory.RECOMMENDATION, false, false, true),
    THERAPYDEVICESETTINGS("THERAPYDEVICESETTINGS", ChangeDeviceSerialNumberFragment.class, MessageCategory.RECOMMENDATION, false, false, true),
    FIRST_NIGHT_GUIDE("FIRSTNIGHTGUIDE", FirstNightWebViewFragment.class, MessageCategory.RECOMMENDATION, false, false, true);

    /**
     * Android string resource ids; -1 means none is set and stays unless the eight-argument
     * constructor supplies a value.
     */
    private int androidStringId = -1;

    private int androidPopupStringId = -1;

    /*
     * Id of message
     */
    private String id;

    /*
     * The category this message belongs to.
     */
    private MessageCategory category;

    /*
     * Fragment used to render the content of this message; null if there is none.
     */
    private Class<? extends ContentFragment> clazz;

    private boolean coachingMessage;

    /**
     * Read through isSwap; every constant here passes false.
     */
    private boolean swap;

    private boolean notification;

    private MessageType(String id, Class<? extends ContentFragment> clazz, MessageCategory category, boolean isCoaching,
                        boolean swap, boolean isNotification)
    {
        this.clazz = clazz;
        this.id = id;
        this.category = category;
        this.coachingMessage = isCoaching;
        this.swap = swap;
        this.notification = isNotification;
    }

    private MessageType(String id, Class<? extends ContentFragment> clazz, MessageCategory category, boolean isCoaching,
                        boolean swap, boolean isNotification, int actionString, int popupString)
    {
        this.clazz = clazz;
        this.id = id;
        this.category = category;
        this.coachingMessage = isCoaching;
        this.swap = swap;
        this.notification = isNotification;
        this.androidStringId = actionString;
        this.androidPopupStringId = popupString;
    }

    /**
     * Case-insensitive scan in declaration order that returns the first match, so "motivatescreen"
     * gives MOTIVATION. It returns null when nothing matches, including for a null id, since
     * equalsIgnoreCase(null) is false.
     */
    public static MessageType getMessageById(String id)
    {
        for (MessageType messageType : MessageType.values())
        {
            if (messageType.id.equalsIgnoreCase(id))
                return messageType;
        }
        return null;
    }

    public MessageCategory getCategory()
    {
        return category;
    }

    public ContentFragment getFragment()
    {
        if (clazz == null)
            return null;
        ContentFragment f = null;
        try
        {
            // newInstance needs an accessible no-argument constructor; if creation fails, the
            // error is logged and null is returned, as when no class is set.
            f = clazz.newInstance();
        }
        catch (IllegalAccessException e)
        {
            Logger.error("SM-Detail", "Failed to create class " + clazz, e);
        }
        catch (InstantiationException e)
        {
            Logger.error("SM-Detail", "Failed to create class " + clazz, e);
        }
        return f;
    }

    public String getId()
    {
        return id;
    }

    public boolean isSwap()
    {
        return swap;
    }
}

/*
 * Holds a user's id, display name and locale, four list fields and a nested w0_2 profile. Unlike
 * the sibling messages, its dispatcher v reads and writes memoizedIsInitialized instead of
 * returning a constant. Its descriptor refers to z0_2, SessionInfoMessage and v0_2.
 */
package app.util;

import hb.a4_2;
import hb.i2_2;
import hb.p2_2;
import hb.q3_2;
import hb.v0_2;
import hb.w0_2;
import hb.z0_2;
import hb.z3_2;

import java.util.List;

public final class UserProfileMessage extends i2_2 implements q3_2 {

    private int bitField0;
    private w0_2 profile_;
    /**
     * Starts at 2. Request 2 of v sets it to 0 when args is null and to 1 otherwise, and request 1
     * returns what it holds.
     */
    private byte memoizedIsInitialized = 2;
    private String userId_ = "";
    private String displayName_ = "";
    private p2_2 roles_ = z3_2.r;
    private p2_2 permissions_ = z3_2.r;
    private p2_2 groups_ = z3_2.r;
    private p2_2 tags_ = z3_2.r;
    private String locale_ = "";

    private static final UserProfileMessage DEFAULT_INSTANCE = new UserProfileMessage();

    static {
        i2_2.q(UserProfileMessage.class, DEFAULT_INSTANCE);
    }

    public static UserProfileMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UserProfileMessage getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    public final String getDisplayName() {
        return displayName_;
    }

    /**
     * Returns the field's own list object, as do the other list getters.
     */
    public final List getTags() {
        return tags_;
    }

    public final List getPermissions() {
        return permissions_;
    }

    public final List getRoles() {
        return roles_;
    }

    public final List getGroups() {
        return groups_;
    }

    /**
     * An unset profile reads as w0_2.x() instead of null.
     */
    public final w0_2 getProfile() {
        return profile_ == null ? w0_2.x() : profile_;
    }

    public final String getUserId() {
        return userId_;
    }

    @Override // hb.i2_2
    public final Object v(int method, Object args, Object args2) {
        int i = 1;
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
                memoizedIsInitialized = args == null ? (byte) 0 : (byte) i;
                return null;
            case 2:
                Object messageInfo = new a4_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", z0_2.class, "", SessionInfoMessage.class, "", "", v0_2.class, ""});
                return messageInfo;
            case 3:
                return new UserProfileMessage();
            case 4:
                return new ResponseUtils(2);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}

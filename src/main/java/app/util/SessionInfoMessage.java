/*
 * Holds a numeric level and name, code and description strings. Its descriptor array includes
 * StatusCodeChecker.INSTANCE, which accepts only numbers that CodeMapper recognizes. The static
 * block creates the shared default instance and passes it to i2_2.q before either factory method
 * hands it out. getResolvedLevel converts the raw level through CodeMapper.fromNumber.
 */
package app.util;

import app.mapping.CodeMapper;
import hb.a4_2;
import hb.i2_2;
import hb.q3_2;

public final class SessionInfoMessage extends i2_2 implements q3_2 {
    private static final SessionInfoMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int level_;
    private String name_ = "";
    private String code_ = "";
    private String description_ = "";

    static {
        SessionInfoMessage sessionInfoMessage = new SessionInfoMessage();
        DEFAULT_INSTANCE = sessionInfoMessage;
        i2_2.q(SessionInfoMessage.class, sessionInfoMessage);
    }

    @Override // hb.i2_2
    public final Object v(int method, Object args, Object args2) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object messageInfo = new a4_2(DEFAULT_INSTANCE, "", new Object[]{"", "", StatusCodeChecker.INSTANCE, "", "", ""});
                return messageInfo;
            case 3:
                return new SessionInfoMessage();
            case 4:
                return new hb.b_2(10);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static SessionInfoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SessionInfoMessage getDefaultInstanceCopy() {
        // Returns the same shared object as getDefaultInstance.
        return DEFAULT_INSTANCE;
    }

    public final String getCode() {
        return code_;
    }

    // An unrecognized level (0) is reported as 1
    public final int getResolvedLevel() {
        int resolved = CodeMapper.fromNumber(level_);
        return resolved == 0 ? 1 : resolved;
    }

    public final String getName() {
        return name_;
    }

    public final String getDescription() {
        return description_;
    }
}

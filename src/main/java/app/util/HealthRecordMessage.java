/*
 * Holds a record id and a list of entries whose descriptor refers to RecordEntryMessage. The
 * static initializer creates the shared default instance and passes it to i2_2.q before
 * getDefaultInstance can return it.
 */
package app.util;

import hb.a4_2;
import hb.i2_2;
import hb.p2_2;
import hb.q3_2;
import hb.z3_2;

public final class HealthRecordMessage extends i2_2 implements q3_2 {
    private static final HealthRecordMessage DEFAULT_INSTANCE;
    private int bitField0;
    private String recordId_ = "";
    /**
     * Every new instance starts pointing at the same z3_2.r list until the field is replaced.
     */
    private p2_2 entries_ = z3_2.r;

    static {
        HealthRecordMessage healthRecordMessage = new HealthRecordMessage();
        DEFAULT_INSTANCE = healthRecordMessage;
        i2_2.q(HealthRecordMessage.class, healthRecordMessage);
    }

    @Override // hb.i2_2
    public final Object v(int method, Object args, Object args2) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object messageInfo = new a4_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", RecordEntryMessage.class});
                return messageInfo;
            case 3:
                return new HealthRecordMessage();
            case 4:
                return new hb.d_2(10);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static HealthRecordMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

/*
 * Returns one fixed message for every reply code: the check-internet alert when bit 0 of
 * defaultsMask is set, otherwise the resource id that was passed in.
 */
package app.ixsalio;

import com.philips.sleepmapper.root.R;

public final class InternetCheckMessage implements MessageResolver {
    public int messageResId;

    // Bit 0 of defaultsMask selects the default message
    public InternetCheckMessage(int messageResId, int defaultsMask) {
        this.messageResId = (defaultsMask & 1) != 0 ? R.string.ALERT_CHECK_INTERNET_MESSAGE : messageResId;
    }

    @Override
    public int getMessageResId(int replyCode) {
        return messageResId;
    }
}

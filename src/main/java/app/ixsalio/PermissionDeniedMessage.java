/*
 * Returns one fixed message for every reply code: the permission-denied text when bit 0 of
 * defaultsMask is set, otherwise the given resource id.
 */
package app.ixsalio;

import com.philips.sleepmapper.root.R;

public final class PermissionDeniedMessage implements MessageResolver {
    public int messageResId;

    // Bit 0 of defaultsMask selects the default message
    public PermissionDeniedMessage(int messageResId, int defaultsMask) {
        this.messageResId = (defaultsMask & 1) != 0 ? R.string.PERMISSION_DENIED : messageResId;
    }

    @Override
    public int getMessageResId(int replyCode) {
        return messageResId;
    }
}

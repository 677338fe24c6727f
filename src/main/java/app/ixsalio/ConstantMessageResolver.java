package app.ixsalio;

import com.philips.sleepmapper.root.R;

// A strategy for resolving a constant message regardless of reply code
public final class ConstantMessageResolver implements MessageResolver {
    public int messageResId;

    // Bit 0 of defaultsMask selects the default message
    public ConstantMessageResolver(int messageResId, int defaultsMask) {
        // Only bit 0 counts; when it is set, BLUETOOTH_DISABLED overrides the passed id.
        this.messageResId = (defaultsMask & 1) != 0 ? R.string.BLUETOOTH_DISABLED : messageResId;
    }

    /**
     * replyCode has no effect.
     */
    @Override
    public int getMessageResId(int replyCode) {
        return messageResId;
    }

}

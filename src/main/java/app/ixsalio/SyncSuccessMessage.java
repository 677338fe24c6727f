package app.ixsalio;

import com.philips.sleepmapper.root.R;

// A strategy for resolving a success message based on replyCode
public final class SyncSuccessMessage implements MessageResolver {

    @Override
    public int getMessageResId(int replyCode) {
        // Reply code 0 maps to primary; any other value maps to secondary.
        return replyCode == 0 ? R.string.SYNC_SUCCESSFULLY_COMPLETED_PRIMARY : R.string.SYNC_SUCCESSFULLY_COMPLETED_SECONDARY;
    }

}

/*
 * Picks the connection-failure message: reply code 0 gives the primary-device text, and any other
 * code gives the secondary-device text.
 */
package app.ixsalio;

import com.philips.sleepmapper.root.R;

public final class ConnectionFailureMessage implements MessageResolver {
    @Override
    public int getMessageResId(int replyCode) {
        return replyCode == 0 ? R.string.PRIMARY_DEVICE_CONNECTION_FAILED : R.string.SECONDARY_DEVICE_CONNECTION_FAILED;
    }
}

/*
 * Resolves a coroutine with the mask resistance label for a parameter read. With status 0, the
 * detail's setting is looked up through MaskResistanceLabels; with any other status, the coroutine
 * receives "RASP_COMMAND_ERROR".
 */
package app.device.settings;

import callbacks.IndexedConsumer;
import kotlinx.coroutines.CancellableContinuation;
import device.protocol.SystemOneParameterDetail;

public final class ByteResultObserver implements IndexedConsumer {
    public final CancellableContinuation<String> target;
    public final MaskResistanceLabels resistanceLabels;

    public ByteResultObserver(CancellableContinuation<? super String> target, MaskResistanceLabels resistanceLabels) {
        super();
        this.target = (CancellableContinuation<String>) target;
        this.resistanceLabels = resistanceLabels;
    }

    @Override
    public void accept(Object result, int status) {
        SystemOneParameterDetail settings = (SystemOneParameterDetail) result;
        if (status == 0) {
            // Status 0 with a null detail resumes nothing, leaving the coroutine suspended.
            if ((settings != null)) {
                // The setting is narrowed to a byte and then widened back to int for the lookup,
                // so a value such as 200 becomes -56. With the default names, that value and any
                // level outside 0 to 5 resume the coroutine with null.
                String resistanceName = this.resistanceLabels.getResistanceName((byte) settings.setting);
                CancellableContinuation continuation = this.target;
                continuation.resumeWith(resistanceName);
            }
        } else {
            CancellableContinuation continuation = this.target;
            continuation.resumeWith("RASP_COMMAND_ERROR");
        }
    }
}

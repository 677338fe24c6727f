/*
 * Converts a parameter reply into a tube size string for a waiting coroutine, only when status
 * equals StatusCodes.OK; other statuses leave it suspended. The setting field is narrowed to a
 * byte and is then either returned as digits or looked up through TubeSizeLabels.tubeSizeLabel.
 */
package app.device.settings;

import app.ble.command.StatusCodes;
import callbacks.IndexedConsumer;

import device.protocol.SystemOneParameterDetail;

import kotlinx.coroutines.CancellableContinuation;

public final class ResponseByteStringCallback implements IndexedConsumer {
    public final TubeSizeLabels labels;
    public final CancellableContinuation<String> target;

    public ResponseByteStringCallback(TubeSizeLabels tubeSizeLabels, CancellableContinuation<? super String> cancellableContinuation) {
        this.labels = tubeSizeLabels;
        this.target = (CancellableContinuation<String>) cancellableContinuation;
    }

    @Override
    public void accept(Object value, int status) {
        SystemOneParameterDetail systemOneParameterDetail = (SystemOneParameterDetail) value;
        TubeSizeLabels tubeSizeLabels = labels;
        CancellableContinuation<String> cancellableContinuation = target;
        if (status == StatusCodes.OK) {
            byte b = (byte) systemOneParameterDetail.setting;
            // Code 2 has no tubeSizeMap entry, so it is returned as the text "2". Other codes give
            // the map label, for example 0 gives "22 mm", or null when the code is absent.
            if (b == 2) {
                cancellableContinuation.resumeWith(String.valueOf((int) b));
            } else {
                cancellableContinuation.resumeWith(tubeSizeLabels.tubeSizeLabel(b));
            }
        }
    }
}

/*
 * Maps a Boolean reply onto a String result for a waiting coroutine: true yields errorLabel as
 * supplied by the caller, and false yields "RASP_COMMAND_ERROR".
 */
package app.device.settings;

import callbacks.IndexedConsumer;

import kotlinx.coroutines.CancellableContinuation;

public final class BooleanStringCallback implements IndexedConsumer<Boolean> {
    public final CancellableContinuation<String> target;
    /**
     * Despite its name, this is the value sent when the reply is true.
     */
    public final String errorLabel;

    public BooleanStringCallback(CancellableContinuation<? super String> cancellableContinuation, String str) {
        this.target = (CancellableContinuation<String>) cancellableContinuation;
        this.errorLabel = str;
    }

    @Override
    public void accept(Boolean value, int status) {
        if (value.booleanValue()) {
            this.target.resumeWith(this.errorLabel);
        } else {
            this.target.resumeWith("RASP_COMMAND_ERROR");
        }
    }
}

/*
 * Turns a Boolean command outcome into a String for a suspended coroutine. A true value resumes
 * with the label given at construction, and a false value resumes with the fixed text
 * "RASP_COMMAND_ERROR".
 */
package app.device.settings;

import callbacks.IndexedConsumer;

import kotlinx.coroutines.CancellableContinuation;

public final class BooleanErrorCallback implements IndexedConsumer<Boolean> {
    public final CancellableContinuation<String> target;
    public final String errorLabel;

    public BooleanErrorCallback(CancellableContinuation<? super String> cancellableContinuation, String str) {
        this.target = (CancellableContinuation<String>) cancellableContinuation;
        this.errorLabel = str;
    }

    /**
     * status is not consulted; only the Boolean decides which string is sent.
     */
    @Override
    public void accept(Boolean value, int status) {
        if (value.booleanValue()) {
            this.target.resumeWith(this.errorLabel);
        } else {
            this.target.resumeWith("RASP_COMMAND_ERROR");
        }
    }
}

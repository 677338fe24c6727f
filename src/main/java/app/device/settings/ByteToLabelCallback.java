/*
 * Reads the last byte of a reply, turns it into a heated temperature label through
 * temperatureMaps.heatedLabel, and resumes target with that label; status is ignored.
 */
package app.device.settings;

import callbacks.IndexedConsumer;

import kotlinx.coroutines.CancellableContinuation;

public final class ByteToLabelCallback<T> implements IndexedConsumer {
    public final CancellableContinuation<String> target;

    public final HeatedTemperatureMaps temperatureMaps;

    public ByteToLabelCallback(CancellableContinuation<? super String> cancellableContinuation, HeatedTemperatureMaps heatedTemperatureMaps) {
        this.target = (CancellableContinuation<String>) cancellableContinuation;
        this.temperatureMaps = heatedTemperatureMaps;
    }

    @Override
    public void accept(Object value, int status) {
        byte[] bArr = (byte[]) value;
        // A null array resumes nothing, and an empty one throws at index -1. The valueOf/parseInt
        // pair gives back the same int, so with advanceMode false {7, 3} gives "3" and {7, 2}
        // gives null.
        if (bArr != null) {
            this.target.resumeWith(this.temperatureMaps.heatedLabel(Integer.parseInt(String.valueOf((int) bArr[bArr.length - 1]))));
        }
    }
}

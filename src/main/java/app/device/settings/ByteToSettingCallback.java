/*
 * Turns the last byte of a reply into a humidity level name using mapper.getLevelName and resumes
 * target with that name; status is ignored.
 */
package app.device.settings;

import callbacks.IndexedConsumer;

import kotlinx.coroutines.CancellableContinuation;

public final class ByteToSettingCallback<T> implements IndexedConsumer {
    public final CancellableContinuation<String> target;
    public final HumidifierLevelLabels mapper;

    public ByteToSettingCallback(CancellableContinuation<? super String> cancellableContinuation, HumidifierLevelLabels humidifierLevelLabels) {
        this.target = (CancellableContinuation<String>) cancellableContinuation;
        this.mapper = humidifierLevelLabels;
    }

    @Override
    public void accept(Object value, int status) {
        byte[] bArr = (byte[]) value;
        // Null replies resume nothing. The byte is sign-extended and the String.valueOf/parseInt
        // pair returns the same int, so {0, 4} calls getLevelName(4); an empty array throws at
        // index -1.
        if (bArr != null) {
            CancellableContinuation<String> cancellableContinuation = this.target;
            cancellableContinuation.resumeWith(this.mapper.getLevelName(Integer.parseInt(String.valueOf((int) bArr[bArr.length - 1]))));
        }
    }
}

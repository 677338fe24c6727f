/*
 * Converts a byte array reply into a list of flex setting names through mapper.labels and resumes
 * target with that list; status is ignored.
 */
package app.device.settings;

import callbacks.IndexedConsumer;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CancellableContinuation;

public final class ByteListCallback implements IndexedConsumer {
    public final FlexSettingMaps mapper;
    public final CancellableContinuation<List<String>> target;

    public ByteListCallback(FlexSettingMaps flexSettingMaps, CancellableContinuation<? super List<String>> cancellableContinuation) {
        this.mapper = flexSettingMaps;
        this.target = (CancellableContinuation<List<String>>) (CancellableContinuation) cancellableContinuation;
    }

    @Override
    public void accept(Object value, int status) {
        byte[] bArr = (byte[]) value;
        FlexSettingMaps flexSettingMaps = mapper;
        CancellableContinuation<List<String>> cancellableContinuation = target;
        ArrayList arrayList = new ArrayList();
        // Each byte is sign-extended and looked up, and codes without a label are dropped. For
        // example, {1, 9, 4} gives ["Flex", "Aflex+"], and an empty array gives an empty list.
        for (byte b : bArr) {
            String str = flexSettingMaps.labels.get((int) b);
            if (str != null) {
                arrayList.add(str);
            }
        }
        cancellableContinuation.resumeWith(arrayList);
    }
}

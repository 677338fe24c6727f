/*
 * One class implements many single-method interfaces, and kind picks the behaviour inside the
 * methods that switch on it. The VARIANT_n constants are shared instances for kinds 0 through 29.
 * apply handles a list check and several cursor reads, and createExtractors builds extractor
 * arrays. The other methods never read kind and each do one fixed thing. A caller must use the
 * constant whose kind fits the interface it calls through, because any unmatched kind falls into
 * that method's default branch.
 */
package app.core;

import android.database.Cursor;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class SharedTransformer implements arch.Creator, cameraimpl.AttachState.Filter, color.TransferFunction, callbacks.Callback, dispatch.Dispatcher.Observer, mediautil.Sink.Done, mediautil.Toggle, extractor.DefaultExtractors.Loader.ConstructorSupplier, extractor.ExtractorFactory, statemachine.Machine.Notifier, store.EventStore.Function, eventbus.Bus.Subscriber, eventbus.Queue.Worker {
    /** Selects which of the switched behaviours this instance runs. */
    public final int kind;

    @Override
    public Constructor createMidiExtractor() throws ClassNotFoundException, NoSuchMethodException {
        int[] order = extractor.DefaultExtractors.DEFAULT_ORDER;
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(extractor.Extractor.class).getConstructor();
    }

    @Override
    public extractor.Extractor[] createExtractors() {
        // Kind 15 returns an empty array, and 16 and 17 each return one extractor. Kind 18 and
        // every other kind return a single stream extractor.
        switch (this.kind) {
            case 15:
                return extractor.ExtractorFactory.empty();
            case 16:
                return new extractor.Extractor[]{new tagged.TaggedExtractor(0)};
            case 17:
                return new extractor.Extractor[]{new simple.SimpleExtractor()};
            case 18:
            default:
                return new extractor.Extractor[]{new stream.StreamExtractor(1, 1, subtitle.SubtitleParser.Factory.UNSUPPORTED, new mediautil.TimestampAdjuster(0L), new stream.PayloadReaderFactory(0), 112800)};
        }
    }

    /**
     * Each constant is one shared instance per kind, so callers reuse these instead of
     * constructing new ones.
     */
    public static final SharedTransformer VARIANT_29 = new SharedTransformer(29);

    public static final SharedTransformer VARIANT_28 = new SharedTransformer(28);

    public static final SharedTransformer VARIANT_27 = new SharedTransformer(27);

    public static final SharedTransformer VARIANT_26 = new SharedTransformer(26);

    public static final SharedTransformer VARIANT_25 = new SharedTransformer(25);

    public static final SharedTransformer VARIANT_24 = new SharedTransformer(24);

    public static final SharedTransformer VARIANT_23 = new SharedTransformer(23);

    public static final SharedTransformer VARIANT_22 = new SharedTransformer(22);

    public static final SharedTransformer VARIANT_21 = new SharedTransformer(21);

    public static final SharedTransformer VARIANT_20 = new SharedTransformer(20);

    public static final SharedTransformer VARIANT_19 = new SharedTransformer(19);

    public static final SharedTransformer VARIANT_18 = new SharedTransformer(18);

    public static final SharedTransformer VARIANT_17 = new SharedTransformer(17);

    public static final SharedTransformer VARIANT_16 = new SharedTransformer(16);

    public static final SharedTransformer VARIANT_15 = new SharedTransformer(15);

    public static final SharedTransformer VARIANT_14 = new SharedTransformer(14);

    public static final SharedTransformer VARIANT_13 = new SharedTransformer(13);

    public static final SharedTransformer VARIANT_12 = new SharedTransformer(12);

    public static final SharedTransformer VARIANT_11 = new SharedTransformer(11);

    public static final SharedTransformer VARIANT_10 = new SharedTransformer(10);

    public static final SharedTransformer VARIANT_9 = new SharedTransformer(9);

    public static final SharedTransformer VARIANT_8 = new SharedTransformer(8);

    public static final SharedTransformer VARIANT_7 = new SharedTransformer(7);

    public static final SharedTransformer VARIANT_6 = new SharedTransformer(6);

    public static final SharedTransformer VARIANT_5 = new SharedTransformer(5);

    public static final SharedTransformer VARIANT_4 = new SharedTransformer(4);

    public static final SharedTransformer VARIANT_3 = new SharedTransformer(3);

    public static final SharedTransformer VARIANT_2 = new SharedTransformer(2);

    public static final SharedTransformer VARIANT_1 = new SharedTransformer(1);

    public static final SharedTransformer VARIANT_0 = new SharedTransformer(0);

    public SharedTransformer(int kind) { this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            // Kind 0 returns true when the list holds at least one Boolean.TRUE; for example
            // [false, true] gives true and an empty list gives false.
            case 0:
                return Boolean.valueOf(((List) obj).contains(Boolean.TRUE));
            // A null input returns null, and an empty list returns an empty ArrayList whose
            // capacity comes from the size helper.
            case 20:
                Iterable iterable = (List) obj;
                String str = records.RecordSpec.TAG;
                ArrayList list = null;
                if (iterable != null) {
                    list = new ArrayList<>(collections.IterableUtils.sizeOrDefault(iterable, 10));
                    Iterator iterator = iterable.iterator();
                    if (iterator.hasNext()) {
                        Objects.requireNonNull((records.RecordSpec.Entry) iterator.next());
                        throw null;
                    }
                }
                return list;
            // Kind 22 reads column 0 of the next row as a long, or returns 0 when the cursor has
            // no rows left.
            case 22:
                Cursor cursor = (Cursor) obj;
                events.Encoding encoding = store.EventStore.TAG;
                if (cursor.moveToNext()) {
                    return Long.valueOf(cursor.getLong(0));
                }
                return 0L;
            // Every kind other than 0, 20 and 22 concatenates the column-0 blob of each row in
            // cursor order.
            default:
                Cursor cursor2 = (Cursor) obj;
                events.Encoding encoding2 = store.EventStore.TAG;
                ArrayList<byte[]> arrayList = new ArrayList<>();
                int totalLength = 0;
                // The first pass collects the blobs and sums their lengths so that the output
                // array is allocated once at its exact size.
                while (cursor2.moveToNext()) {
                    byte[] blob = cursor2.getBlob(0);
                    arrayList.add(blob);
                    totalLength += blob.length;
                }
                byte[] bArr = new byte[totalLength];
                int offset = 0;
                // Example: blobs of 3 and 5 bytes give an 8-byte array, with the second blob
                // copied starting at offset 3.
                for (int i = 0; i < arrayList.size(); i++) {
                    byte[] chunk = arrayList.get(i);
                    System.arraycopy(chunk, 0, bArr, offset, chunk.length);
                    offset += chunk.length;
                }
                return bArr;
        }
    }

    /**
     * The flag and this instance's kind are ignored; the listener is always notified with the
     * machine.
     */
    @Override
    public void onStateChanged(statemachine.Machine.Listener listener, statemachine.Machine machine, boolean flag) {
        listener.onChange(machine);
    }

    @Override
    public boolean isSelected(cameraimpl.AttachState.Entry entry) {
        return entry.selected;
    }

    @Override
    public double computeScale(double d) {
        color.ColorSpaces colorSpaces = color.ColorSpaces.INSTANCE;
        // The curve is applied to the magnitude and copySign restores the sign, so the result for
        // -x is the negative of the result for x.
        double d2 = d < 0.0d ? -d : d;
        return Math.copySign(color.ColorMath.response(d2, 0.9478672985781991d, 0.05213270142180095d, 0.07739938080495357d, 0.04045d, 2.4d), d);
    }

    @Override
    public void accept(Object obj) {
        ((sessions.SessionEvents.Handler) obj).dispatch();
    }

    @Override
    public void onAttach(Object obj, media.Flags flags) {
        analytics.PlaybackListener listener = (analytics.PlaybackListener) obj;
    }

    @Override
    public boolean isEnabled() {
        // Reports disabled for every instance, whatever its kind.
        return false;
    }
}

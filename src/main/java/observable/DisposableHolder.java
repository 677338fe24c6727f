package observable;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Класс для сбора {@link Disposable} и их управлять или сбрасывать одним действием.
 */
public abstract class DisposableHolder implements Disposable {

    /** Dispose all disposables from array **/
    public static <T extends Disposable> void disposeAll(@NonNull SparseArray<T> array) {
        // Null entries are skipped by disposeOne. The array is then cleared, so a second call
        // disposes nothing.
        for (int i = 0, size = array.size(); i < size; i++)
            disposeOne(array.valueAt(i));
        array.clear();
    }

    public static void disposeOne(@Nullable Disposable disposable) {
        if (disposable != null)
            disposable.dispose();
    }

    /** Disposes this */
    @Override
    public final void close() throws Exception {
        // Lets try-with-resources dispose the holder. The method is final, so subclasses customise
        // only dispose().
        dispose();
    }

}

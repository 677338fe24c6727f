/*
 * Keeps color sources in a SparseArray keyed by int, starting with a default entry; subclasses
 * define how a value is produced for a key.
 */
package render;

import android.util.SparseArray;

import observable.DisposableHolder;

import rendering.core.ColorSource;

public abstract class SeriesCollection<T extends ColorSource> extends DisposableHolder {
    public final SparseArray<T> entries = new SparseArray<>();

    public abstract T getValueAt(int i);

    public SeriesCollection(T defaultEntry) {
        // The default entry is kept under the key 0xFFFFFF
        this.entries.put(16777215, defaultEntry);
    }

    @Override
    public void dispose() {
        // Disposes every entry, the default included, then empties the map, so after dispose the
        // default entry is gone too.
        for (int i = 0; i < this.entries.size(); i++) {
            this.entries.valueAt(i).dispose();
        }
        this.entries.clear();
    }
}

/*
 * Keeps a synchronized list of result listeners with no duplicates and forwards each result code
 * and status to them. Every method locks this object, so dispatch and changes to the list never
 * interleave.
 */
package app.chart.surface2;

import app.listener.callback.ListenerRegistry;
import app.listener.callback.ResultListener;
import holders.ValueHolder;

import java.util.ArrayList;

public class ChartListenerSet implements ListenerRegistry {
    /**
     * Raw list of ResultListener objects. onResult and onStatus cast each element, so storing any
     * other type here fails with ClassCastException during dispatch.
     */
    public final ArrayList listeners = new ArrayList();

    @Override
    public synchronized void removeListener(ResultListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public synchronized void onResult(int code, ValueHolder holder) {
        // Listeners are called in insertion order while the lock is held.
        for (int i = 0; i < this.listeners.size(); ++i) {
            ((ResultListener) this.listeners.get(i)).onResult(code, holder);
        }

    }

    @Override
    public synchronized void addListener(ResultListener listener) {
        // The contains check makes a second add of the same listener do nothing, so it is notified
        // only once per result.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }

    }

    @Override
    public synchronized void onStatus(int status) {
        for (int i = 0; i < this.listeners.size(); ++i) {
            ((ResultListener) this.listeners.get(i)).onStatus(status);
        }

    }
}

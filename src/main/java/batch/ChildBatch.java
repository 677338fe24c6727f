/*
 * Keeps a host's presentable items attached while the host's observable collection is swapped or
 * edited. replaceItems detaches every old item, moves this observer from the old collection to the
 * new one and attaches every new item. onCollectionChanged does the same for only the removed and
 * added items. Both paths refresh the host while holding an update suspender taken from it, then
 * dispose it and report to the ListenerRegistry service under this batch's layer. Subclasses
 * change what attaching and detaching mean by overriding the four hooks.
 */
package batch;

import java.util.List;

import app.listener.callback.ListenerRegistry;
import app.listener.callback.ResultListener;

import observable.Presentable;
import observable.UpdateSuspender;

import collection.CollectionChanges;
import collection.CollectionObserver;
import collection.ObservableCollection;

import services.SurfaceContext;

public class ChildBatch<E extends Presentable> implements CollectionObserver<Object> {
    public final BatchHost host;
    public final int layer;

    public ChildBatch(BatchHost host, int layer) {
        this.host = host;
        this.layer = layer;
    }

    /**
     * The suspender is taken before any item is touched and disposed in finally, so a failing
     * attach or detach still releases it, and the registry hears of the reset even on failure.
     * Either collection may be null, which turns the call into a pure attach or a pure detach.
     */
    public void replaceItems(ObservableCollection oldItems, ObservableCollection newItems) {
        SurfaceContext context = this.host.getServices();
        ResultListener listenerRegistry = context.getService(ListenerRegistry.class);
        UpdateSuspender suspender = this.host.getSuspender();
        try {
            if (oldItems != null) {
                for (int i = 0; i < oldItems.size(); ++i) {
                    this.detachItem(oldItems.get(i));
                }
                synchronized (oldItems) {
                    oldItems.observers.remove(this);
                }
            }
            if (newItems != null) {
                newItems.addObserver(this);
                for (int i = 0; i < newItems.size(); ++i) {
                    this.attachItem(newItems.get(i), context);
                }
            }
            this.host.refresh();
        } finally {
            suspender.dispose();
            if (listenerRegistry != null) {
                listenerRegistry.onCollectionReset(this.layer);
            }
        }
    }

    @Override
    public void onCollectionChanged(ObservableCollection<Object> collection, CollectionChanges<Object> changedItems) {
        List<Object> removed = changedItems.removedItems;
        List<Object> added = changedItems.addedItems;
        SurfaceContext context = this.host.getServices();
        ResultListener listenerRegistry = context.getService(ListenerRegistry.class);
        // Unlike replaceItems, this path tolerates a null suspender. If disposing it fails while
        // an error is already propagating, that failure is attached as suppressed so the original
        // throwable is the one rethrown.
        try {
            UpdateSuspender suspender = this.host.getSuspender();
            try {
                for (int i = 0; i < removed.size(); i++) {
                    this.detachItem(removed.get(i));
                }
                for (int i = 0; i < added.size(); i++) {
                    this.attachItem(added.get(i), context);
                }
                this.host.refresh();
            } catch (Throwable throwable) {
                if (suspender != null) {
                    try {
                        suspender.dispose();
                    } catch (Throwable throwable2) {
                        throwable.addSuppressed(throwable2);
                    }
                }
                throw throwable;
            }
            if (suspender != null) {
                suspender.dispose();
            }
        } finally {
            if (listenerRegistry != null) {
                listenerRegistry.onResult(this.layer, changedItems);
            }
        }
    }

    /**
     * E erases to Presentable, so the cast checks against Presentable and a non-Presentable item
     * throws ClassCastException here.
     */
    public void attachItem(Object o, SurfaceContext context) {
        attach((E) o, context);
    }

    public void attach(E item, SurfaceContext context) {
        item.setListener(context);
    }

    public void detachItem(Object o) {
        detach((E) o);
    }

    public void detach(E item) {
        item.dismiss();
    }
}

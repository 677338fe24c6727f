/*
 * Mirrors range-suspended series from the host's items into a separate observable collection.
 * Attaching a series registers the shared listener on it and adds the series to the collection if
 * it is range-suspended. After that, the listener adds or removes the series as its suspender
 * owner flag changes. Detaching unregisters the listener, removes the series and dismisses it.
 * Changes to the collection are reported to the ListenerRegistry under the fixed layer 4.
 */
package batch;

import app.listener.callback.ListenerRegistry;

import observable.Presentable;

import collection.CollectionChanges;
import collection.CollectionObserver;
import collection.ObservableCollection;

import render.IRenderableSeriesBase;
import render.IRenderableSeriesListener;
import render.RenderableSeriesBase;

import services.SurfaceContext;

public class CollectionBatch<E extends IRenderableSeriesBase> extends ChildBatch {

    public final ObservableCollection<E> collection;
    public final IRenderableSeriesListener listener = new IRenderableSeriesListener() {
        @Override
        public void onSeriesChanged(IRenderableSeriesBase series) {
            // Casts to RenderableSeriesBase, so a series of any other IRenderableSeriesBase
            // implementation throws ClassCastException here.
            if (((RenderableSeriesBase) series).rangeSuspender.owner) {
                ((ObservableCollection) collection).add(series);
            } else {
                collection.removeItem(series);
            }
        }
    };


    public CollectionBatch(BatchHost host, int layer, ObservableCollection<E> listObservable, int flags) {
        super(host, layer);
        this.collection = listObservable;
        CollectionObserver<E> listObserverWrapper = new CollectionObserver<E>() {
            @Override
            public void onCollectionChanged(ObservableCollection<E> list, CollectionChanges<E> changedItems) throws Exception {
                // Always reports layer 4, not this batch's layer, and skips reporting when the
                // registry service is absent.
                ListenerRegistry registry = host.getServices().getService(ListenerRegistry.class);
                if (registry != null) {
                    registry.onResult(4, changedItems);
                }
            }
        };
        this.collection.addObserver(listObserverWrapper);
    }

    @Override
    public void attachItem(Object o, SurfaceContext context) {
        addToCollection((E)o, context);
    }

    @Override
    public void attach(Presentable item, SurfaceContext context) {
        addToCollection((E)item, context);
    }

    public void addToCollection(E item, SurfaceContext context) {
        item.setListener(context);
        // Removing before adding means a series that is attached again gets the listener once
        // rather than twice.
        item.removeSuspendedListener(this.listener);
        item.addSuspendedListener(this.listener);
        // The contains check stops a series that is already mirrored from being added a second
        // time.
        if (item.isRangeSuspended() && !this.collection.contains(item)) {
            this.collection.add(item);
        }
    }

    @Override
    public void detachItem(Object o) {
        // The listener is dropped first, so later suspension changes on this series no longer
        // reach the collection.
        IRenderableSeriesBase series = (IRenderableSeriesBase) o;
        series.removeSuspendedListener(this.listener);
        this.collection.removeItem(series);
        series.dismiss();
    }

    @Override
    public void detach(Presentable item) {
        IRenderableSeriesBase series = (IRenderableSeriesBase) item;
        series.removeSuspendedListener(this.listener);
        this.collection.removeItem(series);
        series.dismiss();
    }
}

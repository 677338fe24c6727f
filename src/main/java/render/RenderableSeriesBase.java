/*
 * Holds the observable state and listener lists a series shares with its owner: scale, the data
 * and range suspension flags, and a service registry. Each flag change refreshes the series and
 * notifies a listener list. Notification and changes to the suspended list are synchronized on the
 * series itself. The flag callbacks cast this to AbstractRenderableSeries, so a subclass must
 * extend that class for flag changes to work.
 */
package render;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import observable.BooleanValue;
import observable.CallbackBooleanValue;
import observable.ChangeNotifier;
import observable.FloatValue;
import observable.NotifyingBooleanValue;
import observable.NotifyingFloatValue;
import observable.UpdateSuspender;

import owner.OwnerContext;

import services.ServiceRegistry;
import services.SurfaceContext;

import util.Checks;

public abstract class RenderableSeriesBase implements IRenderableSeriesBase {
    public final AtomicInteger suspenderCount;
    public final OwnerContext ownerContext = new OwnerContext(this);
    public final FloatValue scale = new NotifyingFloatValue(this.ownerContext, 1.0f);
    /**
     * Starts true; a change notifies xListeners first and then refreshes the series.
     */
    public final BooleanValue dataSeriesSuspender = new NotifyingBooleanValue(new ChangeNotifier() {
        @Override
        public void notifyChanged() {
            notifyListeners(RenderableSeriesBase.this, RenderableSeriesBase.this.xListeners);
            ((AbstractRenderableSeries) RenderableSeriesBase.this).refresh();
        }
    }, true);
    /**
     * Starts false; a change refreshes first and then notifies suspendedListeners, the reverse of
     * the data flag's order.
     */
    public final BooleanValue rangeSuspender = new CallbackBooleanValue(new CallbackBooleanValue.BooleanCallback() {
        @Override
        public void invoke(boolean oldValue, boolean newValue) {
            ((AbstractRenderableSeries) RenderableSeriesBase.this).refresh();
            notifyListeners(RenderableSeriesBase.this, RenderableSeriesBase.this.suspendedListeners);
        }
    }, false);
    public final ArrayList<IRenderableSeriesListener> xListeners = new ArrayList<>();
    public final ArrayList<IRenderableSeriesListener> suspendedListeners = new ArrayList<>();
    public final ServiceRegistry serviceRegistry = new ServiceRegistry();

    public RenderableSeriesBase() {
        AtomicInteger atomicInteger = new AtomicInteger();
        this.suspenderCount = atomicInteger;
        this.serviceRegistry.serviceMap.put(IRenderableSeriesBase.class, this);
    }

    /**
     * Holds the series' monitor while iterating, so addSuspendedListener and
     * removeSuspendedListener, which lock the same object, cannot change the list from another
     * thread mid-loop.
     */
    public static void notifyListeners(RenderableSeriesBase target, ArrayList<IRenderableSeriesListener> listeners) {
        synchronized (target) {
            int listenerCount = listeners.size();
            for (int i = 0; i < listenerCount; i++) {
                listeners.get(i).onSeriesChanged(target);
            }
        }
    }

    @Override
    public final boolean isDataSuspended() {
        return this.dataSeriesSuspender.value;
    }

    @Override
    public final boolean isRangeSuspended() {
        return this.rangeSuspender.value;
    }

    @Override
    public final boolean isShowing() {
        return this.serviceRegistry.isShowing();
    }

    @Override
    public void releaseSuspender(UpdateSuspender suspender) {
        ((AbstractRenderableSeries) this).refresh();
    }

    @Override
    public final void addSuspendedListener(IRenderableSeriesListener listener) {
        Checks.checkNotNullParameter(listener, "listener");
        synchronized (this) {
            // Adding the same listener twice keeps one entry, so a single removal detaches it.
            if (!this.suspendedListeners.contains(listener)) {
                this.suspendedListeners.add(listener);
            }
        }
    }

    @Override
    public final synchronized void removeSuspendedListener(IRenderableSeriesListener listener) {
        this.suspendedListeners.remove(listener);
    }

    @Override
    public final UpdateSuspender getSuspender() {
        return new UpdateSuspender(this);
    }

    @Override
    public final SurfaceContext getServices() {
        return this.serviceRegistry;
    }

    @Override
    public final AtomicInteger getUpdateSuspenderCount() {
        return this.suspenderCount;
    }
}

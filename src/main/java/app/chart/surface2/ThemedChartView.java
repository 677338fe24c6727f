/*
 * An Android view group that serves as the base for themed chart surfaces. It holds a service map,
 * a theme style id, touch listeners and update-suspension state. refresh marks an update as
 * pending and runs the subclass's performUpdate at once unless suspenders exist; releaseSuspender
 * runs an update that is still pending. The constructor registers default services and creates an
 * initial suspender, which onAttachedToWindow disposes. Touch and generic motion events go first
 * to the superclass and then to every registered listener.
 */
package app.chart.surface2;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import animation.Animator;
import animation.DefaultAnimator;
import app.tasks.AndroidTaskExecutor;
import com.philips.sleepmapper.root.R;
import com.ixvevio.charting.visuals.layout.LayoutableViewGroup;
import dispatch.TaskExecutor;
import input.ChartHost;
import input.DefaultEventRouter;
import input.EventRouter;
import input.TouchListener;
import observable.UpdateSuspender;
import servicemaps.ServiceMap;
import services.SurfaceContext;
import theme.Theme;
import theme.ThemeManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ThemedChartView extends LayoutableViewGroup implements ThemedChartSurface {

    public final SurfaceContext services;
    public final AtomicInteger updateSuspenderCount;
    public final ArrayList<TouchListener> touchListeners;
    public int theme;
    /**
     * Set by refresh before the suspension check. It is cleared in a finally after each
     * performUpdate run, so an update that throws does not leave it set. Being volatile, it is
     * visible across threads.
     */
    public volatile boolean updatePending;
    /**
     * Created in the constructor, then disposed and set to null on the first attachment, so later
     * attachments skip it.
     */
    public UpdateSuspender initialSuspender;

    @Override
    public final AtomicInteger getUpdateSuspenderCount() {
        return this.updateSuspenderCount;
    }

    @Override
    public abstract ModifierSurface getModifierSurface();

    @Override
    public void applyTheme(Theme theme) {
        // Stores the theme's style resource id, which getTheme returns and setTheme compares, and
        // applies the theme's background resource.
        this.theme = theme.getStyleResId();
        int backgroundResId = theme.getBackgroundResId();
        this.setBackgroundResource(backgroundResId);
    }

    @Override
    public void releaseSuspender(UpdateSuspender suspender) {
        // The update runs only if a refresh asked for one. The finally clears the flag even when
        // performUpdate throws.
        if (this.updatePending) {
            try {
                this.performUpdate();
            } finally {
                this.updatePending = false;
            }
        }
    }

    public final boolean getIsSuspended() {
        return UpdateSuspender.hasSuspenders(this);
    }

    @Override
    public final int getTheme() {
        return this.theme;
    }

    public abstract void performUpdate();

    @Override
    public void refresh() {
        // The flag is set first, so a refresh made during suspension is remembered and performed
        // later by releaseSuspender.
        this.updatePending = true;
        if (!this.getIsSuspended()) {
            try {
                this.performUpdate();
            } finally {
                this.updatePending = false;
            }
        }
    }

    @Override
    public final UpdateSuspender getSuspender() {
        // Each call returns a new suspender for this view.
        return new UpdateSuspender(this);
    }

    @Override
    public final SurfaceContext getServices() {
        return this.services;
    }

    /**
     * Registers this view under the ThemedChartSurface and ChartHost keys, and new default
     * animator, event router and Android task executor instances under their interface keys. The
     * casts require serviceContext to be a ServiceMap whose map is a HashMap. Calling this again
     * replaces those entries with new instances.
     */
    public void initServices(SurfaceContext serviceContext, Context context) {
        ((HashMap) ((ServiceMap) serviceContext).map).put(ThemedChartSurface.class, this);
        ServiceMap serviceMap = (ServiceMap) serviceContext;
        ((HashMap) serviceMap.map).put(ChartHost.class, this);
        DefaultAnimator animator = new DefaultAnimator();
        ((HashMap) serviceMap.map).put(Animator.class, animator);
        DefaultEventRouter eventRouter = new DefaultEventRouter();
        ((HashMap) serviceMap.map).put(EventRouter.class, eventRouter);
        AndroidTaskExecutor taskExecutor = new AndroidTaskExecutor(context);
        ((HashMap) serviceMap.map).put(TaskExecutor.class, taskExecutor);
    }

    /**
     * Passing the current id returns at once. Otherwise the theme is applied while a suspender is
     * held, and the suspender is disposed on success and on failure. A dispose failure during an
     * error is attached as a suppressed exception. Any Exception is then logged instead of thrown,
     * while other Throwables propagate.
     */
    public final void setTheme(int themeId) {
        if (this.theme == themeId) {
            return;
        }
        try {
            UpdateSuspender suspender = new UpdateSuspender(this);
            try {
                ThemeManager.applyTheme(this, themeId, getContext());
            } catch (Throwable error) {
                try {
                    suspender.dispose();
                } catch (Throwable disposeError) {
                    error.addSuppressed(disposeError);
                }
                throw error;
            }
            suspender.dispose();
        } catch (Exception error) {
            Log.e("Exception", null, error);
        }
    }

    @Override
    public final void addTouchListener(TouchListener listener) {
        // Locks the same list that the two dispatch methods lock.
        synchronized (this.touchListeners) {
            this.touchListeners.add(listener);
        }
    }

    @Override
    public final void removeTouchListener(TouchListener listener) {
        synchronized (this.touchListeners) {
            this.touchListeners.remove(listener);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if ((this.initialSuspender != null)) {
            UpdateSuspender suspender = this.initialSuspender;
            suspender.dispose();
            this.initialSuspender = null;
        }
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The result starts with the superclass's answer and is ORed with each listener's answer.
        // Because |= does not short-circuit, every listener is called even after one returns true.
        boolean handled = super.onTouchEvent(event);
        synchronized (this.touchListeners) {
            int i = 0;

            // A copy of the list is iterated, so a listener added or removed during dispatch does
            // not change the listeners called for this event.
            ArrayList<TouchListener> listeners = new ArrayList<TouchListener>(this.touchListeners);
            for (int size = listeners.size(); i < size; ++i) {
                TouchListener it = listeners.get(i);
                handled |= it.onTouch(event);
            }

            return handled;
        }
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        boolean handled = super.onGenericMotionEvent(event);
        synchronized (this.touchListeners) {
            int i = 0;

            // Unlike onTouchEvent, this loop iterates the live list under the lock. Every listener
            // is still called, and the result is true if the superclass or any listener returns
            // true.
            for (int size = this.touchListeners.size(); i < size; ++i) {
                TouchListener it = this.touchListeners.get(i);
                handled |= it.onGenericMotion(event);
            }

            return handled;
        }
    }

    public ThemedChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.services = new ServiceMap(7, null);
        this.updateSuspenderCount = new AtomicInteger();
        this.touchListeners = new ArrayList<TouchListener>();
        // Ensures ThemeManager is initialized.
        Map<Integer, Theme> themes = ThemeManager.themes;
        // The default theme id before any setTheme call, so calling setTheme with this id returns
        // without applying anything.
        this.theme = R.style.IxveVio_SciChartv4DarkStyle;
        this.updatePending = false;
        // The suspender is created before the services are registered and stays in place until
        // onAttachedToWindow disposes it.
        this.initialSuspender = new UpdateSuspender(this);
        this.initServices(this.services, context);
    }
}

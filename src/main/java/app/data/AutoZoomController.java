/*
 * Holds the state of a zoom controller: a float scale, an int step, a ScaleSource, a lock object,
 * a ScheduledFuture and an AtomicBoolean flag, all public and mutable. It also has one logger
 * tagged "AutoZoom" that every instance shares.
 */
package app.data;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import logging.TagLogger;

public final class AutoZoomController {
    public static final TagLogger LOG = new TagLogger("AutoZoom", null);
    public float scale;
    public int step;
    public ScaleSource zoomManager;
    public Object lock;
    public ScheduledFuture future;
    /**
     * AtomicBoolean makes each read or write of the running flag atomic without taking lock.
     */
    public AtomicBoolean running;

    public final long getTimestamp() {
        throw null;
    }

    public final void applyZoom(float target, ZoomTarget zoomTarget, ScaleSource scaleSource) {
        throw null;
    }

    public final void animateZoom(ZoomTarget zoomTarget, float target, float interval, ScaleSource scaleSource) {
        throw null;
    }

    public final void setRunning(boolean running) {
        throw null;
    }
}

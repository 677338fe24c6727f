/*
 * Collects rendering error and warning text and a set of charts, all in copy-on-write collections
 * that other threads can add to. dispose first calls updateLayout on every registered chart, then
 * writes the joined errors and then the joined warnings to the Android error log, one entry for
 * each list that gives non-empty text. joinLines builds its text in the shared buffer field, which
 * it clears on every call.
 */
package app.chart.modifier;

import android.util.Log;

import app.flowutils.FlowUtils;
import chart.axis.ChartBase;
import geometry.Size;
import observable.DisposableHolder;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public final class RenderErrorReporter extends DisposableHolder {
    public final List renderWarnings;
    public final Set renderables;
    public final StringBuilder buffer = new StringBuilder();
    public final boolean debugMode;
    public final List renderErrors = new CopyOnWriteArrayList();
    public Size renderPolicy = Size.DEFAULT;

    public RenderErrorReporter(boolean debugMode) {
        this.debugMode = debugMode;
        this.renderWarnings = new CopyOnWriteArrayList();
        this.renderables = new CopyOnWriteArraySet();
    }

    /**
     * Each element is cast to String and followed by a newline, so a list of "a" and "b" gives
     * "a\nb\n" and an empty list gives an empty string.
     */
    public final String joinLines(List list) {
        StringBuilder builder = this.buffer;
        // Clears text left from the previous call; toString then copies the content, so earlier
        // returned strings are unaffected.
        builder.setLength(0);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            builder.append((String) list.get(i)).append("\n");
        }
        return builder.toString();
    }

    public final void releaseRenderables() {
        Iterator it = this.renderables.iterator();
        while (it.hasNext()) {
            ((ChartBase) it.next()).updateLayout();
        }
    }

    @Override
    public void dispose() {
        releaseRenderables();
        logErrors();
    }

    public final void logErrors() {
        String errors = joinLines(this.renderErrors);
        if (!FlowUtils.isNullOrEmpty(errors)) {
            Log.e("IxveVio Rendering Errors", errors);
        }
        String warnings = joinLines(this.renderWarnings);
        if (!FlowUtils.isNullOrEmpty(warnings)) {
            Log.e("IxveVio Rendering Errors", warnings);
        }
    }

    public final void addRenderable(ChartBase chart) {
        // Null charts are dropped, and because this is a set, a chart added twice is updated only
        // once by releaseRenderables.
        if (chart != null) {
            this.renderables.add(chart);
        }
    }
}

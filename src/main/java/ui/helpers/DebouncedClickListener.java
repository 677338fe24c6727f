/*
 * Wraps a click callback so that quick repeated clicks run it once. Each click compares the
 * current time with a timestamp kept in LogDefaults and runs the callback, storing the new time,
 * only when at least intervalMillis has passed.
 */
package ui.helpers;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import logging.LogDefaults;

public final class DebouncedClickListener implements View.OnClickListener {
    public final long intervalMillis;
    public final Function1 onClick;

    public DebouncedClickListener(long intervalMillis, Function1 onClick) {
        this.intervalMillis = intervalMillis;
        this.onClick = onClick;
    }

    // Ignores clicks that come sooner than the interval after the last handled one.
    @Override
    public final void onClick(View view) {
        long j = this.intervalMillis;
        Function1 function1 = this.onClick;
        Intrinsics.checkNotNullParameter(function1, "$onClick");
        LogDefaults logDefaults = LogDefaults.instance;
        long currentTimeMillis = System.currentTimeMillis();
        // The timestamp is a static field, so every listener shares it: a click handled on one
        // view holds back clicks on any other view for the interval. With 500 ms, clicks at 0, 300
        // and 600 ms run at 0 and 600, because the ignored click does not move the timestamp.
        if (currentTimeMillis - LogDefaults.timestamp >= j) {
            LogDefaults.timestamp = currentTimeMillis;
            Intrinsics.checkNotNullExpressionValue(view, "it");
            function1.invoke(view);
        }
    }
}

/*
 * Copies the touch position, progress and swipe edge of a platform BackEvent into final primitive
 * fields, each read through BackEventExtractor.INSTANCE. Later reads never touch the event, and
 * toString renders the four values.
 */
package androidx.activity;

import android.window.BackEvent;

import kotlin.jvm.internal.Intrinsics;

public final class BackEventData {
    public final float progress;
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;

    public BackEventData(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        BackEventExtractor backEventExtractor = BackEventExtractor.INSTANCE;
        float touchX = backEventExtractor.getTouchX(backEvent);
        float touchY = backEventExtractor.getTouchY(backEvent);
        float progress = backEventExtractor.getProgress(backEvent);
        int swipeEdge = backEventExtractor.getSwipeEdge(backEvent);
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
    }

    /**
     * Produces text such as "BackEventCompat{touchX=12.0, touchY=40.5, progress=0.25,
     * swipeEdge=0}", with appendAndBuild adding the edge and the closing brace.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("BackEventCompat{touchX=");
        sb.append(this.touchX);
        sb.append(", touchY=");
        sb.append(this.touchY);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", swipeEdge=");
        return ActivityCodes.appendAndBuild(sb, this.swipeEdge, '}');
    }
}

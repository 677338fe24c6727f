/*
 * Wraps another label layout and adds fixed padding around it. measure grows the wrapped part's
 * size hints by the padding on each axis. layoutInRect shrinks the given rectangle by the same
 * padding before passing it on. dispose and execute go straight to the wrapped part.
 */
package chart.axis;

import android.graphics.Rect;

import rendering.core.RenderContext;
import rendering.core.RenderSurface;

public class PaddedLabel extends LabelLayout {
    public final Rect innerBounds = new Rect();
    public final int paddingBottom;
    public final int paddingLeft;
    public final int paddingRight;
    public final int paddingTop;
    public final LabelLayout wrapped;

    @Override
    public void measure(ChartModel chartModel) {
        wrapped.measure(chartModel);
        // A wrapped width of 40 with left 4 and right 6 gives a hint of 50; heights work the same
        // way.
        widthHint = wrapped.widthHint + paddingLeft + paddingRight;
        heightHint = wrapped.heightHint + paddingTop + paddingBottom;
    }

    @Override
    public void layoutInRect(Rect rect, ChartModel chartModel) {
        // innerBounds is reused on each call. A rect (0,0,100,30) with padding left 4, top 2,
        // right 6, bottom 2 becomes (4,2,94,28).
        innerBounds.set(rect.left + paddingLeft, rect.top + paddingTop, rect.right - paddingRight, rect.bottom - paddingBottom);
        wrapped.layoutInRect(innerBounds, chartModel);
    }

    @Override
    public void dispose() {
        wrapped.dispose();
    }

    public PaddedLabel(LabelLayout labelLayout, int left, int top, int right, int bottom) {
        wrapped = labelLayout;
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    @Override
    public void execute(RenderSurface renderSurface, RenderContext renderContext) {
        wrapped.execute(renderSurface, renderContext);
    }
}

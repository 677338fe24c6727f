/*
 * Draws the model's title through a cached offscreen image. measure decides whether there is text
 * and, if so, builds a StaticLayout from the title and the style from getXAxis, setting the size
 * hints to the layout's size. layoutInRect places a box of that size in the given rectangle, using
 * the value of getPaddingRight as Gravity flags. execute draws the text into an offscreen target
 * found under cacheKey, creating and registering one when none is found, then copies that image
 * into bounds.
 */
package chart.axis;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.Gravity;

import callback.Callback;
import rendering.core.OffscreenTarget;
import rendering.core.RenderContext;
import rendering.core.RenderSurface;
import rendering.core.TextStyle;
import cache.ResourceKey;

public class TextLabel extends LabelLayout {
    public StaticLayout layout = null;
    public final TextPaint paint = new TextPaint();
    public boolean hasText;
    public final ResourceKey cacheKey = new ResourceKey();
    public final Rect bounds = new Rect();
    public final Callback<Canvas> drawCallback = new Callback<Canvas>() {
        @Override
        public void invoke(Canvas canvas) {
            // Clearing to transparent first stops text from an earlier draw showing through a
            // reused target.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            TextLabel.this.drawText(canvas);
        }
    };

    public void buildLayout(CharSequence charSequence, TextStyle textStyle) {
        paint.setTypeface(textStyle.typeface);
        paint.setColor(textStyle.color);
        paint.setTextSize(textStyle.size);
        paint.setAntiAlias(textStyle.antiAlias);
        // Rounded up so the desired width fits without extra wrapping; this width is also the
        // layout width.
        int ceil = (int) Math.ceil((double) Layout.getDesiredWidth(charSequence, paint));
        layout = new StaticLayout(charSequence, paint, ceil, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);



        int height = layout.getHeight();
        // The hints are the exact layout size, with nothing added.
        widthHint = ceil + 0;
        heightHint = height + 0;
    }

    @Override
    public void measure(ChartModel chartModel) {
        boolean visible;
        TextStyle xAxis = chartModel.getXAxis();
        CharSequence title = chartModel.getTitle();
        // Text is shown only when the title is non-empty and the style is visible: an empty title,
        // or a hidden style with any title, leaves it off.
        if (title != null && title.length() != 0) {
            visible = false;
        } else {
            visible = true;
        }
        if (visible || !xAxis.isVisible()) {
            visible = false;
        } else {
            visible = true;
        }
        hasText = visible;
        if (visible) {
            buildLayout(title, xAxis);
            return;
        }
        // With no text, the hints are zeroed so this part reports no size.
        widthHint = 0;
        heightHint = 0;
    }

    @Override
    public void layoutInRect(Rect rect, ChartModel chartModel) {
        if (!hasText) {
            return;
        }
        // Writes a widthHint by heightHint box into bounds, placed within rect.
        Gravity.apply(chartModel.getPaddingRight(), widthHint, heightHint, rect, bounds);
    }

    @Override
    public void dispose() {
        // Drops the layout, so drawText draws nothing until measure rebuilds it.
        layout = null;
    }

    public void drawText(Canvas canvas) {
        StaticLayout staticLayout = layout;
        if (staticLayout != null) {
            staticLayout.draw(canvas);
        }
    }

    @Override
    public void execute(RenderSurface renderSurface, RenderContext renderContext) {
        if (!hasText) {
            return;
        }
        // The target is sized to bounds; a null lookup result for this key, size and class means a
        // new target is created and registered under cacheKey.
        int width = bounds.width();
        int height = bounds.height();
        OffscreenTarget createOffscreen = ResourceKey.lookup(renderContext, cacheKey, width, height, OffscreenTarget.class);
        if (createOffscreen == null) {
            createOffscreen = renderContext.createOffscreen(width, height);
            renderContext.registerResource(cacheKey, createOffscreen);
        }
        renderSurface.renderTo(createOffscreen, drawCallback);
        renderSurface.drawImageRect(createOffscreen, bounds.left, bounds.top, bounds.right, bounds.bottom);
    }
}

/*
 * Pairs a StaticLayout with its AxisInsets and draws these pairs from a shared static pool guarded
 * by the pool's lock. obtain takes a queued instance, or creates one through the pool's factory
 * and raises the pool's count. It then builds a layout exactly as wide as the text's desired
 * width. recycle clears each item, puts it back on the queue and empties the caller's list. The
 * size getters add the inset margins to the layout's size.
 */
package chart.axis;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.List;
import java.util.Queue;

import functional.Factory;
import observable.Clearable;
import app.state.TaskQueueState;

public final class PooledTextLayout implements Clearable {
    public static final TaskQueueState pool = new TaskQueueState(new Factory() {
        @Override
        public Object create() {
            return new PooledTextLayout();
        }
    });
    public AxisInsets axis;
    public StaticLayout layout;

    public PooledTextLayout() {
    }

    /**
     * After this, callers must drop their references, because each item has its layout and insets
     * cleared and may be handed out again.
     */
    public static void recycle(List<PooledTextLayout> list) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            PooledTextLayout item = list.get(i);
            TaskQueueState pool = PooledTextLayout.pool;
            item.clear();
            synchronized (pool.lock) {
                ((Queue) pool.queue).add(item);
            }
        }
        list.clear();
    }

    public static PooledTextLayout obtain(CharSequence charSequence, TextPaint textPaint, AxisInsets axisInsets) {
        TaskQueueState pool = PooledTextLayout.pool;
        Factory factory = (Factory) pool.handler;
        Clearable item;
        synchronized (pool.lock) {
            Object instance;
            if (((Queue) pool.queue).size() > 0) {
                instance = ((Queue) pool.queue).remove();
            } else {
                // Raised only when the factory makes a new instance; reused items leave it
                // unchanged.
                pool.count++;
                instance = factory.create();
            }
            item = (Clearable) instance;
        }
        PooledTextLayout pooledTextLayout = (PooledTextLayout) item;
        // Rounding up keeps the text on its natural lines, for example a desired width of 37.2
        // gives 38.
        int ceil = (int) Math.ceil(Layout.getDesiredWidth(charSequence, textPaint));
        pooledTextLayout.layout = new StaticLayout(charSequence, textPaint, ceil, axisInsets.alignment, 1.0f, 0.0f, false);
        pooledTextLayout.axis = axisInsets;
        return pooledTextLayout;
    }

    public final float getTextHeight() {
        return layout.getHeight();
    }

    /**
     * For top 2, text height 14 and bottom 2 this is 18; it needs a prior obtain, because clear
     * nulls both fields.
     */
    public final float getTotalHeight() {
        return axis.top + getTextHeight() + axis.bottom;
    }

    public final float getTotalWidth() {
        return (float) axis.left + layout.getWidth() + axis.right;
    }

    @Override
    public void clear() {
        layout = null;
        axis = null;
    }
}

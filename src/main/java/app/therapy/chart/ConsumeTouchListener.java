/*
 * Stateless shared touch listener that marks each touch as handled, so attached views never react
 * to touches.
 */
package app.therapy.chart;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch event.
public final class ConsumeTouchListener implements View.OnTouchListener {
    /**
     * One shared instance is enough because the listener holds no state.
     */
    public static final ConsumeTouchListener INSTANCE = new ConsumeTouchListener();

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}

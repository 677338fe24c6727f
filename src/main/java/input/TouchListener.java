package input;

import android.view.MotionEvent;

/**
 * Receives the touch and generic motion events of a chart surface; true when it used the event.
 */
public interface TouchListener {
    boolean onTouch(MotionEvent event);

    boolean onGenericMotion(MotionEvent event);
}

package annotations;

import android.graphics.Canvas;

/**
 * An annotation as its adorner layer sees it: the layer draws each selected annotation's grips and
 * selection outline through it (written from its implementer, BaseAnnotation).
 */
public interface AnnotationContainer {
    void onDrawAdorner(Canvas canvas);
}

/*
 * The test gives the line fixed values and recomputes its ends under several gravities. It then
 * checks how the controller judges visibility. The layer is 400 by 200 pixels, and both stub
 * mappers spread 0..100 over the same lengths. So x1 = 25 lands at 100 pixels, x2 = 75 at 300, and
 * y1 = 50 at 100.
 */
package annotations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.Gravity;

import com.ixvevio.charting.visuals.IxveVioSurface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import coords.AxisMapper;

/**
 * The rules the therapy charts' average and zero lines rest on: a horizontal line's ends follow
 * its gravity over the layer, and a line counts as visible unless both ends lie beyond one edge.
 */
@RunWith(RobolectricTestRunner.class)
public class HorizontalSpanAnnotationTest {

    /** A linear mapper over 0..100 laid along 0..length pixels. */
    private static AxisMapper mapper(boolean horizontal, int length) {
        // The stub reports offset 0 and no category axis, so a value v falls at v × length / 100
        // pixels.
        return new AxisMapper() {
            public double getVisibleMin() { return 0; }
            public double getVisibleMax() { return 100; }
            public boolean isCategoryAxis() { return false; }
            public boolean isHorizontal() { return horizontal; }
            public int getOffset() { return 0; }
            public int getLength() { return length; }
        };
    }

    @Test
    public void lineEndsFollowTheGravityAndVisibilityNeedsAPointOnTheLayer() {
        IxveVioSurface.AnnotationLayer layer = new IxveVioSurface.AnnotationLayer(RuntimeEnvironment.getApplication());
        layer.setBounds(0, 0, 400, 200);
        HorizontalSpanAnnotation line = new HorizontalSpanAnnotation(RuntimeEnvironment.getApplication());
        line.setX1(25.0);
        line.setX2(75.0);
        line.setY1(50.0);
        // The same coordinates object is reused across calls; each computeBounds overwrites both
        // of its points.
        AnnotationCoordinates at = new AnnotationCoordinates();

        // the default fills the layer's width, at y1's pixel
        line.computeBounds(at, layer, mapper(true, 400), mapper(false, 200));
        assertEquals(0f, at.point1.x, 0f);
        assertEquals(400f, at.point2.x, 0f);
        assertEquals(at.point1.y, at.point2.y, 0f);
        assertEquals(100f, at.point1.y, 0f);

        line.setHorizontalGravity(Gravity.LEFT);
        line.computeBounds(at, layer, mapper(true, 400), mapper(false, 200));
        // With LEFT gravity, the line runs from x1's pixel (100) to the layer's left edge (0), so
        // point1 lies to the right of point2.
        assertEquals(100f, at.point1.x, 0f);
        assertEquals(0f, at.point2.x, 0f);

        line.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        line.computeBounds(at, layer, mapper(true, 400), mapper(false, 200));
        // With CENTER_HORIZONTAL gravity, the line spans exactly x1 to x2, which is 100 to 300
        // pixels.
        assertEquals(100f, at.point1.x, 0f);
        assertEquals(300f, at.point2.x, 0f);

        line.setHorizontalGravity(Gravity.NO_GRAVITY);
        try {
            // NO_GRAVITY is outside the supported set, so the computation throws instead of
            // guessing a span.
            line.computeBounds(at, layer, mapper(true, 400), mapper(false, 200));
            fail("only left, right, centre and fill are supported");
        } catch (UnsupportedOperationException expected) {
        }

        BaseAnnotation.AnnotationRenderer<?> controller = new HorizontalSpanAnnotation.SpanController(line, true);
        // Point1 lies left of the layer, but point2 at (50, 50) is inside, so the line counts as
        // visible.
        at.point1.set(-10f, 50f);
        at.point2.set(50f, 50f);
        assertTrue(controller.containsPoint(at, layer));
        // Both ends lie below the layer's 200-pixel height, and both also lie left of x = 0, so
        // the line is not visible.
        at.point1.set(-10f, 250f);
        at.point2.set(-5f, 260f);
        assertFalse(controller.containsPoint(at, layer));
    }
}

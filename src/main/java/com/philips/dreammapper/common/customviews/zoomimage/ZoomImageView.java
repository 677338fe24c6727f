/*
 * Pinches change the shared scale and the zoom matrix, and one-finger drags add translations to
 * that matrix while zoomed; both paths end in applyZoom. At 1x applyZoom returns to FIT_CENTER;
 * above 1x it switches to MATRIX and sets a fit-to-view matrix followed by the zoom.
 */
package com.philips.dreammapper.common.customviews.zoomimage;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view the user zooms with two fingers (1x to 4x, around the pinch) and pans while
 * zoomed; the user guide shows each PDF page in one.
 */
public class ZoomImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private final Matrix zoom = new Matrix();
    private float scale = 1f;
    private float lastX;
    private float lastY;
    private final ScaleGestureDetector scaleDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The new scale is clamped to 1 to 4, and only the ratio is posted, so the matrix
                // follows the clamped value. At 3.5 with a 1.5 pinch, next is 4 rather than 5.25
                // and factor is about 1.14.
                float next = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                float factor = next / scale;
                scale = next;
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                // Resetting at 1x drops any leftover pan, so the next zoom starts from the
                // unshifted image.
                if (scale == 1f) {
                    zoom.reset();
                }
                applyZoom();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                // With two fingers, lifting pointer 0 makes pointer 1 the tracker, and lifting any
                // other pointer keeps pointer 0, so the next move's delta starts from a finger
                // that is still down.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            }
            case MotionEvent.ACTION_MOVE:
                if (scale > 1f && !scaleDetector.isInProgress()) {
                    zoom.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyZoom();
                }
                // The last position is updated even when no pan happens, so a later pan never
                // jumps by an old delta.
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        return true;
    }

    private void applyZoom() {
        if (scale == 1f) {
            setScaleType(ScaleType.FIT_CENTER);
            return;
        }
        Matrix base = new Matrix(getImageMatrix());
        setScaleType(ScaleType.MATRIX);
        base.postConcat(zoom);
        setImageMatrix(zoom.isIdentity() ? base : zoomed());
    }

    private Matrix zoomed() {
        Matrix m = new Matrix();
        if (getDrawable() != null && getWidth() > 0 && getHeight() > 0) {
            // For a 1000x500 view and a 2000x2000 drawable, fit is 0.25, which gives a 500x500
            // image shifted 250 right to center it; the zoom is then applied on top in view
            // coordinates.
            float fit = Math.min((float) getWidth() / getDrawable().getIntrinsicWidth(),
                    (float) getHeight() / getDrawable().getIntrinsicHeight());
            m.setScale(fit, fit);
            m.postTranslate((getWidth() - getDrawable().getIntrinsicWidth() * fit) / 2f,
                    (getHeight() - getDrawable().getIntrinsicHeight() * fit) / 2f);
        }
        m.postConcat(zoom);
        return m;
    }
}

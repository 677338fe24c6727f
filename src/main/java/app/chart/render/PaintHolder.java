/*
 * Gives each drawable instance its own Paint, created with the instance.
 */
package app.chart.render;

import android.graphics.Paint;

import observable.DisposableHolder;

public abstract class PaintHolder extends DisposableHolder {
    public Paint paint = new Paint();
}

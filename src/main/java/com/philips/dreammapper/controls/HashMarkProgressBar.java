/*
 * Progress bar that draws itself from two nine-patch drawables: the bar fills the whole view and
 * the notch drawable is stretched from the left edge to the progress fraction of the width.
 * Resources load in every constructor, onMeasure sizes the view to the bar's natural height, and
 * setProgress forces a redraw through onDraw.
 */
package com.philips.dreammapper.controls;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.philips.sleepmapper.root.R;

public class HashMarkProgressBar
        extends ProgressBar
{
    private NinePatchDrawable barDrawable;
    private NinePatchDrawable notchDrawable;
    private Bitmap notchBitmap;
    private Rect barBounds;
    private Rect notchBounds;

    private void loadResources()
    {
        Resources resources = getResources();
        notchBitmap = BitmapFactory.decodeResource( resources, R.drawable.progress_bar_notch );
        barDrawable = (NinePatchDrawable)resources.getDrawable( R.drawable.progress_bar );
        notchDrawable = (NinePatchDrawable)resources.getDrawable( R.drawable.progress_bar_notch );

        barBounds = new Rect();
        notchBounds = new Rect();
    }

    public HashMarkProgressBar( Context context )
    {
        super( context );
        loadResources();
    }

    public HashMarkProgressBar( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        loadResources();
    }

    public HashMarkProgressBar( Context context, AttributeSet attrs, int defStyle )
    {
        super( context, attrs, defStyle );
        loadResources();
    }

    /**
     * invalidate schedules onDraw so the notch width follows the new value.
     */
    public synchronized void setProgress( int progress )
    {
        super.setProgress( progress );
        invalidate();
    }

    /**
     * Frees the decoded notch bitmap once the view leaves the window.
     */
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        notchBitmap.recycle();
    }

    /**
     * Height is always the bar drawable's intrinsic height, whatever the parent asks.
     */
    protected void onMeasure( int widthMeasureSpec, int heightMeasureSpec )
    {
        int width = MeasureSpec.getSize( widthMeasureSpec );

        setMeasuredDimension(
                measureSize( MeasureSpec.getMode( widthMeasureSpec ), width ),
                barDrawable.getIntrinsicHeight() );
    }

    /**
     * Maps progress onto 0..1 of max; a max of 0 or less gives 0 instead of dividing by zero. For
     * max 4 and progress 3 the result is 0.75.
     */
    private float getFraction( int progress )
    {
        return getMax() > 0 ? (float)progress / (float)getMax() : 0f;
    }

    /**
     * EXACTLY and AT_MOST both take the offered width; UNSPECIFIED falls back to 30 pixels.
     */
    private int measureSize( int mode, int width )
    {
        int result;

        if( mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST ) {
            result = width;
        } else {
            result = 30;
        }
        return result;
    }

    synchronized protected void onDraw( Canvas canvas )
    {
        int width = getWidth();
        int height = getHeight();
        float fraction = getFraction( getProgress() );

        barBounds.set( 0, 0, width, height );
        barDrawable.setBounds( barBounds );
        barDrawable.draw( canvas );

        // Example: a 400-pixel-wide view at fraction 0.75 gives a 300-pixel notch; the cast
        // truncates toward zero.
        width = (int)(fraction * width);

        // The notch keeps its own intrinsic height and starts at the top, rather than using the
        // view's height.
        notchBounds.set( 0, 0, width, notchDrawable.getIntrinsicHeight() );
        notchDrawable.setBounds( notchBounds );
        notchDrawable.draw( canvas );
    }
}

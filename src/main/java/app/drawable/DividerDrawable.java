/*
 * Fills its bounds with a solid colour read from the theme, and forces its height to the theme's
 * divider height whatever bottom it is given.
 */
package app.drawable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.philips.sleepmapper.root.R;

public class DividerDrawable extends Drawable {

    /**
     * The order matters: the constructor reads the height at index 0 and the colour at index 1.
     */
    public static final int[] DIVIDER_ATTRS = {
        android.R.attr.dividerHeight,
        com.philips.sleepmapper.root.R.attr.uidSeparatorContentNormalBackgroundColor
    };

    public int dividerHeight;

    public final Paint dividerPaint;

    public DividerDrawable(Context context) {
        TypedArray styledAttributes = context.obtainStyledAttributes(DIVIDER_ATTRS);
        // A theme without dividerHeight gives a height of 1 pixel.
        dividerHeight = styledAttributes.getDimensionPixelSize(0, 1);
        Object lock = f2.a_2.a;
        // Without the colour attribute, the colour resource read through ContextCompat is used
        // instead.
        int dividerColor = styledAttributes.getColor(1, androidx.core.content.ContextCompat.getColor(context, R.color.uid_gray_level_75));

        dividerPaint = new Paint();
        dividerPaint.setColor(dividerColor);

        // The TypedArray is recycled only after both values have been read from it.
        styledAttributes.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(getBounds(), dividerPaint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // The bottom passed in is ignored: top 10 with a divider height of 2 gives bottom 12.
        super.setBounds(left, top, right, top + dividerHeight);
    }
}

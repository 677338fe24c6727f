/*
 * Draws a text string centred in its bounds with a TextPaint, sized through setTextSize and
 * coloured through setTextColor. getConstantState copies the current fields into a TextIconState,
 * and newDrawable rebuilds an instance from it with its own paint and bounds copies. The colour
 * follows the drawable state through onStateChange, and mutate detaches the state object once.
 */
package app.drawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.TypedValue;

public class TextIconDrawable extends Drawable {

    /**
     * Carries what newDrawable needs to rebuild the drawable; it is filled by getConstantState,
     * not by its constructor alone.
     */
    public static final class TextIconState extends ConstantState {
        public int changingConfigurations;
        
        public ColorStateList textColor;
        public Rect bounds;
        public String text;
        public int textSize;
        public TextPaint textPaint;
        public Context context;
        
        /**
         * Copies field references, not the objects behind them; a null argument leaves every field
         * at its default.
         */
        public TextIconState(TextIconState textIconState) {
            if (textIconState != null) {
                changingConfigurations = textIconState.changingConfigurations;
                context = textIconState.context;
                text = textIconState.text;
                textPaint = textIconState.textPaint;
                textSize = textIconState.textSize;
                textColor = textIconState.textColor;
                bounds = textIconState.bounds;
            }
        }

        @Override
        public int getChangingConfigurations() {
            return changingConfigurations;
        }

        @Override
        public Drawable newDrawable() {
            return new TextIconDrawable(this);
        }

        @Override
        public Drawable newDrawable(Resources res) {
            // The Resources argument is ignored; the rebuilt drawable uses the stored context.
            return newDrawable();
        }
        
    }
    
    public Context context;

    public TextIconState constantState;
    
    public boolean mutated;

    public TextPaint textPaint;
    public ColorStateList textColor;

    public String text;
    public Rect textBounds = new Rect();
    public Rect measuredBounds;

    /**
     * Used by newDrawable; fields are copied from the constant state.
     */
    private TextIconDrawable(TextIconState state) {
        // The state is copied into a fresh TextIconState and the paint and bounds are duplicated,
        // so the new drawable can change them without touching the source.
        this.constantState = new TextIconState(state);
        this.context = state.context;
        this.text = state.text;
        this.textPaint = new TextPaint(state.textPaint);
        this.textColor = state.textColor;
        this.measuredBounds = new Rect(state.bounds);
        setBounds(measuredBounds);
    }

    public TextIconDrawable(Context context, String text, Typeface typeface) {
        this.context = context;
        this.text = text;
        // An empty state is created here and is only filled when getConstantState is called.
        constantState = new TextIconState(null);

        textPaint = new TextPaint();
        measuredBounds = new Rect();
        // White is the default until setTextColor replaces it; the measured bounds stay empty
        // until setTextSize runs.
        textColor = ColorStateList.valueOf(0xFFFFFFFF);

        textPaint.setTypeface(typeface);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setUnderlineText(false);

        textPaint.setColor(textColor.getColorForState(getState(), textColor.getDefaultColor()));
        textPaint.setAntiAlias(true);
    }
    
    public TextIconDrawable setTextSize(int textSize) {
        // The size is taken in dp and truncated to whole pixels.
        int textSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                textSize,
                context.getResources().getDisplayMetrics());
        textPaint.setTextSize(textSizePx);
        // text must be non-null; its measured box is then padded so neither side is smaller than
        // the pixel size.
        textPaint.getTextBounds(text, 0, text.length(), measuredBounds);
        if (textSizePx > measuredBounds.width()) {
            // The extra space is split with the odd pixel on the right: size 24 and width 15 give
            // extra 9, left moved by 4, right by 5, width 24.
            int extraWidth = textSizePx - measuredBounds.width();
            int leftPad = extraWidth / 2;
            measuredBounds.left -= leftPad;
            measuredBounds.right += extraWidth - leftPad;
        }
        if (textSizePx > measuredBounds.height()) {
            // Height is padded the same way, with the odd pixel at the bottom.
            int extraHeight = textSizePx - measuredBounds.height();
            int topPad = extraHeight / 2;
            measuredBounds.top -= topPad;
            measuredBounds.bottom += extraHeight - topPad;
        }
        // Returns this so the setters can be chained.
        setBounds(measuredBounds);
        invalidateSelf();
        return this;
    }

    public TextIconDrawable setTextColor(int textColor) {
        // A single-colour list, so later state changes keep this colour.
        this.textColor = ColorStateList.valueOf(textColor);
        textPaint.setColor(this.textColor.getColorForState(getState(), this.textColor.getDefaultColor()));
        invalidateSelf();
        return this;
    }

    @Override
    public int getChangingConfigurations() {
        // Merges the platform's changing configurations with those recorded in the state.
        return super.getChangingConfigurations() | constantState.changingConfigurations;
    }

    @Override
    public ConstantState getConstantState() {
        // Copies this drawable's changing configurations, context, text, paint, colours and
        // measured bounds into the state before handing the state out.
        constantState.changingConfigurations = super.getChangingConfigurations();
        constantState.context = context;
        constantState.text = text;
        constantState.textPaint = textPaint;
        constantState.textColor = textColor;
        // These are shared references; newDrawable is what copies the paint and bounds.
        constantState.bounds = measuredBounds;
        return constantState;
    }
    
    @Override
    public void clearColorFilter() {
        textPaint.setColorFilter((ColorFilter) null);
    }

    @Override
    public void draw(Canvas canvas) {
        // Only the first character is measured, so text needs at least one character here.
        textPaint.getTextBounds(text, 0, 1, textBounds);
        // The glyph is centred vertically and the baseline is shifted by its bottom. For example,
        // bounds height 40, glyph height 20 and bottom 2 give glyphTop = 10 and a baseline at 28.
        // Horizontal centring comes from the CENTER alignment set on the paint.
        float glyphTop = (((float) getBounds().height()) - ((float) textBounds.height())) / 2.0f;
        float baseline = ((glyphTop + ((float) textBounds.height())) - ((float) textBounds.bottom));
        canvas.drawText(text, ((float) getBounds().width()) / 2.0f, baseline, textPaint);
    }

    @Override
    public int getIntrinsicHeight() {
        // Both intrinsic sizes are zero until setTextSize has measured the text.
        return measuredBounds.height();
    }

    @Override
    public int getIntrinsicWidth() {
        return measuredBounds.width();
    }
    
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isStateful() {
        // Returning true lets the framework deliver state changes to onStateChange.
        return true;
    }

    @Override
    public Drawable mutate() {
        if (!mutated && super.mutate() == this) {
            // Runs at most once; the copy keeps later getConstantState writes off a state that
            // other drawables may share.
            constantState = new TextIconState(constantState);
            mutated = true;
        }
        return this;
    }

    @Override
    public boolean onStateChange(int[] iArr) {
        // The array argument is not read, since getState() already holds the new state; returning
        // true asks for a redraw.
        textPaint.setColor(textColor.getColorForState(getState(), textColor.getDefaultColor()));
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int i) {
        // Alpha goes to the paint only.
        textPaint.setAlpha(i);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        textPaint.setColorFilter(colorFilter);
    }
}

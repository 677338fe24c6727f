/*
 * One box of a digit entry view: a frame holding a centred TextView and, optionally, an underline
 * view along the bottom. The constructor reads every setting from the OtpStyleables attribute
 * array and applies the background, text colour, size and optional asset typeface before adding
 * the child views. focusedBackgroundResId and fillColor are read here but only stored, and setText
 * later changes nothing but the TextView's text.
 */
package app.otp;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.philips.sleepmapper.root.R;

import res.ResourceColors;

import kotlin.jvm.internal.Intrinsics;

import styleable.OtpStyleables;

public final class OtpDigitsLayout extends FrameLayout {
    public int fillColor;
    public int focusedBackgroundResId;
    public TextView textView;
    public View underline;

    public final void setText(String value) {
        // A null value throws from the Intrinsics check before the TextView is touched.
        Intrinsics.checkNotNullParameter(value, "value");
        TextView textView = this.textView;
        if (textView != null) {
            if (textView == null) {
                return;
            }
            textView.setText(value);
        }
    }

    public OtpDigitsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray it = getContext().obtainStyledAttributes(attrs, OtpStyleables.OTP_TEXT_VIEW);
        Intrinsics.checkNotNullExpressionValue(it, "context.obtainStyledAttr… R.styleable.OtpTextView)");
        // The defaults are converted from dp to pixels for the current display, 2 dp for underline
        // height and 20 dp for text size; at a display density of 2.0 that is 4 px and 40 px.
        int defaultUnderlineHeight = (int) TypedValue.applyDimension(1, 2.0f, getContext().getResources().getDisplayMetrics());
        int defaultTextSize = (int) TypedValue.applyDimension(1, 20.0f, getContext().getResources().getDisplayMetrics());
        Resources resources = getContext().getResources();
        ThreadLocal<TypedValue> typedValueCache = ResourceColors.TYPED_VALUE_CACHE;
        int textColor = it.getColor(0, ResourceColors.ColorLookup.getColor(resources, R.color.about_page_fill_color, null));
        final float underlineHeight = it.getDimension(4, defaultUnderlineHeight);
        // The uniform margin defaults to 0 dp, which is 0 px on any display, while the four side
        // margins default to 2 px because their defaults are raw pixel values.
        final float underlineMarginStart = it.getDimension(6, (int) TypedValue.applyDimension(1, 0, getContext().getResources().getDisplayMetrics()));
        final float underlineMarginBottom = it.getDimension(7, 2.0f);
        final float underlineMarginEnd = it.getDimension(9, 2.0f);
        final float underlineMarginStartDefault = it.getDimension(8, 2.0f);
        final float underlineMarginTopDefault = it.getDimension(10, 2.0f);
        boolean underlineShow = it.getBoolean(2, false);
        float textSize = it.getDimension(26, defaultTextSize);
        String typefaceAsset = it.getString(27);
        int background = it.getResourceId(20, ResourceColors.ColorLookup.getColor(getContext().getResources(), R.color.transparent, null));
        // When the focused background attribute is missing, the normal background is used in its
        // place.
        this.focusedBackgroundResId = it.getResourceId(21, background);
        this.fillColor = it.getColor(1, ResourceColors.ColorLookup.getColor(getContext().getResources(), R.color.about_page_fill_color, null));
        setBackgroundResource(background);
        // Both dimensions match the parent and gravity 17 centres the text, so the TextView fills
        // the box with its text in the middle.
        FrameLayout.LayoutParams fullParams = new FrameLayout.LayoutParams(-1, -1);
        fullParams.gravity = 17;
        textView = new TextView(getContext());
        textView.setGravity(17);
        // A typeface asset that fails to load is logged, and the TextView keeps its default
        // typeface.
        if (typefaceAsset != null) {
            try {
                Typeface typefaceFromAsset = Typeface.createFromAsset(getContext().getAssets(), typefaceAsset);
                TextView textView = this.textView;
                if (textView != null) {
                    textView.setTypeface(typefaceFromAsset);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        TextView textView2 = this.textView;
        if (textView2 != null) {
            textView2.setTextColor(textColor);
        }
        TextView textView3 = this.textView;
        if (textView3 != null) {
            // Unit 0 takes the size as pixels, which matches getDimension because it already
            // returns pixels.
            textView3.setTextSize(0, textSize);
        }
        addView(this.textView, fullParams);
        if (underlineShow) {
            // Example: with the uniform margin unset (0), left takes index 8, right 9, bottom 7
            // and top 10, each 2 px by default; with the uniform margin at 6 px, all four sides
            // become 6.
            FrameLayout.LayoutParams underlineParams = new FrameLayout.LayoutParams(-1, (int) underlineHeight);
            // Gravity 80 pins the underline to the bottom edge of the box.
            underlineParams.gravity = 80;
            // A non-zero uniform margin overrides the individual side margins.
            underlineParams.leftMargin = (int) (underlineMarginStart == 0.0f ? underlineMarginStartDefault : underlineMarginStart);
            underlineParams.rightMargin = (int) (underlineMarginStart == 0.0f ? underlineMarginEnd : underlineMarginStart);
            underlineParams.bottomMargin = (int) (underlineMarginStart == 0.0f ? underlineMarginBottom : underlineMarginStart);
            underlineParams.topMargin = (int) (underlineMarginStart == 0.0f ? underlineMarginTopDefault : underlineMarginStart);
            underline = new View(getContext());
            addView(underline, underlineParams);
        }
        // The attribute array is recycled only after the last read, since reading from it after
        // recycling is not allowed.
        it.recycle();
    }
}

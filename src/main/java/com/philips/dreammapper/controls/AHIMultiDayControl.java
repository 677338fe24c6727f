/*
 * Draws a bar chart of AHI values for a run of day records. Each record gets one bar in a column
 * laid out from the right edge, with its day of month printed underneath. setValues stores the
 * records and computes an axis maximum, rounded up to a multiple of five, before requesting a
 * redraw. onDraw then uses that maximum and the selected index to draw four horizontal bands, the
 * 0 and maximum labels, the bars and the day labels. Layout sizes come from dimension resources
 * loaded in init, and the selected record's bar is filled with a separate blue paint.
 */
package com.philips.dreammapper.controls;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.philips.sleepmapper.root.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.DayRecord;
import unnamed.GraphController;
import unnamed.Logger;

public class AHIMultiDayControl extends View implements GraphController {

    /**
     * Layout sizes are static, so every instance shares them, and each construction reloads them
     * from dimension resources in init.
     */
    private static int letterHeight;
    private static int labelAreaHeight;

    private static int rightMargin;
    private static int leftMargin;
    private static int rightMarginOffset;
    private static int controlHeightScale;
    private static int topOffset;
    private static int xGraphLines;
    private static int xGraphMinLabel;
    private static int blockWidthAdjustment;

    private Context context;

    private Paint labelPaint;
    private Paint textPaint;
    private Paint selectedPaint;
    private Rect barRect;
    /**
     * Position in values of the bar drawn with selectedPaint; 0 is the first record, which sits in
     * the rightmost column.
     */
    private int selectedIndex;
    /**
     * Divisor for bar heights; it equals maxValue once computeMaxValue has run and is 0 before the
     * first setValues, while values is still empty.
     */
    private float scaleMax = 0.0f;
    private List<DayRecord> values = null;
    private int maxValue = 0;


    public AHIMultiDayControl(Context context) {
        super(context);
        this.init(context);
    }

    public AHIMultiDayControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public AHIMultiDayControl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context);
    }

    /**
     * Finds the largest parsed AHI, truncated to an int, and rounds it to the next multiple of
     * five with a margin. A peak of 12.4 becomes 12, then 12 / 5 * 5 + 5 = 15; a peak of exactly
     * 10 also gives 15; an empty list or all-zero values give 5.
     */
    private void computeMaxValue() {
        float max = 0;
        for (int i = 0; i < values.size(); i++) {
            DayRecord dayRec = values.get(i);
            float eventVal;
            try {
                // AHI strings may use ':' as the decimal separator, so it is swapped for '.'
                // before parsing; an unparsable value is logged and counted as 0.
                eventVal = Float.valueOf(dayRec.getSummary().getAhiValue().replace(":", "."));
            } catch (Exception e) {
                Logger.error("SM-Detail", e.getMessage());
                eventVal = 0;
            }
            if (eventVal > max) {
                // Truncating here means a peak below 1 leaves max at 0 and falls into the default
                // of 5.
                max = (int) eventVal;
            }
        }
        if (max == 0) {
            maxValue = 5;
        } else {
            // max already holds a whole number, so ceil has no effect; the integer division floors
            // it to a multiple of five, and the extra 5 keeps the peak below the top line.
            max = (int) Math.ceil(max) / 5 * 5 + 5;
            maxValue = (int) max;
        }
        scaleMax = maxValue;
    }

    /**
     * Each dimension takes the parent's size under AT_MOST or EXACTLY and falls back to 30 px when
     * unconstrained.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int preferredWidth = 30;

        // Determine the width of the View
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int width;
        int height;

        //Measure Height
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        switch (widthSpecMode) {
            case MeasureSpec.UNSPECIFIED:
                width = preferredWidth;
                break;

            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                width = widthSpecSize;
                break;

            default:
                width = preferredWidth;
                break;
        }
        //Measure Height
        int preferredHeight = preferredWidth;
        switch (heightSpecMode) {
            case MeasureSpec.UNSPECIFIED:
                height = preferredHeight;
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                height = heightSpecSize;
                break;

            default:
                height = preferredHeight;
                break;
        }

        setMeasuredDimension(width, height);
    }

    /**
     * Loads the shared sizes and builds three paints. textPaint (white) draws the outer lines,
     * axis labels, unselected bars and day labels. labelPaint (lighter) draws the inner grid
     * lines, and selectedPaint fills the selected bar. values starts empty, so onDraw can run
     * before setValues.
     */
    private void init(Context context) {
        this.context = context;
        barRect = new Rect();
        Resources resources = getResources();

        letterHeight = (int) resources.getDimension(R.dimen.sleep_graph_letter_height);
        // The label area below the plot is two letter heights tall.
        labelAreaHeight = (int) letterHeight * 2;
        controlHeightScale = (int) resources.getDimension(R.dimen.sleep_graph_control_height_scale);
        leftMargin = (int) resources.getDimension(R.dimen.sleep_graph_left_margin);
        rightMargin = (int) resources.getDimension(R.dimen.sleep_graph_right_margin);
        rightMarginOffset = (int) resources.getDimension(R.dimen.sleep_graph_right_margin_offset);
        xGraphLines = (int) resources.getDimension(R.dimen.sleep_graph_x_graph_lines);
        xGraphMinLabel = (int) resources.getDimension(R.dimen.sleep_graph_x_graph_min_label);
        topOffset = (int) resources.getDimension(R.dimen.sleep_graph_top_offset);
        blockWidthAdjustment = (int) resources.getDimension(R.dimen.sleep_graph_block_width_adjustment);
        int textSize = (int) resources.getDimension(R.dimen.graphFontSize);

        this.textPaint = new Paint();
        this.textPaint.setColor(ContextCompat.getColor(context, R.color.white));
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTypeface(AppUtils.getTypeface(context, "fonts/CentraleSans-Book.ttf"));

        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setTextSize(textSize);
        this.textPaint.setTextAlign(Paint.Align.CENTER);

        this.labelPaint = new Paint();
        this.labelPaint.setColor(ContextCompat.getColor(context, R.color.light_white));
        this.labelPaint.setTypeface(AppUtils.getTypeface(context, "fonts/CentraleSans-Book.ttf"));
        this.labelPaint.setAntiAlias(true);

        this.labelPaint.setStyle(Paint.Style.FILL);
        this.labelPaint.setTextSize(textSize);
        this.labelPaint.setTextAlign(Paint.Align.CENTER);

        selectedPaint = new Paint();
        selectedPaint.setAntiAlias(true);
        selectedPaint.setDither(true);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setTypeface(AppUtils.getTypeface(context, "fonts/CentraleSans-Medium.otf"));
        selectedPaint.setTextSize(letterHeight - 3);
        selectedPaint.setColor(ContextCompat.getColor(context, R.color.selected_bar_blue));
        selectedPaint.setTextAlign(Paint.Align.CENTER);

        values = new ArrayList<DayRecord>();

    }

    /**
     * The index is matched against record positions in onDraw, so an index outside the list
     * highlights no bar.
     */
    @Override
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (values == null)
            return;

        float measureScale = getResources().getDisplayMetrics().density;
        // The height scale is multiplied by screen density, and that many pixels are left below
        // endY, the baseline of the day labels.
        int scaleInt = (int) (controlHeightScale * measureScale);


        int endX = getWidth() - AppUtils.dpToPx(context, rightMargin);
        int endY = getHeight() - scaleInt;
        int elements = values.size();
        // The width up to endX is split into seven columns, each narrowed by blockWidthAdjustment.
        int blockWidth = endX / 7 - blockWidthAdjustment;

        this.textPaint.setStyle(Paint.Style.FILL);
        int controlColumnArea = labelAreaHeight;
        // The plot is four equal bands above the label area; for example, endY 500 with a 40 px
        // label area gives bands of 115 px.
        float controlPlotArea = (endY - controlColumnArea) / 4.0f;

        int labelBaseLine = endY - controlColumnArea + topOffset;
        // The zero line is pushed down by topOffset, and the bottom line sits 1 px below it so
        // bars end on it.
        float plotBottomLine = labelBaseLine + 1;

        // Outer lines use textPaint, while the three inner grid lines use the dimmer labelPaint.
        canvas.drawLine(xGraphLines, plotBottomLine, endX, plotBottomLine, this.textPaint);

        canvas.drawLine(xGraphLines, labelBaseLine - controlPlotArea, endX, labelBaseLine - controlPlotArea, this.labelPaint);

        canvas.drawLine(xGraphLines, labelBaseLine - controlPlotArea * 2, endX, labelBaseLine - controlPlotArea * 2, this.labelPaint);

        canvas.drawLine(xGraphLines, labelBaseLine - 3 * controlPlotArea, endX, labelBaseLine - 3 * controlPlotArea, this.labelPaint);
        float controlTopLine = labelBaseLine - controlPlotArea * 4;
        canvas.drawLine(xGraphLines, controlTopLine, endX, controlTopLine, this.textPaint);


        canvas.drawText(Integer.toString(0), xGraphMinLabel, labelBaseLine + ((float) (letterHeight) / 2), this.textPaint);
        // The maximum label sits at the top line's height without topOffset, then moves down by 10
        // dp.
        canvas.drawText(Integer.toString(maxValue), xGraphMinLabel, endY - controlColumnArea - (controlPlotArea * 4) + (int) (10 * measureScale), this.textPaint);


        int maxScale = maxValue;
        // Bars are laid out from the right edge, the first record being the rightmost
        for (int i = 0; i < values.size(); i++) {
            DayRecord record = values.get(i);
            float aHIval = 0;
            try {
                aHIval = (Float.valueOf(record.getSummary().getAhiValue().replace(":", ".")));
            } catch (Exception e) {
                Logger.error("SM-Detail", e.getMessage());
            }

            if (aHIval != 0) {
                // Values above the axis maximum are clamped to it, so a bar never rises past the
                // top line.
                if (aHIval > scaleMax) {
                    aHIval = maxScale;
                }

                // Height is aHIval / scaleMax of the span between the bottom and top lines; AHI 6
                // on a scale of 15 over 461 px gives about 184 px. Heights under 1 px are raised
                // to 1 so small values stay visible.
                float controlHeight = (plotBottomLine - controlTopLine) * aHIval / scaleMax;
                if (controlHeight > 0 && controlHeight < 1)
                    controlHeight = 1;
                Paint paint;
                // Both branches reduce to i == selectedIndex.
                if (i == 0 && selectedIndex == 0) {
                    paint = selectedPaint;
                } else if (selectedIndex != 0 && i == selectedIndex)
                    paint = selectedPaint;
                else
                    paint = textPaint;

                paint.setStyle(Paint.Style.FILL);
                // Record i takes the i-th column counted leftward from endX. Its right edge is
                // blockWidth * i left of endX, less 10 dp, and its left edge is one more
                // blockWidth further, shifted by the margin resources.
                barRect.set(endX + leftMargin - blockWidth * (i + 1) - rightMargin - rightMarginOffset, (int) (plotBottomLine - controlHeight), endX - blockWidth * i - (int) (10 * measureScale), (int) plotBottomLine);
                canvas.drawRect(barRect, paint);
            }

            textPaint.setStyle(Paint.Style.FILL);
            // The day label is centred on its column, moved 5 px left, and is drawn even when no
            // bar was; endX 700, blockWidth 100 and i 1 give x 545.
            canvas.drawText(Integer.toString(values.get(i).getDate().getDayOfMonth()), endX - blockWidth * (i + 1) - 5 + (blockWidth / 2.0f), endY, textPaint);
        }
    }

    /**
     * Keeps the caller's list without copying it, recomputes the axis maximum, then requests a
     * redraw; computeMaxValue iterates the list, so it must not be null.
     */
    public void setValues(List<DayRecord> dragValues) {
        values = dragValues;
        computeMaxValue();
        invalidate();
    }

}

/*
 * Draws a seven-column bar chart of daily usage durations. It shows five horizontal guide lines, a
 * zero label, a top label and each day's day-of-month underneath. setValues stores the records,
 * computeMaxValue turns the largest duration into an even axis top, and onDraw scales each bar
 * against it and rebuilds blockRects with one touch rectangle per record, which other code reads
 * through getBlockRects. The record list and the layout dimensions are static, so all instances
 * share them and each constructor's init resets them. setSelectedDay picks which bar is filled
 * with the highlight paint.
 */
package com.philips.dreammapper.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.philips.sleepmapper.root.R;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import unnamed.AppUtils;
import unnamed.DayRecord;
import unnamed.GraphController;
import unnamed.Logger;

public class TherapyMultiDayControl extends View implements GraphController {

    /**
     * Shared by all instances; setValues replaces it and init resets it to an empty list.
     */
    private static List<DayRecord> dayList;

    /**
     * Touch rectangles in the same order as dayList, cleared and refilled on every draw, so they
     * describe only the most recent layout.
     */
    private static ArrayList<Rect> blockRects;

    private static int labelSpace;
    private static int letterHeight;
    private static int leftMargin;
    private static int rightMargin;
    private static int rightMarginOffset;
    private static int controlHeightScale;
    private static int xGraphLines;
    private static int topOffset;
    private static int xGraphMinLabel;
    private static int blockWidthAdjustment;

    /**
     * Index into dayList of the highlighted bar; it defaults to 0, so the first record is
     * highlighted until setSelectedDay is called.
     */
    private int selectedIndex;
    /**
     * Axis top in whole units, even and at least 2 once computeMaxValue has run.
     */
    private int yMax =0;
    private int labelValue =0;
    private float maxValue = 0;

    private Paint textPaint;
    private Paint lightTextPaint;
    private Paint barPaint;

    private Rect labelRect;
    private Rect barRect;

    private Context context;

    public TherapyMultiDayControl(Context context) {
        super(context);
        init(context);
    }

    public TherapyMultiDayControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TherapyMultiDayControl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Durations such as "7:30" are read as decimals by replacing the colon, giving 7.30, and
     * values that fail to parse count as 0. The running maximum is truncated to an int and then
     * raised to the next even number strictly above it: 7.30 becomes 7 and then 8, 6.45 becomes 6
     * and then 8, and an all-zero or empty list gives 2.
     */
    private void computeMaxValue() {
        float newMaxValue = 0;
        for (int i = 0; i < dayList.size(); i++) {
            DayRecord record = dayList.get(i);
            float currentValue = 0;
            try {
                currentValue = Float.valueOf(record.getUsage().getDuration().replace(":","."));
            } catch (Exception e) {
                /*if empty, the value will be set to zero because initial value is set to 0.*/
            } finally {
                // The finally block also runs after a parse failure, when currentValue is still 0
                // and so never replaces the maximum.
                if (currentValue > newMaxValue)
                    newMaxValue = (int) (currentValue);
            }
        }

        /*to get big label for y-axis, the newMaxValue should be divisible by 2.*/
        if (newMaxValue == 0)
            newMaxValue = 2;
        else if (((int) Math.floor(newMaxValue)) % 2 == 0)
            newMaxValue = ((int) Math.floor(newMaxValue)) + 2;
        else {
            newMaxValue = ((int) Math.floor(newMaxValue)) + 1;
        }

        yMax = (int) newMaxValue;
        maxValue = yMax;
    }

    /**
     * Takes the parent's size for AT_MOST and EXACTLY; with UNSPECIFIED the view asks for 30
     * pixels.
     */
    private int resolveDimension(int measureSpecMode, int measureSpecSize) {
        switch (measureSpecMode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                return measureSpecSize;
            case MeasureSpec.UNSPECIFIED:
            default:
                return 30;
        }
    }

    public static List<DayRecord> getDayList() {
        return dayList;
    }

    public static ArrayList<Rect> getBlockRects() {
        return blockRects;
    }

    /**
     * Every constructor runs this, so creating any instance clears the shared blockRects and
     * dayList and reloads the shared dimensions.
     */
    private void init(Context context) {
        this.context = context;
        blockRects = new ArrayList<Rect>();

        // labelSpace, two letter heights, is the band kept under the baseline for the day numbers.
        letterHeight = (int) getResources().getDimension(R.dimen.sleep_graph_letter_height);
        labelSpace = letterHeight * 2;
        controlHeightScale = (int) getResources().getDimension(R.dimen.sleep_graph_control_height_scale);
        leftMargin = (int) getResources().getDimension(R.dimen.sleep_graph_left_margin);
        rightMargin = (int) getResources().getDimension(R.dimen.sleep_graph_right_margin);
        rightMarginOffset = (int) getResources().getDimension(R.dimen.sleep_graph_right_margin_offset);
        xGraphLines = (int) getResources().getDimension(R.dimen.sleep_graph_x_graph_lines);
        xGraphMinLabel = (int) getResources().getDimension(R.dimen.sleep_graph_x_graph_min_label);
        topOffset = (int) getResources().getDimension(R.dimen.sleep_graph_top_offset);
        blockWidthAdjustment = (int) getResources().getDimension(R.dimen.sleep_graph_block_width_adjustment);
        int textSize = (int) getResources().getDimension(R.dimen.graphFontSize);

        // textPaint draws the baseline, the top line, the labels and unselected bars;
        // lightTextPaint draws the three inner guide lines; barPaint fills the selected bar.
        textPaint = new Paint();
        textPaint.setColor(ContextCompat.getColor(context, R.color.white));
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(AppUtils.getTypeface(context, "fonts/CentraleSans-Book.ttf"));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        lightTextPaint = new Paint();
        lightTextPaint.setColor(ContextCompat.getColor(context, R.color.light_white));
        lightTextPaint.setTypeface(AppUtils.getTypeface(context, "fonts/CentraleSans-Book.ttf"));
        lightTextPaint.setAntiAlias(true);
        lightTextPaint.setStyle(Paint.Style.FILL);
        lightTextPaint.setTextSize(textSize);
        lightTextPaint.setTextAlign(Paint.Align.CENTER);

        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setDither(true);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setTypeface(AppUtils.getTypeface(context, "fonts/CentraleSans-Medium.otf"));
        barPaint.setTextSize(letterHeight);
        barPaint.setColor(ContextCompat.getColor(context, R.color.selected_bar_blue));
        barPaint.setTextAlign(Paint.Align.CENTER);

        dayList = new ArrayList<DayRecord>();
    }

    /**
     * Only stores the index and schedules a redraw; the index is not range-checked, so a value
     * outside dayList leaves every bar unhighlighted.
     */
    @Override
    public void setSelectedDay(int index) {
        this.selectedIndex = index;
        invalidate();
    }

    /**
     * Splits on colons and needs at least two integer tokens, otherwise it throws. maxObjects
     * appears in both numerator and denominator and cancels, so the result is (first * 60 +
     * second) / 60: "7:30" gives 450 / 60 = 7.5. A maxObjects of 0 gives NaN.
     */
    public float parseTimeFraction(String source, float maxObjects) {
        StringTokenizer tokenizer = new StringTokenizer(source, ":");
        ArrayList<String> objects = new ArrayList<String>();
        while (tokenizer.hasMoreElements()) {
            objects.add(tokenizer.nextElement().toString());
        }
        int minutes = Integer.parseInt(objects.get(0));
        int seconds = Integer.parseInt(objects.get(1));
        int totalAmount = minutes * 60 + seconds;
        float fractionGraph = totalAmount * maxObjects
                / (maxObjects * 60);
        return fractionGraph;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (dayList == null) return;

        // width excludes the right margin converted from dp, and height excludes a density-scaled
        // strip at the bottom; w is the part of width to the right of the y labels.
        float scale = getResources().getDisplayMetrics().density;
        int width = getWidth() - AppUtils.dpToPx(context, rightMargin);
        int height = getHeight() - (int) (controlHeightScale * scale);
        int w = width - xGraphLines;

        // one column per day of the week: touch areas use the graph width, bars the full width
        int blockSize = w / 7;
        int len = dayList.size();
        int barIncX = width / 7 - blockWidthAdjustment;

        // Cleared before refilling so each draw leaves exactly one rectangle per record.
        if (!blockRects.isEmpty()) {
            blockRects.clear();
        }

        textPaint.setStyle(Paint.Style.FILL);

        // The plot height above the label band is split into four equal gaps d. baseY sits
        // topOffset below the band's top edge, and centerY, one pixel lower, is the line the bars
        // stand on.
        float d = (float) (height - labelSpace) / 4f;
        float baseY = height - labelSpace + topOffset;
        float centerY = baseY + 1;

        // The baseline and the top line use the solid textPaint; the three lines between them use
        // the lighter paint.
        canvas.drawLine(xGraphLines, centerY, width, centerY, textPaint);
        canvas.drawLine(xGraphLines, baseY - d, width, baseY - d,
                lightTextPaint);
        canvas.drawLine(xGraphLines, baseY - d * 2, width, baseY - d * 2,
                lightTextPaint);
        canvas.drawLine(xGraphLines, baseY - d * 3, width, baseY - d * 3,
                lightTextPaint);
        float topY = baseY - d * 4;
        canvas.drawLine(xGraphLines, topY, width, topY,
                textPaint);

        // labelValue stays 0, so the bottom label reads 0; the top label reads yMax and is drawn
        // 10 dp below the top line.
        canvas.drawText(Integer.toString(labelValue), xGraphMinLabel, baseY
                        + letterHeight / 2f, textPaint);
        int labelOffset = (int) (10 * scale);
        canvas.drawText(Integer.toString(yMax),
                xGraphMinLabel, (float) height - (float) labelSpace - d * 4
                        + labelOffset, textPaint);

        // Index 0 is drawn in the rightmost column, and each higher index moves one column left.
        for (int i = 0; i < dayList.size(); i++) {
            DayRecord record = dayList.get(i);
            float data;
            try {
                // This decimal reading only decides whether a bar is drawn; the bar height comes
                // from parseTimeFraction.
                data = Float.valueOf(record.getUsage().getDuration().replace(":","."));
            } catch (Exception e) {
                Logger.error("SM-Detail", e.getMessage());
                data = 0f;
            }
            if (data != 0f) {
                // Bar height is the span from centerY to topY times the value over maxValue: with
                // a 201-pixel span, "7:30" and maxValue 8 give 201 * 7.5 / 8, about 188 pixels.
                float dataFraction = (centerY - topY) *
                        parseTimeFraction(record.getUsage().getDuration(), maxValue) / maxValue;
                // keep very short values visible
                if (dataFraction > 0 && dataFraction < 1) {
                    dataFraction = 1;
                }

                // selected day
                Paint p;
                // These branches reduce to one rule: the bar at selectedIndex gets barPaint and
                // every other bar gets textPaint.
                if (i == 0 && this.selectedIndex == 0)
                    p = this.barPaint;
                else if (this.selectedIndex == 0
                        || i != this.selectedIndex)
                    p = this.textPaint;
                else
                    p = this.barPaint;

                p.setStyle(Paint.Style.FILL);

                // Bars step by barIncX from the right edge of width; the left edge is shifted by
                // leftMargin minus both right margins, and labelOffset trims the right edge.
                barRect = new Rect(leftMargin + width - barIncX * (i + 1) - rightMargin - rightMarginOffset, (int) (centerY - dataFraction),
                        width - barIncX * i - labelOffset, (int) centerY);

                // Touch rectangles span the full view height and step by blockSize from the right
                // of the graph area, so they need not line up exactly with the bars.
                labelRect = new Rect(w + 1 + xGraphLines - blockSize * (i + 1), 0, xGraphLines + w
                        - blockSize * i, getHeight());

                blockRects.add(labelRect);
                canvas.drawRect(barRect, p);
            } else {
                // Days with no usage still get a touch rectangle, which keeps blockRects indexes
                // equal to dayList indexes.
                labelRect = new Rect(w + 1 + xGraphLines - blockSize * (i + 1), 0, xGraphLines + w
                        - blockSize * i, getHeight());

                blockRects.add(labelRect);
            }
            textPaint.setStyle(Paint.Style.FILL);
            // The day number is centred in its bar column, shifted 5 pixels left, with its
            // baseline at the bottom of the plot height.
            canvas.drawText(
                    Integer.toString(dayList.get(i).getDate().getDayOfMonth()),
                    width - barIncX * (i + 1) - 5 + barIncX / 2f,
                    height, textPaint);
        }
    }

    /**
     * Each axis goes through resolveDimension; padding and suggested minimum sizes play no part.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);

        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int w = resolveDimension(modeWidth, sizeWidth);
        int h = resolveDimension(modeHeight, sizeHeight);

        super.setMeasuredDimension(w, h);
    }

    /**
     * The list is stored without copying and shared by all instances; it must not be null, since
     * computeMaxValue iterates it before any draw.
     */
    public void setValues(List<DayRecord> records) {
        dayList = records;
        computeMaxValue();
        invalidate();
    }
}

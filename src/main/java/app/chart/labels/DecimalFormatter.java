/*
 * Formats doubles with two pattern-based number formats that p sets from the chart, where b uses
 * primaryFormat and a uses secondaryFormat.
 */
package app.chart.labels;

import android.support.v4.media.AxisValueFormatter;

import format.PatternNumberFormat;

import chart.axis.ChartBase;

import app.flowutils.FlowUtils;

/**
 * Formats using a decimal format.
 */
public class DecimalFormatter<T extends ChartBase> extends AxisValueFormatter {
    public final PatternNumberFormat primaryFormat;
    public final PatternNumberFormat secondaryFormat;

    public DecimalFormatter() {
        // Until p runs, both formats keep whatever pattern PatternNumberFormat starts with.
        primaryFormat = new PatternNumberFormat(9);
        secondaryFormat = new PatternNumberFormat(9);
    }

    @Override
    public CharSequence a(double value) {
        return secondaryFormat.format(value);
    }

    @Override
    public CharSequence b(double value) {
        return primaryFormat.format(value);
    }

    @Override
    public void p(ChartBase chart) {
        String primary = chart.getName();
        final String secondary = chart.getUnit();

        // The chart name serves as the primary pattern, and a null or empty name falls back to
        // 0.###.
        if (FlowUtils.isNullOrEmpty(primary)) {
            primary = "0.###";
        }
        // The unit serves as the secondary pattern, and a null or empty unit reuses the primary
        // pattern after its fallback, so both formats then match.
        final String secondaryPattern = FlowUtils.isNullOrEmpty(secondary) ? primary : secondary;

        primaryFormat.applyPattern(primary);
        secondaryFormat.applyPattern(secondaryPattern);
    }
}

/*
 * Supplies an axis calculator with fixed weekly tick positions and one index value per day. Both
 * arrays are built once in the constructor and are added to the buffers on every compute call.
 */
package app.chart;

import axis.BufferedAxisCalculator;

import com.ixvevio.core.model.DoubleValues;

public class WeekGridSeries extends BufferedAxisCalculator {
    public final Integer dayCount;
    public final double[] tickValues;
    public final double[] indexValues;

    public WeekGridSeries(Integer num) {
        this.dayCount = num;
        // Spans of up to 28 days put the last tick at 27, the final day index; longer spans end at
        // 28.
        this.tickValues = num.intValue() <= 28 ? new double[]{0.0d, 7.0d, 14.0d, 21.0d, 27.0d} : new double[]{0.0d, 7.0d, 14.0d, 21.0d, 28.0d};
        // Index values run from 0 to dayCount - 1, so a 30-day span gives 0 through 29.
        double[] values = new double[num.intValue()];
        for (int i = 0; i < this.dayCount.intValue(); i++) {
            values[i] = i;
        }
        this.indexValues = values;
    }

    @Override
    public void computeBuffers(DoubleValues indexBuffer, DoubleValues tickBuffer) {
        tickBuffer.add(this.tickValues);
        indexBuffer.add(this.indexValues);
    }
}

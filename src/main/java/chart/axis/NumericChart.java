/*
 * Sets up a Double-valued axis with a default range of 0 to 10, number patterns for values and
 * ticks, a linear tick provider, default label and data providers, and an observable scale mode
 * that starts at None. Values convert to and from double through Number.doubleValue and
 * autoboxing.
 */
package chart.axis;

import android.content.Context;
import app.chart.labels.DefaultAxisLabelProvider;
import app.range.DoubleRange;
import app.range.Range;
import app.tasks.TaskUtils;
import axis.LinearTickProvider;
import observable.IntValue;
import observable.NotifyingObjectValue;
import observable.ObservableValue;
import providers.DefaultDataProvider;

public class NumericChart extends AxisBase<Double> implements StyledChart
{
	public final ObservableValue<AxisScaleMode> scaleModeProperty = new NotifyingObjectValue<>(this.owner, AxisScaleMode.None);

	public NumericChart(Context context)
	{
		super(new DoubleRange(0.0, 10.0), new AxisView(context));
		valueFormat.setPattern("0.###");
		tickFormat.setPattern("0.##");
		// Changes the default to 5 only while the property still uses its default, and fires
		// onChanged only when the stored value differs.
		final IntValue property = defaultValue;
		if (property.useDefault)
		{
			final int oldValue = property.value;
			if (oldValue != 5)
			{
				property.value = 5;
				property.onChanged(oldValue, 5);
			}
		}
		setTickProvider(new LinearTickProvider());
		setLabelProvider(new DefaultAxisLabelProvider());
		final DefaultDataProvider dataProvider = new DefaultDataProvider();
		// A freshly created provider cannot equal the current field, so the old provider is always
		// detached, the new one attached, and a layout requested.
		if (this.dataProvider != dataProvider)
		{
			TaskUtils.dismissAttached(this, this.dataProvider);
			this.dataProvider = dataProvider;
			TaskUtils.attachServices(this, dataProvider);
			requestLayout(true);
		}
	}

	@Override
	public final AxisScaleMode getScaleMode()
	{
		return scaleModeProperty.value;
	}

	@Override
	public final Class<Double> getValueClass()
	{
		return Double.class;
	}

	@Override
	public Class<? extends Range<Double>> getRangeClass()
	{
		return DoubleRange.class;
	}

	@Override
	public final double valueToDouble(Comparable value)
	{
		// A value that is not a Number throws ClassCastException.
		return ((Number) value).doubleValue();
	}

	@Override
	public final Comparable doubleToValue(double value)
	{
		// Autoboxes the double to a Double.
		return value;
	}
}

/*
 * Holds the ChartModel fetched from a surface context's services; it counts as showing while that
 * reference is non-null, and dismiss clears it.
 */
package chart.axis;

import observable.Presentable;
import services.SurfaceContext;

public class ChartHolder implements Presentable
{
	public ChartModel chart;

	@Override
	public void dismiss()
	{
		this.chart = null;
	}

	@Override
	public boolean isShowing()
	{
		return chart != null;
	}

	@Override
	public void setListener(SurfaceContext context)
	{
		this.chart = context.getService(ChartModel.class);
	}
}

/*
 * Five integer edges and spacing that clear resets to zero so the object can be reused.
 */
package chart.axis;

import observable.Clearable;

public final class MeasureCache implements Clearable
{
	public int bottom;
	public int left;
	public int right;
	public int spacing;
	public int top;

	public MeasureCache()
	{
	}

	@Override
	public void clear()
	{
		left = 0;
		right = 0;
		top = 0;
		spacing = 0;
		bottom = 0;
	}
}

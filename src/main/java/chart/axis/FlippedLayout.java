/*
 * Builds the label layout as the parent class does, then swaps the width and height hints so the
 * reported box is transposed.
 */
package chart.axis;

import rendering.core.TextStyle;

public abstract class FlippedLayout extends TextLabel
{
	@Override
	public void buildLayout(CharSequence text, TextStyle style)
	{
		super.buildLayout(text, style);
		final int heightConst = heightHint;
		final int widthConst = widthHint;
		widthHint = heightConst;
		heightHint = widthConst;
	}
}

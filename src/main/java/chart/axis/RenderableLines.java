/*
 * Builds and strokes axis tick lines stored as flat lists of x1, y1, x2, y2 per tick. Each aligned
 * subclass turns the axis length into a size hint and passes endpoints for its side to
 * fillHorizontalLines or fillVerticalLines. execute strokes whatever primaryValues and
 * secondaryValues hold, each with its own pen.
 */
package chart.axis;

import com.ixvevio.core.model.FloatValues;

import rendering.core.PenStyle;
import rendering.core.RenderContext;
import rendering.core.RenderSurface;

public abstract class RenderableLines extends BaseSizedRenderer
{
	/**
	 * drawLines skips a buffer whose pen fails its k() check.
	 */
	public PenStyle primaryAxis;
	public PenStyle secondaryAxis;
	public float baseValue;
	public float lineWidth;

	public final FloatValues primaryValues = new FloatValues();
	public final FloatValues secondaryValues = new FloatValues();

	public abstract void setBounds(float targetAxisLength);

	public abstract void fillLines(FloatValues coordinates, FloatValues positions,
	                               float axisLength, int layerCount, int surfaceCount,
	                               float offset);

	/**
	 * Lines run from x 0 to axisLength at each tick's y.
	 */
	public static class AlignedLinesRight extends RenderableLines
	{
		@Override
		public void setBounds(float targetAxisLength)
		{
			widthHint = (int) targetAxisLength;
			heightHint = 0;
		}

		@Override
		public void fillLines(FloatValues coordinates, FloatValues positions,
		                      float axisLength, int layerCount, int surfaceCount, float offset)
		{
			fillHorizontalLines(coordinates, positions, 0, axisLength, offset);
		}
	}

	/**
	 * Lines run from x = layerCount inward by axisLength; for example, layerCount 50 and
	 * axisLength 8 give x from 50 to 42.
	 */
	public static class AlignedLinesLeft extends RenderableLines
	{
		@Override
		public void setBounds(float targetAxisLength)
		{
			widthHint = (int) targetAxisLength;
			heightHint = 0;
		}

		@Override
		public void fillLines(FloatValues coordinates, FloatValues positions,
		                      float axisLength, int layerCount, int surfaceCount, float offset)
		{
			fillHorizontalLines(coordinates, positions, layerCount, layerCount - axisLength, offset);
		}
	}

	/**
	 * Lines run from y 0 to axisLength at each tick's x.
	 */
	public static class AlignedLinesBottom extends RenderableLines
	{
		@Override
		public void setBounds(float targetAxisLength)
		{
			widthHint = 0;
			heightHint = (int) targetAxisLength;
		}

		@Override
		public void fillLines(FloatValues coordinates, FloatValues positions,
		                      float axisLength, int layerCount, int surfaceCount, float offset)
		{
			fillVerticalLines(coordinates, positions, 0, axisLength, offset);
		}
	}

	/**
	 * Lines run from y = surfaceCount back by axisLength; for example, surfaceCount 60 and
	 * axisLength 8 give y from 60 to 52.
	 */
	public static class AlignedLinesTop extends RenderableLines
	{
		@Override
		public void setBounds(float targetAxisLength)
		{
			widthHint = 0;
			heightHint = (int) targetAxisLength;
		}

		@Override
		public void fillLines(FloatValues coordinates, FloatValues positions, float axisLength, int layerCount, int surfaceCount, float offset)
		{
			fillVerticalLines(coordinates, positions, surfaceCount, surfaceCount - axisLength, offset);
		}
	}

	/**
	 * Resizes coordinates to four floats per tick, so an empty positions list leaves an empty
	 * buffer. Example: tick 30, offset 5 and endpoints 0 to 8 write 25, 0, 25, 8.
	 */
	public static void fillVerticalLines(FloatValues coordinates, FloatValues positions,
	                                     float lineFrom, float lineTo, float offset)
	{
		final int tickCount = positions.size();
		coordinates.setSize(tickCount * 4);
		final float[] tickPositions = positions.getItemsArray();
		final float[] coords = coordinates.getItemsArray();
		int coordIdx = 0;
		for (int i = 0; i < tickCount; i++)
		{
			final float tickPosition = tickPositions[i] - offset;
			coords[coordIdx++] = tickPosition;
			coords[coordIdx++] = lineFrom;
			coords[coordIdx++] = tickPosition;
			coords[coordIdx++] = lineTo;
		}
	}

	/**
	 * Writes the same four floats with x and y swapped; for example, tick 30, offset 5 and
	 * endpoints 0 to 8 write 0, 25, 8, 25.
	 */
	public static void fillHorizontalLines(FloatValues coordinates, FloatValues positions,
	                                       float lineFrom, float lineTo, float offset)
	{
		final int tickCount = positions.size();
		coordinates.setSize(tickCount * 4);
		final float[] tickPositions = positions.getItemsArray();
		final float[] coords = coordinates.getItemsArray();
		int coordIdx = 0;
		for (int i = 0; i < tickCount; i++)
		{
			final float tickPosition = tickPositions[i] - offset;
			coords[coordIdx++] = lineFrom;
			coords[coordIdx++] = tickPosition;
			coords[coordIdx++] = lineTo;
			coords[coordIdx++] = tickPosition;
		}
	}

	@Override
	public void execute(RenderSurface context, RenderContext renderContext)
	{
		// Secondary lines go first, so primary lines paint over them where they overlap.
		drawLines(context, renderContext, secondaryValues, secondaryAxis);
		drawLines(context, renderContext, primaryValues, primaryAxis);
	}

	/**
	 * Strokes the whole buffer with the render context's default pen for the style. Because k() is
	 * called on the pen whenever the buffer has values, a pen must be set in that case.
	 */
	public static void drawLines(RenderSurface context,
	                             RenderContext renderContext, FloatValues primaryValues, PenStyle primaryAxis)
	{
		final boolean hasLines = primaryValues.size() > 0 && primaryAxis.k();
		if (!hasLines)
		{
			return;
		}
		context.strokePolygon(primaryValues.getItemsArray(), 0, primaryValues.size(),
			renderContext.getDefaultPen(primaryAxis));
	}

	/**
	 * Releases both buffers and clears both pens; if a buffer is filled again, its pen must be set
	 * again before drawing.
	 */
	@Override
	public void dispose()
	{
		primaryValues.disposeItems();
		secondaryValues.disposeItems();
		primaryAxis = null;
		secondaryAxis = null;
	}
}

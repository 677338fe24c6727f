/*
 * Measures, positions and draws axis tick labels. measureLabels gets a pooled text layout for each
 * label and stores the largest extent as a size hint. layoutLabels turns the model's tick
 * positions into a box of four floats per label. execute then draws the labels chosen by
 * labelIndices into a cached offscreen target through labelDrawer and copies that target onto the
 * surface. The labels, labelIndices and labelCoordinates buffers are shared: each index picks one
 * layout and the four coordinates at index*4, so layoutLabels must fill coordinates for every
 * chosen label before drawing. The vertical and horizontal subclasses differ in which dimension
 * they measure and which axis each box spans.
 */
package chart.axis;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.text.TextPaint;
import android.view.Gravity;

import app.chart.SeriesUpdaterBase;

import cache.ResourceKey;

import callback.Callback;

import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;

import java.util.ArrayList;
import java.util.List;

import rendering.core.OffscreenTarget;
import rendering.core.RenderContext;
import rendering.core.RenderSurface;

public abstract class AxisLabelLayer extends BaseSizedRenderer
{
	public final TextPaint textPaint = new TextPaint();
	public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
	/**
	 * Key under which the offscreen target is cached in the render context, so a target found by
	 * the lookup is reused instead of being created again.
	 */
	public final ResourceKey renderCache = new ResourceKey();

	public abstract void measureLabels(List<CharSequence> labels, TextPaint textPaint,
	                                   Paint.FontMetricsInt fontMetricsInt, AxisInsets textFormat, Integer rotation);

	public abstract void layoutLabels(int crossSize, int smallTick, ChartModel model);

	/**
	 * Text layouts added by measureLabels in label order; layoutLabels reads the entry at position
	 * c for tick c.
	 */
	public final ArrayList<PooledTextLayout> labels = new ArrayList<>();
	/**
	 * Positions in labels that the drawer renders; a label whose index is not listed here is
	 * measured and laid out but not drawn.
	 */
	public final IntegerValues labelIndices = new IntegerValues();
	/**
	 * Written by layoutLabels and sized to four floats per label.
	 */
	public final FloatValues labelCoordinates = new FloatValues();
	/**
	 * Rotation in degrees applied to every drawn label around its own centre; a positive value
	 * also shifts LEFT and RIGHT gravity labels horizontally.
	 */
	public Integer rotation = 0;

	/**
	 * Returns the pooled layouts and disposes the index and coordinate buffers, so the layer has
	 * to be measured and laid out again before it draws.
	 */
	@Override
	public void dispose()
	{
		PooledTextLayout.recycle(labels);
		labelIndices.disposeItems();
		labelCoordinates.disposeItems();
	}

	/**
	 * Places each chosen label inside its box according to its axis gravity and insets, then draws
	 * it onto the offscreen canvas.
	 */
	public final Callback<Canvas> labelDrawer = new Callback<Canvas>()
	{
		@Override
		public void invoke(Canvas canvas)
		{
			// The offscreen target is reused between draws, so it is cleared first to remove the
			// previous labels.
			canvas.drawColor(0, PorterDuff.Mode.CLEAR);
			final int labelCount = labelIndices.size();
			final int[] labelIndices = AxisLabelLayer.this.labelIndices.getItemsArray();
			final float[] coords = labelCoordinates.getItemsArray();
			for (int i = 0; i < labelCount; i++)
			{
				final int lIdx = labelIndices[i];
				final PooledTextLayout layout = labels.get(lIdx);
				// each label owns four coordinates: minX, minY, maxX, maxY
				final int coordIdx = lIdx * 4;
				final float coordMinX = coords[coordIdx];
				final float coordMinY = coords[coordIdx + 1];
				final float coordMaxX = coords[coordIdx + 2];
				final float coordMaxY = coords[coordIdx + 3];

				final int gravity = layout.axis.gravity;
				final float textWidth = layout.layout.getWidth();
				final float textHeight = layout.getTextHeight();
				final int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
				final int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;

				float x;
				switch (horizontal)
				{
					case Gravity.LEFT:
					{
						// Example: minX 10, text width 40 and left inset 2 give x = 10 + 20 + 2 =
						// 32.
						x = coordMinX + (textWidth / 2f) + layout.axis.left;
						if (rotation > 0)
						{
							final float rs = textWidth / 2;
							// Rotating about the centre narrows the text's horizontal span on each
							// side by half the width times (1 - cos rotation); for example, width
							// 40 at 60 degrees gives 20 * 0.5 = 10.
							final double rotationShift = rs * (1 - Math.cos(Math.toRadians(rotation)));
							x -= rotationShift;
						}
						break;
					}
					case Gravity.RIGHT:
					{
						final float rs = textWidth / 2;
						// Example: maxX 100, text width 40 and right inset 2 give x = 100 - 20 - 2
						// = 78.
						x = coordMaxX - rs - layout.axis.right;
						if (rotation > 0)
						{
							final double rotationShift = rs * (1 - Math.cos(Math.toRadians(rotation)));
							x += rotationShift;
						}
						break;
					}
					case Gravity.CENTER_HORIZONTAL:
					default:
						// Any horizontal gravity other than LEFT or RIGHT centres the text; for
						// example, minX 0, maxX 100 and width 40 give x = 30.
						x = (coordMinX + coordMaxX - textWidth) / 2f;
				}

				final float y;
				switch (vertical)
				{
					case Gravity.TOP:
					{
						y = coordMinY + layout.getTextHeight() + layout.axis.top;
						break;
					}
					case Gravity.BOTTOM:
					{
						y = coordMaxY - layout.getTextHeight() - layout.axis.bottom;
						break;
					}
					default:
						// Any vertical gravity other than TOP or BOTTOM centres the text; for
						// example, minY 0, maxY 50 and height 20 give y = 15.
						y = (coordMinY + coordMaxY - layout.getTextHeight()) / 2f;
				}

				// Restoring in finally keeps one label's translate and rotate from carrying over
				// to the next label, even if drawing throws.
				canvas.save();
				try
				{
					canvas.translate(x, y);
					// The pivot is the text's centre in the translated space, so rotation turns
					// the label in place and does not move its origin.
					canvas.rotate(rotation, textWidth / 2, textHeight / 2);
					layout.layout.draw(canvas);
				}
				finally
				{
					canvas.restore();
				}
			}
		}
	};

	@Override
	public void execute(RenderSurface context, RenderContext renderContext)
	{
		// Nothing is drawn, and no offscreen target is created, when no label is chosen.
		if (labelIndices.size() > 0)
		{
			// The layer and surface counts serve as the offscreen width and height; the cached
			// target is looked up at that size.
			final int width = context.getLayerCount();
			final int height = context.getSurfaceCount();
			OffscreenTarget offscreen = ResourceKey.lookup(renderContext, renderCache, width, height, OffscreenTarget.class);
			// A null lookup means there is no target for this key and size yet, so one is created
			// and registered for later draws.
			if (offscreen == null)
			{
				offscreen = renderContext.createOffscreen(width, height);
				renderContext.registerResource(renderCache, offscreen);
			}
			context.renderTo(offscreen, labelDrawer);
			context.drawImageRect(offscreen, 0, 0, width, height);
		}
	}

	/**
	 * Labels for a vertical axis: measuring sets only a width hint, and each box spans the full
	 * cross width and is centred on its tick along y.
	 */
	public static class VerticalAxisLabels extends AxisLabelLayer
	{
		@Override
		public void measureLabels(List<CharSequence> labels, TextPaint textPaint, Paint.FontMetricsInt fontMetricsInt, AxisInsets textFormat, Integer rotation)
		{
			final int labelCount = labels.size();
			final ArrayList<PooledTextLayout> tickLayouts = this.labels;
			// New layouts are appended after any entries already in labels.
			tickLayouts.ensureCapacity(labelCount);
			float maxWidth = 0;
			for (int i = 0; i < labelCount; i++)
			{
				final PooledTextLayout tickLayout = PooledTextLayout.obtain(labels.get(i), textPaint, textFormat);
				if (rotation != 0)
				{
					final double totalWidth = tickLayout.getTotalWidth();
					// Sine of (90 - rotation) equals cos rotation, so this is the horizontal
					// projection of the text width. Example: width 40 at 60 degrees projects to
					// 20, so a text height of 25 becomes the width.
					final double w = Math.abs(totalWidth * Math.sin(Math.toRadians(90 - rotation)));
					final double totalHeight = tickLayout.getTotalHeight();
					final double width = Math.max(w, totalHeight);
					maxWidth = (float) Math.max(Math.abs(width), maxWidth);
				}
				else
				{
					maxWidth = Math.max(tickLayout.getTotalWidth(), maxWidth);
				}
				tickLayouts.add(tickLayout);
			}
			// The widest label, truncated to whole pixels, becomes the width hint, and the height
			// hint is zeroed.
			widthHint = (int) maxWidth;
			heightHint = 0;
		}

		/**
		 * Centres each label's box on the model's tick position minus its offset along y. With
		 * clipping on, a box that overruns 0 or smallTick is slid back inside and keeps its
		 * length.
		 */
		@Override
		public void layoutLabels(int size, int smallTick, ChartModel model)
		{
			final SeriesUpdaterBase theme = model.getTheme();
			// Needs at least labelCount tick positions; position c is the centre of label c.
			final float[] tickPositions = theme.floatValues.xValues.getItemsArray();
			final int labelCount = labels.size();
			labelCoordinates.setSize(labelCount * 4);
			final float[] coordinates = labelCoordinates.getItemsArray();
			final boolean clipped = model.isClipped();
			final float offset = model.getOffset();

			int i = 0;
			int c = 0;
			for (; c < labelCount; c++)
			{
				final int i1 = i++;
				final int i2 = i++;
				final int i3 = i++;
				final int i4 = i++;

				// The offset is subtracted and the result truncated to int before the label is
				// centred on it.
				final int startLabel = (int) (tickPositions[c] - offset);
				final float labelHalfLength = labels.get(c).getTotalHeight() / 2f;
				float displayStart = startLabel - labelHalfLength;
				float displayEnd = startLabel + labelHalfLength;

				if (clipped)
				{
					// Example: centre 5 and half height 10 give -5..15, which shifts to 0..20.
					if (displayStart < 0)
					{
						displayEnd -= displayStart;
						displayStart = 0;
					}
					// Example: smallTick 100 and box 95..115 give an excess of 15, which moves the
					// box to 80..100. This check runs after the lower one, so a label longer than
					// smallTick ends up starting below 0.
					if (displayEnd > smallTick)
					{
						final float excess = displayEnd - smallTick;
						displayStart -= excess;
						displayEnd -= excess;
					}
				}

				// Box spans x from 0 to size and y over the label's height.
				coordinates[i1] = 0;
				coordinates[i2] = displayStart;
				coordinates[i3] = size;
				coordinates[i4] = displayEnd;
			}
		}
	}

	/**
	 * Labels for a horizontal axis: measuring sets only a height hint, and each box is centred on
	 * its tick along x and spans 0 to smallTick along y.
	 */
	public static class HorizontalAxisLabels extends AxisLabelLayer
	{
		@Override
		public void measureLabels(List<CharSequence> labels, TextPaint textPaint, Paint.FontMetricsInt fontMetricsInt, AxisInsets textFormat, Integer rotation)
		{
			final int labelCount = labels.size();
			final ArrayList<PooledTextLayout> tickLayouts = this.labels;
			tickLayouts.ensureCapacity(labelCount);
			float maxHeight = 0;
			for (int i = 0; i < labelCount; i++)
			{
				final PooledTextLayout tickLayout = PooledTextLayout.obtain(labels.get(i), textPaint, textFormat);
				if (rotation != 0)
				{
					double h = tickLayout.getTotalWidth();
					// At multiples of 90 degrees the text height is not added to the rotated
					// extent.
					if (rotation % 90 != 0)
					{
						h += tickLayout.getTotalHeight();
					}

					// Cosine of (90 - rotation) equals sin rotation. Example: width 40 and height
					// 10 at 30 degrees give h = 50 and a height of 50 * 0.5 = 25.
					final double newHeight = Math.abs(h * Math.cos(Math.toRadians(90 - rotation)));
					maxHeight = (float) Math.max(newHeight, maxHeight);
				}
				else
				{
					maxHeight = Math.max(tickLayout.getTotalHeight(), maxHeight);
				}
				tickLayouts.add(tickLayout);
			}
			widthHint = 0;
			heightHint = (int) maxHeight;
		}

		@Override
		public void layoutLabels(int size, int smallTick, ChartModel model)
		{
			final SeriesUpdaterBase theme = model.getTheme();
			final float[] tickPositions = theme.floatValues.xValues.getItemsArray();
			final int labelCount = labels.size();
			labelCoordinates.setSize(labelCount * 4);
			final float[] coordinates = labelCoordinates.getItemsArray();
			final boolean clipped = model.isClipped();
			final float offset = model.getOffset();

			int i = 0;
			int c = 0;
			for (; c < labelCount; c++)
			{
				final int i1 = i++;
				final int i2 = i++;
				final int i3 = i++;
				final int i4 = i++;

				// The offset is subtracted and the result truncated to int before the label is
				// centred on it.
				final int tickPosition = (int) (tickPositions[c] - offset);
				final float labelHalfLength = labels.get(c).getTotalWidth() / 2f;
				float displayStart = tickPosition - labelHalfLength;
				float displayEnd = tickPosition + labelHalfLength;

				if (clipped)
				{
					if (displayStart < 0)
					{
						displayEnd -= displayStart;
						displayStart = 0;
					}
					// The upper clamp here uses size, while the vertical layout clamps against
					// smallTick; for example, size 200 and box 190..230 shift to 160..200.
					if (displayEnd > size)
					{
						final float excess = (displayEnd - size);
						displayStart -= excess;
						displayEnd -= excess;
					}
				}

				// Box spans x over the label's width and y from 0 to smallTick.
				coordinates[i1] = displayStart;
				coordinates[i2] = 0;
				coordinates[i3] = displayEnd;
				coordinates[i4] = smallTick;
			}
		}
	}
}

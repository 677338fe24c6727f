/*
 * A pen base that reads width, the anti-alias flag and dash intervals from a PenStyle. When there
 * are at least two intervals, it bakes the pattern into a 256-by-1 white and transparent texture
 * for the dash shaders to sample. equals and hashCode compare the width, the flag and the interval
 * values but not the texture. dispose passes the texture to the inherited disposeOne.
 */
package render.gl;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Arrays;

import observable.DisposableHolder;
import rendering.core.Pen;
import rendering.core.PenStyle;

public abstract class DashStroke extends DisposableHolder implements Pen {
	public final float thickness;
	public final boolean looped;

	public final float[] dashIntervals;
	public final boolean hasDashes;
	public final BitmapTexture dashTexture;
	public final float dashLength;

	@Override
	public final boolean isAntiAliased() {
		// The looped field holds PenStyle.antiAliased, so this returns that flag.
		return looped;
	}

	public DashStroke(PenStyle penStyle) {
		thickness = penStyle.strokeWidth;
		looped = penStyle.antiAliased;
		dashIntervals = penStyle.dashes;
		// A null array or fewer than two intervals means a solid stroke, with no dash texture and
		// a dashLength of 0.
		hasDashes = dashIntervals != null && dashIntervals.length >= 2;

		if (hasDashes) {

			float dashLength = 0.f;
			for (int i = 0, len = dashIntervals.length; i < len; ++i) {
				dashLength += dashIntervals[i];
			}
			this.dashLength = dashLength;

			final int dashCount = dashIntervals.length;
			final int indexesLength = dashCount;
			final int[] indexes = new int[indexesLength];

			float shift = 0.f;
			// width in pixels of the dash lookup texture
			final int intervalCount = 256;
			final float intervalCountFloat = intervalCount;
			// indexes[i] is the texel where interval i ends, scaled to the 256-texel width. For
			// intervals {10, 30}, dashLength is 40 and indexes become {64, 256}.
			for (int i = 0; i < indexesLength; ++i) {
				shift += dashIntervals[i];
				indexes[i] = (int) (shift / dashLength * intervalCountFloat);
			}

			int[] colors = new int[intervalCount];

			boolean transparent = false;
			int indexIndex = 0;
			// Texels start opaque white and flip between white and transparent at each boundary.
			// With indexes {64, 256}, texels 0 to 63 are white and 64 to 255 are transparent, so
			// the first interval draws and the second leaves a gap.
			for (int i = 0; i < intervalCount; ++i) {
				if (i == indexes[indexIndex]) {
					transparent = !transparent;
					indexIndex++;
				}
				colors[i] = transparent ? Color.TRANSPARENT : Color.WHITE;
			}

			// The one-row bitmap is uploaded as a BitmapTexture, so building a dashed stroke needs
			// a current GL context.
			Bitmap transparentBitmap = Bitmap.createBitmap(colors, intervalCount, 1, Bitmap.Config.ARGB_8888);
			dashTexture = new BitmapTexture(transparentBitmap);
		} else {
			dashTexture = null;
			dashLength = 0;
		}
	}

	@SuppressWarnings("BooleanMethodIsAlwaysInverted")
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		DashStroke that = (DashStroke) o;

		//noinspection SimplifiableIfStatement
		if (Float.compare(that.thickness, thickness) != 0) return false;
		// Arrays.equals compares the interval values element by element and treats two null arrays
		// as equal.
		return looped == that.looped && Arrays.equals(dashIntervals, that.dashIntervals);
	}

	@Override
	public int hashCode() {
		// +0.0f hashes to 0 while -0.0f keeps its bit pattern, which matches equals, where
		// Float.compare treats the two zeros as different.
		int result = (thickness != +0.0f ? Float.floatToIntBits(thickness) : 0);
		result = 31 * result + (looped ? 1 : 0);
		result = 31 * result + Arrays.hashCode(dashIntervals);
		return result;
	}

	@Override
	public void dispose() {
		disposeOne(dashTexture);
	}

	@Override
	public final float getStrokeWidth() {
		return thickness;
	}
}

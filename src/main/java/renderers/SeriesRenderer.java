/*
 * Declares one render call that takes a point series with its x and y ranges, a sampling mode, an
 * index range, selection and interaction flags, a layer index and zoom factors.
 */
package renderers;

import com.ixvevio.data.model.Point2DSeries;

import app.range.NonNegativeIntRange;
import app.range.RangeList;

import modes.RangeMode;

public interface SeriesRenderer<TX extends Comparable<TX>, TY extends Comparable<TY>> {
    void render(Point2DSeries series, RangeList<TX> xRange, RangeList<TY> yRange, RangeMode samplingMode, NonNegativeIntRange range, boolean isSelected, boolean isHighlighted, boolean isInteractive, int layerIndex, double zoomX, double zoomY) throws Exception;
}

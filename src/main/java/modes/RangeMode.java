package modes;

/**
 * How a series' points are resampled to its x axis before drawing (the series' xRange setting):
 * None draws every point of the visible range; MinMax keeps, per pixel column, the lowest and the
 * highest point; Auto resamples like MinMax once the visible range has far more points than the
 * axis has pixels (SeriesRendererBase.needsDownsampling decides for both).
 */
public enum RangeMode {
    None,
    MinMax,
    Auto
}

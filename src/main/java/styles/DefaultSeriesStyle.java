package styles;

import services.SurfaceContext;

/**
 * The style every point series starts with: it adds nothing to the series' own pens and brushes,
 * it only follows the series' attachment.
 */
public class DefaultSeriesStyle implements SeriesStyle {
    public SurfaceContext services;

    @Override
    public boolean isShowing() {
        return services != null;
    }

    @Override
    public void dismiss() {
        services = null;
    }

    @Override
    public void setListener(SurfaceContext listener) {
        services = listener;
    }
}

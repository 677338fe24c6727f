/*
 * Pairs a layout surface with a key for its cached background texture and the hash last used to
 * build that texture.
 */
package app.chart.modifier;

import app.chart.surface2.ChartLayoutSurface;

import cache.ResourceKey;

import observable.DisposableHolder;

public final class SurfaceCache extends DisposableHolder {
    public final ChartLayoutSurface surface;
    public final ResourceKey textureCache = new ResourceKey();
    /**
     * drawSurface compares this with a fresh hash of background, width and height, so the starting
     * value forces a rebuild unless the hash matches it.
     */
    public int cachedHash = -32;

    public SurfaceCache(ChartLayoutSurface surface) {
        this.surface = surface;
    }

    @Override
    public void dispose() {
    }
}

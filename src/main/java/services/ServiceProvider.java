package services;

/**
 * Something that hands out the chart surface's services.
 */
public interface ServiceProvider {
    SurfaceContext getServices();
}

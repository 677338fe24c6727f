package observable;

import services.ServiceProvider;

/**
 * A surface whose services can be looked up.
 */
public interface SurfaceServices extends ServiceProvider {
}

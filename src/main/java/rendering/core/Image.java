/*
 * Sized, disposable image that RenderContext creates from a Bitmap.
 */
package rendering.core;

public interface Image extends Sized {
}

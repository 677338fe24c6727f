package rendering.core;

import observable.Disposable;

/**
 * Disposable object that reports an integer width and height.
 */
public interface Sized extends Disposable {
    int getWidth();
    int getHeight();
}

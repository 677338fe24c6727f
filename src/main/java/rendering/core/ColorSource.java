/*
 * Disposable source that reports how many colours it holds.
 */
package rendering.core;

import observable.Disposable;

public interface ColorSource extends Disposable {
    int getColorCount();
}

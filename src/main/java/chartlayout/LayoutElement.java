/*
 * Marker interface for layout elements, adding nothing beyond Presentable.
 */
package chartlayout;

import observable.Presentable;

public interface LayoutElement extends Presentable {

}

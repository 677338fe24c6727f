/*
 * Combines view lifecycle and layout target; its layout width and height bound annotation
 * geometry.
 */
package annotations;

import chartlayout.LayoutTarget;
import observable.ViewLifecycle;

public interface PlotArea extends ViewLifecycle, LayoutTarget {


}

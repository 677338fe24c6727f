/*
 * Combines view access, view lifecycle and layout targeting for a modifier layer.
 */
package app.chart.surface2;

import chartlayout.LayoutTarget;
import observable.HasView;
import observable.ViewLifecycle;

public interface ModifierSurface extends HasView, ViewLifecycle, LayoutTarget {
}

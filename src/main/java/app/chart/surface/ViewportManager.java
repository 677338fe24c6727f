/*
 * Combines refresh, update suspension and show/dismiss in one type, which BaseSurface implements.
 */
package app.chart.surface;

import observable.Presentable;
import observable.Refreshable;
import observable.UpdateSuspendable;

public interface ViewportManager extends Refreshable, UpdateSuspendable, Presentable {
}

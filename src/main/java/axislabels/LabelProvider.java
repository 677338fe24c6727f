package axislabels;

import observable.Presentable;

/**
 * Gives an axis its tick labels: attached to the axis through its services, refreshed by the
 * axis when its layout is rebuilt.
 */
public interface LabelProvider extends Presentable {
    void updateLabels();
}

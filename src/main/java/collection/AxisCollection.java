package collection;

import chart.axis.ChartModel;

import java.util.Objects;

/**
 * The x or y axes of a chart surface; a series or annotation names its axis by id.
 */
public final class AxisCollection extends ObservableCollection<ChartModel> {
    /**
     * The axis whose id (its description) equals the given one; with a single axis, a null id
     * also finds it. Null when none matches.
     */
    public ChartModel getAxisById(String axisId) {
        if (axisId == null && size() == 1) {
            return get(0);
        }
        for (int i = 0; i < size(); i++) {
            ChartModel axis = get(i);
            if (Objects.equals(axisId, axis.getDescription())) {
                return axis;
            }
        }
        return null;
    }
}

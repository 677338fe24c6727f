/*
 * Maps an axis position to the label of the detail entry at that index, and can reshape the label
 * for a multi-line axis.
 */
package app.chart;

import app.chart.labels.DefaultAxisLabelProvider;

import app.summary.card.MibeVio;

import app.text.matching.StringPrefixCheck;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class DetailLabelFormatter extends DefaultAxisLabelProvider {
    public final ArrayList<MibeVio> details;
    public final boolean multiline;

    public DetailLabelFormatter(ArrayList<MibeVio> detail, boolean multiline) {
        Intrinsics.checkNotNullParameter(detail, "detail");
        this.details = detail;
        this.multiline = multiline;
    }

    @Override
    public CharSequence b(double position) {
        int index = (int) position;
        // The cast truncates, so 1.6 reads entry 1; positions at or past the list size give an
        // empty label.
        String label = index >= details.size() ? "" : details.get(index).label;
        // In multiline mode the label goes through the replace helper with a space as target and a
        // newline as replacement; otherwise it is returned as stored.
        return multiline ? StringPrefixCheck.replace(label, " ", "\n", false, 4) : label;
    }
}

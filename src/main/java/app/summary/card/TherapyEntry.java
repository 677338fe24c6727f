/*
 * Holds one therapy entry for display: title, subtitle, a value of any type, label-value details,
 * an index, a date and a duration unit. The constructor sets the date to today and the unit to
 * days.
 */
package app.summary.card;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import org.joda.time.DurationFieldType;
import org.joda.time.LocalDate;

public final class TherapyEntry {
    public ArrayList<MibeVio> details = new ArrayList<>();
    public DurationFieldType durationType;
    public int index;
    public String subtitle = "";
    public String title = "";
    /**
     * Starts as an empty string; setValue rejects null, but the public field can still be assigned
     * directly.
     */
    public Object value = "";
    public LocalDate date;

    public TherapyEntry() {
        LocalDate now = LocalDate.now();
        Intrinsics.checkNotNullExpressionValue(now, "now()");
        this.date = now;
        DurationFieldType days = DurationFieldType.days();
        Intrinsics.checkNotNullExpressionValue(days, "days()");
        this.durationType = days;
    }

    public final void setValue(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "<set-?>");
        this.value = obj;
    }
}

/*
 * Models the rows of a detail list as a small class hierarchy: a plain value row, and a titled row
 * with an optional subtitle.
 */
package com.philips.dreammapper.dashboard.view.detail;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class DetailRow {
    /**
     * The marker is unused; it only delegates to the no-argument constructor.
     */
    public DetailRow(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public DetailRow() {
    }

    public static final class ValueRow extends DetailRow {
        public String value;

        public ValueRow(String str) {
            super(null);
            this.value = str;
        }
    }

    public static final class ListTitleRow extends DetailRow {
        public final String listTitle;
        public String subtitle;

        public ListTitleRow(String listTitle, String subtitle) {
            super(null);
            // A null title throws NullPointerException; the subtitle, like ValueRow's value, may
            // be null and stays mutable.
            Intrinsics.checkNotNullParameter(listTitle, "listTitle");
            this.listTitle = listTitle;
            this.subtitle = subtitle;
        }
    }
}

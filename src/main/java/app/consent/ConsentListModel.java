/*
 * Holds one consent row as five required strings and a checked flag, with equality, hashing, text
 * form and copying over all six fields. Both constructors reject null strings, so a new row starts
 * with no null text. The seven-argument constructor and copy$default read an int mask: each set
 * bit replaces the passed argument with a default or with the source row's value.
 */
package app.consent;


import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ConsentListModel {

    /**
     * These fields are public and mutable, so changing one after a row is put in a hash-based
     * collection changes its hashCode.
     */
    public String title;
    public String description;
    public String link;
    public String tag;
    public String additionalDescription;
    public boolean checked;

    /**
     * Builds a new row in which each set mask bit takes that field from model instead of from the
     * argument: 1 title, 2 description, 4 link, 8 tag, 16 additionalDescription, 32 checked. With
     * mask 33, title and checked come from model, and the other four come from the arguments,
     * which are then null-checked.
     */
    public static ConsentListModel copy$default(ConsentListModel model, String title, String description, String link, String tag, String additionalDescription, boolean isChecked, int mask) {
        if ((mask & 1) != 0) {
            title = model.title;
        }
        if ((mask & 2) != 0) {
            description = model.description;
        }
        if ((mask & 4) != 0) {
            link = model.link;
        }
        if ((mask & 8) != 0) {
            tag = model.tag;
        }
        if ((mask & 16) != 0) {
            additionalDescription = model.additionalDescription;
        }
        if ((mask & 32) != 0) {
            isChecked = model.checked;
        }
        Objects.requireNonNull(model);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(additionalDescription, "additionalDescription");
        return new ConsentListModel(title, description, link, tag, additionalDescription, isChecked);
    }

    /**
     * Each string must be non-null, or the Intrinsics check throws before any field is set.
     */
    public ConsentListModel(String title, String description, String link, String tag, String additionalDescription, boolean isChecked) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(additionalDescription, "additionalDescription");
        this.title = title;
        this.description = description;
        this.link = link;
        this.tag = tag;
        this.additionalDescription = additionalDescription;
        this.checked = isChecked;
    }

    /** A copy of this row (Kotlin data-class copy with no changes). */
    public ConsentListModel copy() {
        return new ConsentListModel(title, description, link, tag, additionalDescription, checked);
    }

    /**
     * Prints the fields in declaration order, but labels the flag isChecked.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("ConsentListModel(title=");
        builder.append(this.title);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", link=");
        builder.append(this.link);
        builder.append(", tag=");
        builder.append(this.tag);
        builder.append(", additionalDescription=");
        builder.append(this.additionalDescription);
        builder.append(", isChecked=");
        return builder.append(this.checked).append(')').toString();
    }

    public int hashCode() {
        // Folds the five string hashes with multiplier 31 and then adds 1 for checked or 0
        // otherwise, so two rows that differ only in checked have hashes one apart.
        int result = (((((this.title.hashCode() * 31 + this.description.hashCode()) * 31 + this.link.hashCode()) * 31 + this.tag.hashCode()) * 31) + this.additionalDescription.hashCode()) * 31;
        return result + (this.checked ? 1 : 0);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConsentListModel)) {
            return false;
        }
        ConsentListModel consentListModel = (ConsentListModel) obj;
        // Fields are compared in turn, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.title, consentListModel.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, consentListModel.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, consentListModel.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tag, consentListModel.tag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.additionalDescription, consentListModel.additionalDescription)) {
            return false;
        }
        return this.checked == consentListModel.checked;
    }

    /**
     * Mask bits 2, 16 and 32 replace description and additionalDescription with an empty string
     * and checked with false, while title, link and tag are always used as passed. With mask 48,
     * description is kept as passed, additionalDescription becomes empty and checked becomes
     * false.
     */
    public ConsentListModel(String title, String description, String link, String tag, String additionalDescription, boolean isChecked, int mask) {
        this(title, (mask & 2) != 0 ? "" : description, link, tag, (mask & 16) != 0 ? "" : additionalDescription, (mask & 32) != 0 ? false : isChecked);
    }

}

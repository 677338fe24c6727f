/*
 * Holds one reminder row as mutable fields, with equals, hashCode and toString covering all nine
 * fields. The full constructor fills fields from a bitmask of defaults, and the no-argument
 * constructor sets every bit. Only frequencyType and reminderDate have null-checked setters.
 */
package app.reminders;



import kotlin.jvm.internal.Intrinsics;

import hashing.HashCombiner;

public final class RemindersUiModel {
    public boolean enabled;
    public String frequencyType;
    public boolean isReadOnly;
    public String reminderDate;
    public String reminderType;
    public String reminderTitle;
    public String reminderDesc;
    public int groupType;
    public Integer defaultPosition;

    // Each set bit of defaultsMask selects that field's default; the string and position arguments themselves are not used.
    public RemindersUiModel(boolean enabled, String frequencyType, boolean isReadOnly, String reminderDate, String reminderType, String reminderTitle, String reminderDesc, int groupType, Integer defaultPosition, int defaultsMask) {
        // Bit 1 overwrites the enabled argument with false, and a clear bit keeps the argument.
        // Bit 4 does the same for isReadOnly.
        if ((defaultsMask & 1) != 0) {
            enabled = false;
        }
        // Bit 2 gives an empty frequency, and bits 8, 16, 32 and 64 give a single space for date,
        // type, title and description. A clear bit leaves the local null.
        String frequency = (defaultsMask & 2) != 0 ? "" : null;
        if ((defaultsMask & 4) != 0) {
            isReadOnly = false;
        }
        String date = (defaultsMask & 8) != 0 ? " " : null;
        String type = (defaultsMask & 16) != 0 ? " " : null;
        String title = (defaultsMask & 32) != 0 ? " " : null;
        String desc = (defaultsMask & 64) != 0 ? " " : null;
        // Bit 256 gives -1 and a clear bit gives null, which defaultPosition allows because it is
        // an Integer.
        Integer position = (defaultsMask & 256) != 0 ? Integer.valueOf(-1) : null;
        // All five string locals must be non-null here, so bits 2, 8, 16, 32 and 64 must all be
        // set or checkNotNullParameter throws.
        Intrinsics.checkNotNullParameter(frequency, "frequencyType");
        Intrinsics.checkNotNullParameter(date, "reminderDate");
        Intrinsics.checkNotNullParameter(type, "reminderType");
        Intrinsics.checkNotNullParameter(title, "reminderTitle");
        Intrinsics.checkNotNullParameter(desc, "reminderDesc");
        // Bit 128 gives -1, and a clear bit keeps the groupType argument.
        int group = (defaultsMask & 128) != 0 ? -1 : groupType;
        this.enabled = enabled;
        this.frequencyType = frequency;
        this.isReadOnly = isReadOnly;
        this.reminderDate = date;
        this.reminderType = type;
        this.reminderTitle = title;
        this.reminderDesc = desc;
        this.groupType = group;
        this.defaultPosition = position;
    }

    public RemindersUiModel() {
        // 511 is 1+2+4+8+16+32+64+128+256, so every bit is set. The result is enabled false,
        // frequencyType empty, isReadOnly false, the four text fields a single space, groupType -1
        // and defaultPosition -1.
        this(false, null, false, null, null, null, null, 0, null, 511);
    }

    /** The reminder list's accessors of the same fields. */
    public final String getReminderType() {
        return reminderType;
    }

    public final String getFrequencyType() {
        return frequencyType;
    }

    public final String getTitle() {
        return reminderTitle;
    }

    public final String getDescription() {
        return reminderDesc;
    }

    public final boolean getEnabled() {
        return enabled;
    }

    public final String getReminderDate() {
        return reminderDate;
    }

    /** The row kind: 0 a cleaning reminder, 1 the follow-up appointment, others a description. */
    public final int getViewType() {
        return groupType;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setDefaultPosition(Integer position) {
        this.defaultPosition = position;
    }

    /**
     * These two setters reject null, as the constructor does, while setEnabled and
     * setDefaultPosition take any value, including a null position.
     */
    public final void setFrequencyType(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.frequencyType = str;
    }

    public final void setReminderDate(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.reminderDate = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemindersUiModel)) {
            return false;
        }
        RemindersUiModel remindersUiModel = (RemindersUiModel) obj;
        // Intrinsics.areEqual treats two nulls as equal, so a null field matches only another
        // null.
        if (this.enabled != remindersUiModel.enabled || !Intrinsics.areEqual(this.frequencyType, remindersUiModel.frequencyType) || this.isReadOnly != remindersUiModel.isReadOnly || !Intrinsics.areEqual(this.reminderDate, remindersUiModel.reminderDate) || !Intrinsics.areEqual(this.reminderType, remindersUiModel.reminderType) || !Intrinsics.areEqual(this.reminderTitle, remindersUiModel.reminderTitle) || !Intrinsics.areEqual(this.reminderDesc, remindersUiModel.reminderDesc) || this.groupType != remindersUiModel.groupType || !Intrinsics.areEqual(this.defaultPosition, remindersUiModel.defaultPosition)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31, and a boolean counts as 1 or
        // 0, so enabled true starts at 31.
        int result = (this.enabled ? 1 : 0) * 31;
        result = HashCombiner.combine(this.frequencyType, result, 31);
        // isReadOnly adds its 1 or 0 before the next multiply by 31.
        result = (result + (this.isReadOnly ? 1 : 0)) * 31;
        result = HashCombiner.combine(this.reminderDate, result, 31);
        result = HashCombiner.combine(this.reminderType, result, 31);
        result = HashCombiner.combine(this.reminderTitle, result, 31);
        result = HashCombiner.combine(this.reminderDesc, result, 31);
        result = HashCombiner.combine(this.groupType, result, 31);
        // defaultPosition is added last with no further multiply, and null counts as 0.
        return result + (this.defaultPosition == null ? 0 : this.defaultPosition.hashCode());
    }

    @Override
    public String toString() {
        // Output lists the fields in declaration order, so the no-argument model prints
        // frequencyType= followed by nothing.
        StringBuilder builder = new StringBuilder("RemindersUiModel(enabled=");
        builder.append(this.enabled);
        builder.append(", frequencyType=");
        builder.append(this.frequencyType);
        builder.append(", isReadOnly=");
        builder.append(this.isReadOnly);
        builder.append(", reminderDate=");
        builder.append(this.reminderDate);
        builder.append(", reminderType=");
        builder.append(this.reminderType);
        builder.append(", reminderTitle=");
        builder.append(this.reminderTitle);
        builder.append(", reminderDesc=");
        builder.append(this.reminderDesc);
        builder.append(", groupType=");
        builder.append(this.groupType);
        builder.append(", defaultPosition=");
        builder.append(this.defaultPosition);
        builder.append(')');
        return builder.toString();
    }
}

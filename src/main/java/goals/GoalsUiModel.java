package goals;

import kotlin.jvm.internal.Intrinsics;

/**
 * UI model for displaying the therapy goal information.
 */
public final class GoalsUiModel {

    public String title;
    public String description;

    /**
     * Constructor for the {@link GoalsUiModel}; fields flagged in {@code defaults} start as empty strings.
     *
     * @param title       title of the therapy goal to be displayed
     * @param description description of the therapy goal to be displayed.
     * @param defaults    bit 1 for the title, bit 2 for the description
     */
    public GoalsUiModel(String title, String description, int defaults) {
        String resolvedDescription = description;
        String resolvedTitle;
        // Bit value 1 selects the title default and value 2 the description default; 3 sets both.
        if ((defaults & 1) != 0) {
            resolvedTitle = "";
        } else {
            resolvedTitle = title;
        }
        // A clear bit keeps the passed value for that field.
        if ((defaults & 2) != 0) {
            resolvedDescription = "";
        }
        Intrinsics.checkNotNullParameter(resolvedTitle, "title");
        Intrinsics.checkNotNullParameter(resolvedDescription, "description");
        this.title = resolvedTitle;
        this.description = resolvedDescription;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GoalsUiModel)) return false;

        final GoalsUiModel that = (GoalsUiModel) other;

        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.description, that.description)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Dereferences both fields, so title and description must be non-null, as the no-argument
        // constructor gives.
        int result = title.hashCode();
        result = 31 * result + description.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "GoalsUiModel(title=" + title + ", description=" + description + ')';
    }

    /**
     * Initialize the default constructor for {@link GoalsUiModel} with empty title and description.
     */
    public GoalsUiModel() {
        // 3 sets both default bits, so title and description start as empty strings.
        this(null, null, 3);
    }
}

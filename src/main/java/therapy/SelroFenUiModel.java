package therapy;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * This class is a Data class Model which is used to hold the therapy device data
 */
public final class SelroFenUiModel extends androidx.databinding.BaseObservable {

    public String description;

    public String title;

    @Nullable

    public Drawable imageDrawable;

    /**
     * Static and never assigned in this class, so it starts null.
     */
    public static SelroFenUiModel sharedInstance;


    public SelroFenUiModel(String title, String description, @Nullable Drawable imageDrawable, int defaults) {
        super();
        // Fields flagged in defaults start as empty strings; a flagged image starts empty.
        String resolvedDescription = description;
        String resolvedTitle;
        // Bit value 1 gives an empty title, value 2 an empty description and value 4 no image; a
        // clear bit keeps the given value for that field.
        if ((defaults & 1) != 0) {
            resolvedTitle = "";
        } else {
            resolvedTitle = title;
        }
        if ((defaults & 2) != 0) {
            resolvedDescription = "";
        }
        Intrinsics.checkNotNullParameter(resolvedTitle, "title");
        Intrinsics.checkNotNullParameter(resolvedDescription, "description");
        this.title = resolvedTitle;
        this.description = resolvedDescription;
        this.imageDrawable = (defaults & 4) != 0 ? null : imageDrawable;
    }

    public SelroFenUiModel() {
        // 7 sets bit values 1, 2 and 4, giving empty title and description and no image.
        this(null, null, null, 7);
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof SelroFenUiModel)) return false;

        final SelroFenUiModel that = (SelroFenUiModel) other;

        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.description, that.description)) return false;
        if (!Intrinsics.areEqual(this.imageDrawable, that.imageDrawable)) return false;

        return true;
    }

    public int hashCode() {
        // Needs non-null title and description; only imageDrawable may be null, hashing to 0.
        int result = title.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + (imageDrawable == null ? 0 : imageDrawable.hashCode());
        return result;
    }

    @NotNull
    public String toString() {
        return "SelroFenUiModel(title=" + title + ", description=" + description + ", imageDrawable=" + imageDrawable + ')';
    }
}

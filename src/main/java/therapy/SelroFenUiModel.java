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
        // Fields flagged in defaults start as empty strings; the image always starts empty.
        String resolvedDescription = "";
        String resolvedTitle;
        // Bit value 1 gives an empty title and value 2 an empty description; a clear bit leaves
        // that field null.
        if ((defaults & 1) != 0) {
            resolvedTitle = "";
        } else {
            resolvedTitle = null;
        }
        if ((defaults & 2) == 0) {
            resolvedDescription = null;
        }
        Intrinsics.checkNotNullParameter(resolvedTitle, "title");
        Intrinsics.checkNotNullParameter(resolvedDescription, "description");
        this.title = resolvedTitle;
        this.description = resolvedDescription;
        this.imageDrawable = null;
    }

    public SelroFenUiModel() {
        // 7 sets bit values 1, 2 and 4; only 1 and 2 are read, giving empty title and description.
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

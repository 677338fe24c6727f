/*
 * Value types for the rows of the Details list: a section header, an error row, a title/value row,
 * and a title/value row with a drawable. Each class compares all its fields in equals and builds
 * hashCode from the same fields with 31 as the multiplier. Each also prints its fields in a
 * Name(field=value) form. As a result, rows built from the same data compare and hash alike.
 */
package details;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.analysis.TextAppender;

import hashing.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

/**
 * Класс для разделения и хранения значений полученных данных для Details раздела.
 * <p>
 * Каждый класс в этом классе представляет тип содержимого маркера в вашем списке
 */
 public abstract class SectionItem {

     /**
      * Header row identified only by a string resource id. title is mutable yet drives equals and
      * hashCode, so it must not change while the item is a key in a hashed collection.
      */
     public static final class Section extends SectionItem {
        @StringRes public int title;

        public Section(@StringRes int title) {
            this.title = title;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // The class is final, so instanceof here matches exactly Section.
            if (!(o instanceof Section)) return false;
            Section that = (Section) o;
            return title == that.title;
        }

        @Override
        public int hashCode() {
            // Integer.hashCode returns the int itself, so a title of 5 hashes to 5.
            return Integer.hashCode(title);
        }

        @Override
        public String toString() {
            // Produces, for example, Section(title=5).
            return new StringBuilder("Section(title=").append(title).append(')').toString();
        }
    }

    /**
     * Error row pairing an id with the string resource of its message.
     */
    public static final class SectionError extends SectionItem {
        public final int id;
        @StringRes public int errorMsg;

        public SectionError(int id, @StringRes int errorMsg) {
            this.id = id;
            this.errorMsg = errorMsg;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SectionError)) return false;
            SectionError that = (SectionError) o;
            if (id != that.id) return false;
            return errorMsg == that.errorMsg;
        }

        @Override
        public int hashCode() {
            // For id 2 and errorMsg 5, the hash is 2 * 31 + 5 = 67.
            int result = Integer.hashCode(id) * 31;
            return Integer.hashCode(errorMsg) + result;
        }

        @Override
        public String toString() {
            return new StringBuilder("SectionError(id=").append(id)
                    .append(", errorMsg=").append(errorMsg).append(')').toString();
        }
    }

    /**
     * Row showing a titled text value; listValue may be null.
     */
    public static final class DetailsSectionItems extends SectionItem {
        public final int id;
        @StringRes public int listTitle;
        public String listValue;

        public DetailsSectionItems(int id, @StringRes int listTitle, String listValue) {
            this.id = id;
            this.listTitle = listTitle;
            this.listValue = listValue;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof DetailsSectionItems)) return false;
            DetailsSectionItems that = (DetailsSectionItems) o;
            if (id != that.id) return false;
            if (listTitle != that.listTitle) return false;
            // Null-safe comparison: two null values count as equal, while null never equals a
            // string.
            return Intrinsics.areEqual(listValue, that.listValue);
        }

        @Override
        public int hashCode() {
            int result = Integer.hashCode(id) * 31;
            // Hands listTitle, the running result and 31 to HashCombiner.combine before the
            // value's hash is added.
            result = HashCombiner.combine(listTitle, result, 31);
            // A null listValue adds 0, which agrees with equals treating two nulls as equal.
            return result + (listValue == null ? 0 : listValue.hashCode());
        }

        @Override
        public String toString() {
            return new StringBuilder("DetailsSectionItems(id=").append(id)
                    .append(", listTitle=").append(listTitle).append(", listValue=").append(listValue).append(')').toString();
        }
    }

    /**
     * Same as DetailsSectionItems plus a drawable resource id; all four fields take part in equals
     * and hashCode.
     */
    public static final class DetailsSectionItemsWithImage extends SectionItem{
        public final int id;
        public int listTitle;
        public String listValue;
        @DrawableRes public int image;

        public DetailsSectionItemsWithImage(int id, int listTitle, String listValue,
                                     int image){
            this.id = id;
            this.listTitle = listTitle;
            this.listValue = listValue;
            this.image = image;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof DetailsSectionItemsWithImage)) return false;
            DetailsSectionItemsWithImage that = (DetailsSectionItemsWithImage) o;
            if (id != that.id) return false;
            if (listTitle != that.listTitle) return false;
            if (!Intrinsics.areEqual(listValue, that.listValue)) return false;
            return image == that.image;
        }

        @Override
        public int hashCode() {
            int result = Integer.hashCode(id) * 31;
            result = HashCombiner.combine(listTitle, result, 31);
            result = HashCombiner.combine(listValue, result, 31);
            // The image id is added last, unscaled, to the combined hash of the other three
            // fields.
            return Integer.hashCode(image) + result;
        }

        @Override
        public String toString() {
            return new StringBuilder("DetailsSectionItemsWithImage(id=").append(id)
                    .append(", listTitle=").append(listTitle).append(", listValue=").append(listValue)
                    .append(", image=").append(image).append(')').toString();
        }
    }
 }

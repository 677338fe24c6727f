/*
 * Holds one FAQ entry for display: category and title, a list of FaqCategoryData, answer,
 * question, an optional icon Drawable, a definition and a symbol-heading flag. The main
 * constructor picks, for each argument, either the passed value or a default according to a bit
 * mask, checks the first three results for null, and stores all eight. equals, hashCode and
 * toString work over all eight fields in one fixed order.
 */
package app.support.model;

import android.graphics.drawable.Drawable;

import hashing.HashCombiner;
import app.analysis.TextAppender;

import kotlin.jvm.internal.Intrinsics;

import com.philips.respironics.faq.FaqCategoryData;

import java.util.ArrayList;
import java.util.List;

public final class FaqUiModel {

    public String answer;

    public String category;

    public String categoryTitle;

    public List<FaqCategoryData> data;

    public String definition;

    public Drawable icon;

    public String question;

    /**
     * isSymbolHeading is the one primitive field and so the only one with no null case.
     */
    public boolean isSymbolHeading;

    public FaqUiModel() {
        // 255 sets all eight bits, so the default model has an empty category, title, answer,
        // question and definition, a new empty data list, a null icon and isSymbolHeading false.
        this((String) null, (String) null, (List) null, (String) null, (String) null, (Drawable) null, (String) null, false, 255);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FaqUiModel)) {
            return false;
        }
        FaqUiModel faqUiModel = (FaqUiModel) obj;
        // Fields compare pairwise through areEqual, which allows nulls in the unchecked fields;
        // the flag is compared last, by value.
        if (!Intrinsics.areEqual(this.category, faqUiModel.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryTitle, faqUiModel.categoryTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, faqUiModel.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.answer, faqUiModel.answer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.question, faqUiModel.question)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, faqUiModel.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.definition, faqUiModel.definition)) {
            return false;
        }
        if (this.isSymbolHeading != faqUiModel.isSymbolHeading) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // category and data are dereferenced without null checks. The constructor's null checks on
        // them keep them non-null.
        int withTitle = HashCombiner.combine(this.categoryTitle, this.category.hashCode() * 31, 31);
        int withData = (this.data.hashCode() + withTitle) * 31;
        String str = this.answer;
        int definitionHash = 0;
        int hashCode = str == null ? 0 : str.hashCode();
        int withAnswer = (withData + hashCode) * 31;
        String str2 = this.question;
        int hashCode2 = str2 == null ? 0 : str2.hashCode();
        int withQuestion = (withAnswer + hashCode2) * 31;
        Drawable drawable = this.icon;
        // The icon's contribution comes from the Drawable's own hashCode, or 0 when no icon is
        // set.
        int hashCode3 = drawable == null ? 0 : drawable.hashCode();
        int withIcon = (withQuestion + hashCode3) * 31;
        String str3 = this.definition;
        if (str3 != null) {
            definitionHash = str3.hashCode();
        }
        int withDefinition = (withIcon + definitionHash) * 31;
        boolean symbolHeading = this.isSymbolHeading;
        // The flag adds 1 when true and 0 when false, as the last term with no further multiply.
        int headingHash = 1;
        if (!symbolHeading) {
            headingHash = symbolHeading ? 1 : 0;
        }
        return withDefinition + headingHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("FaqUiModel(category=");
        builder.append(this.category);
        builder.append(", categoryTitle=");
        builder.append(this.categoryTitle);
        builder.append(", data=");
        builder.append(this.data);
        builder.append(", answer=");
        builder.append(this.answer);
        builder.append(", question=");
        builder.append(this.question);
        builder.append(", icon=");
        builder.append(this.icon);
        builder.append(", definition=");
        builder.append(this.definition);
        builder.append(", isSymbolHeading=");
        // The flag is turned into true or false by String.valueOf and passed to
        // TextAppender.appendAll along with the closing parenthesis.
        return TextAppender.appendAll(builder, String.valueOf(this.isSymbolHeading), ')');
    }

    // A set mask bit replaces the matching passed value with its default; a cleared bit keeps the passed value.
    public FaqUiModel(String category, String categoryTitle, List data, String answer, String question, Drawable icon, String definition, boolean isSymbolHeading, int mask) {
        String categoryValue;
        if ((mask & 1) != 0) {
            // Bit 1 selects an empty category. Mask 0 keeps every passed value, including a null
            // icon or answer, since those are never checked.
            categoryValue = "";
        } else {
            categoryValue = category;
        }
        String titleValue;
        if ((mask & 2) != 0) {
            titleValue = "";
        } else {
            titleValue = categoryTitle;
        }
        List<FaqCategoryData> dataValue;
        if ((mask & 4) != 0) {
            // Each default list is a new ArrayList, so models built with bit 4 never share their
            // data list.
            dataValue = new ArrayList<>();
        } else {
            dataValue = data;
        }
        // Without bits 1, 2 and 4 the passed values are kept, and the checks throw if they are
        // null.
        Intrinsics.checkNotNullParameter(categoryValue, "category");
        Intrinsics.checkNotNullParameter(titleValue, "categoryTitle");
        Intrinsics.checkNotNullParameter(dataValue, "data");
        // Bits 8, 16 and 64 give empty strings for answer, question and definition, and the passed
        // values are kept otherwise. Bit 32 gives a null icon, and the passed icon is kept otherwise.
        String answerValue = (mask & 8) != 0 ? "" : answer;
        String questionValue = (mask & 16) != 0 ? "" : question;
        String definitionValue = (mask & 64) == 0 ? definition : "";
        // Bit 128 forces the flag to false. Example: mask 10 (bits 2 and 8) replaces only
        // categoryTitle and answer with empty strings and keeps every other argument, so category
        // and data must then be non-null.
        boolean headingValue = (mask & 128) != 0 ? false : isSymbolHeading;
        this.category = categoryValue;
        this.categoryTitle = titleValue;
        this.data = dataValue;
        this.answer = answerValue;
        this.question = questionValue;
        this.icon = (mask & 32) != 0 ? null : icon;
        this.definition = definitionValue;
        this.isSymbolHeading = headingValue;
    }
}

/*
 * Holds the text, options and scores that one coaching screen shows: two lists of integer options,
 * a rating, a size, a video URL, several motivation and summary strings and a type code. The
 * fourteen-argument constructor takes every field except type, plus a bit mask that swaps chosen
 * arguments for defaults; the no-argument constructor sets all thirteen bits. Four setters replace
 * single fields after construction. equals, hashCode and toString cover the thirteen constructor
 * fields but not type.
 */
package app.coaching;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import app.analysis.TextAppender;

public final class CoachingUiModel {

    public String summaryWhyNot = "";
    public int rating = 0;
    public int size = 0;
    /** The questionnaire kind its screen set: 2 heart risk, 3 feelings or motivation. */
    public int type = 0;

    /**
     * Element order counts for equals and hashCode, since both defer to the lists' own equals and
     * hashCode.
     */
    public List<Integer> whyHigherOptions = new ArrayList<>();
    public List<Integer> whyLowerOptions = new ArrayList<>();
    public String videoUrl = "";
    public String motivationHigher = "";
    public String motivationLower = "";
    public String heartRiskOrFeelings = "";
    public String summaryTitle = "";
    public String summarySubTitle = "";
    public String summaryAnswerBased = "";
    public String summaryWhy = "";


    /**
     * 8191 is 2^13 − 1, which sets all thirteen bits: both lists become new empty ArrayLists,
     * rating and size become 0, and every string is empty.
     */
    public CoachingUiModel() {
        this(null, null, 0, 0, null, null, null, null, null, null, null, null, null, 8191);
    }

    // Each set bit of mask replaces the matching argument with its default value
    public CoachingUiModel(List whyHigherOptions, List whyLowerOptions, int rating, int size, String videoUrl, String motivationHigher, String motivationLower, String heartRiskOrFeelings, String summaryTitle, String summarySubTitle, String summaryAnswerBased, String summaryWhy, String summaryWhyNot, int mask) {
        // Bit values 1, 2, 4 … 4096 stand for the parameters in declaration order. For example,
        // mask 12 (4 + 8) forces rating and size to 0 and keeps the rest. Defaults are chosen
        // before the null checks, so a null is accepted only where its bit is set.
        whyHigherOptions = (mask & 1) != 0 ? new ArrayList() : whyHigherOptions;
        whyLowerOptions = (mask & 2) != 0 ? new ArrayList() : whyLowerOptions;
        rating = (mask & 4) != 0 ? 0 : rating;
        size = (mask & 8) != 0 ? 0 : size;
        videoUrl = (mask & 16) != 0 ? "" : videoUrl;
        motivationHigher = (mask & 32) != 0 ? "" : motivationHigher;
        motivationLower = (mask & 64) != 0 ? "" : motivationLower;
        heartRiskOrFeelings = (mask & 128) != 0 ? "" : heartRiskOrFeelings;
        summaryTitle = (mask & 256) != 0 ? "" : summaryTitle;
        summarySubTitle = (mask & 512) != 0 ? "" : summarySubTitle;
        summaryAnswerBased = (mask & 1024) != 0 ? "" : summaryAnswerBased;
        summaryWhy = (mask & 2048) != 0 ? "" : summaryWhy;
        summaryWhyNot = (mask & 4096) != 0 ? "" : summaryWhyNot;
        // rating and size are ints, so only the eleven reference parameters are checked; a null
        // whose mask bit is clear throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(whyHigherOptions, "whyHigherOptions");
        Intrinsics.checkNotNullParameter(whyLowerOptions, "whyLowerOptions");
        Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
        Intrinsics.checkNotNullParameter(motivationHigher, "motivationHigher");
        Intrinsics.checkNotNullParameter(motivationLower, "motivationLower");
        Intrinsics.checkNotNullParameter(heartRiskOrFeelings, "heartRiskOrFeelings");
        Intrinsics.checkNotNullParameter(summaryTitle, "summaryTitle");
        Intrinsics.checkNotNullParameter(summarySubTitle, "summarySubTitle");
        Intrinsics.checkNotNullParameter(summaryAnswerBased, "summaryAnswerBased");
        Intrinsics.checkNotNullParameter(summaryWhy, "summaryWhy");
        Intrinsics.checkNotNullParameter(summaryWhyNot, "summaryWhyNot");
        // The caller's list objects are kept, not copied, so later changes to them show through in
        // this model's equals, hashCode and toString.
        this.whyHigherOptions = whyHigherOptions;
        this.whyLowerOptions = whyLowerOptions;
        this.rating = rating;
        this.size = size;
        this.videoUrl = videoUrl;
        this.motivationHigher = motivationHigher;
        this.motivationLower = motivationLower;
        this.heartRiskOrFeelings = heartRiskOrFeelings;
        this.summaryTitle = summaryTitle;
        this.summarySubTitle = summarySubTitle;
        this.summaryAnswerBased = summaryAnswerBased;
        this.summaryWhy = summaryWhy;
        this.summaryWhyNot = summaryWhyNot;
    }

    /**
     * Rejects null with the same check as the constructor, which matters because hashCode and
     * equals call methods on each string field without a null guard.
     */
    public final void setHeartRiskOrFeelings(String heartRiskOrFeelings) {
        Intrinsics.checkNotNullParameter(heartRiskOrFeelings, "<set-?>");
        this.heartRiskOrFeelings = heartRiskOrFeelings;
    }

    public final void setMotivationHigher(String motivationHigher) {
        Intrinsics.checkNotNullParameter(motivationHigher, "<set-?>");
        this.motivationHigher = motivationHigher;
    }

    public final void setMotivationLower(String motivationLower) {
        Intrinsics.checkNotNullParameter(motivationLower, "<set-?>");
        this.motivationLower = motivationLower;
    }

    /**
     * Stores the given list itself, so it shares later changes with the caller; null is rejected
     * as in the constructor.
     */
    public final void setWhyHigherOptions(List<Integer> whyHigherOptions) {
        Intrinsics.checkNotNullParameter(whyHigherOptions, "<set-?>");
        this.whyHigherOptions = whyHigherOptions;
    }

    @Override
    public int hashCode() {
        // Uses the same field order as the constructor, multiplying the running result by 31 at
        // each step; type is left out, so models that differ only in type hash alike.
        int hashCode = (this.whyLowerOptions.hashCode() + (this.whyHigherOptions.hashCode() * 31)) * 31;
        // rating and size enter as raw ints. For example, empty lists (hash 1 each) give (1 + 31)
        // * 31 = 992; with rating 3 and size 5 the result is ((992 + 3) * 31 + 5) * 31 = 956,350.
        int result = (((hashCode + this.rating) * 31) + this.size) * 31;
        result = (this.videoUrl.hashCode() + result) * 31;
        result = (this.motivationHigher.hashCode() + result) * 31;
        result = (this.motivationLower.hashCode() + result) * 31;
        result = (this.heartRiskOrFeelings.hashCode() + result) * 31;
        result = (this.summaryTitle.hashCode() + result) * 31;
        result = (this.summarySubTitle.hashCode() + result) * 31;
        result = (this.summaryAnswerBased.hashCode() + result) * 31;
        result = (this.summaryWhy.hashCode() + result) * 31;
        return this.summaryWhyNot.hashCode() + result;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoachingUiModel)) {
            return false;
        }
        CoachingUiModel coachingUiModel = (CoachingUiModel) obj;
        // areEqual is null-safe; lists match when they hold equal elements in the same order, the
        // two ints are compared with ==, and type is not compared.
        return Intrinsics.areEqual(this.whyHigherOptions, coachingUiModel.whyHigherOptions) && Intrinsics.areEqual(this.whyLowerOptions, coachingUiModel.whyLowerOptions) && this.rating == coachingUiModel.rating && this.size == coachingUiModel.size && Intrinsics.areEqual(this.videoUrl, coachingUiModel.videoUrl) && Intrinsics.areEqual(this.motivationHigher, coachingUiModel.motivationHigher) && Intrinsics.areEqual(this.motivationLower, coachingUiModel.motivationLower) && Intrinsics.areEqual(this.heartRiskOrFeelings, coachingUiModel.heartRiskOrFeelings) && Intrinsics.areEqual(this.summaryTitle, coachingUiModel.summaryTitle) && Intrinsics.areEqual(this.summarySubTitle, coachingUiModel.summarySubTitle) && Intrinsics.areEqual(this.summaryAnswerBased, coachingUiModel.summaryAnswerBased) && Intrinsics.areEqual(this.summaryWhy, coachingUiModel.summaryWhy) && Intrinsics.areEqual(this.summaryWhyNot, coachingUiModel.summaryWhyNot);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CoachingUiModel(whyHigherOptions=");
        sb.append(this.whyHigherOptions);
        sb.append(", whyLowerOptions=");
        sb.append(this.whyLowerOptions);
        sb.append(", rating=");
        sb.append(this.rating);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", videoUrl=");
        sb.append(this.videoUrl);
        sb.append(", motivationHigher=");
        sb.append(this.motivationHigher);
        sb.append(", motivationLower=");
        sb.append(this.motivationLower);
        sb.append(", heartRiskOrFeelings=");
        sb.append(this.heartRiskOrFeelings);
        sb.append(", summaryTitle=");
        sb.append(this.summaryTitle);
        sb.append(", summarySubTitle=");
        sb.append(this.summarySubTitle);
        sb.append(", summaryAnswerBased=");
        sb.append(this.summaryAnswerBased);
        sb.append(", summaryWhy=");
        sb.append(this.summaryWhy);
        sb.append(", summaryWhyNot=");
        // The builder, the last field value and the closing parenthesis are passed to
        // TextAppender.appendAll, and its return value becomes the result string.
        return TextAppender.appendAll(sb, this.summaryWhyNot, ')');
    }
}

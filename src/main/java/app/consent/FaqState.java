/*
 * Represents the FAQ screen as Initial, a shared singleton, or FaqSuccess holding the loaded FAQ
 * models. FaqSuccess compares by list contents, so two loads with equal items are equal states.
 */
package app.consent;

import android.support.v4.media.StringBuilderFactory;

import app.support.model.FaqUiModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public abstract class FaqState implements UiState {

    public static final class FaqSuccess extends FaqState {
        public final ArrayList<FaqUiModel> faqList;

        public FaqSuccess(ArrayList<FaqUiModel> faqList) {
            super(null);
            // No null check is done and the caller's ArrayList is kept as is, so later edits to it
            // change this state's equals and hashCode.
            this.faqList = faqList;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FaqSuccess)) {
                return false;
            }
            FaqSuccess faqSuccess = (FaqSuccess) other;
            return Intrinsics.areEqual(this.faqList, faqSuccess.faqList);
        }

        public int hashCode() {
            return this.faqList.hashCode();
        }

        public String toString() {
            // The label printed is FaqApiSuccess, not the class name.
            StringBuilder builder = StringBuilderFactory.create("FaqApiSuccess(faqList=");
            builder.append(this.faqList);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class Initial extends FaqState {
        public static final Initial INSTANCE = new Initial();

        /**
         * Being public, this constructor can make extra instances that are not equal to INSTANCE,
         * since Initial keeps identity equality.
         */
        public Initial() {
            super(null);
        }
    }

    public FaqState(DefaultConstructorMarker defaultConstructorMarker) {
    }
}

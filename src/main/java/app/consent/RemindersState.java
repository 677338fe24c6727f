/*
 * Models reminder loading as Idle, Initial, or a Success holding the reminder list. Idle and
 * Initial are singletons with identity equality; Success compares by list contents and order.
 */
package app.consent;

import android.support.v4.media.StringBuilderFactory;

import app.reminders.RemindersUiModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public abstract class RemindersState implements UiState {

    public static final class Idle extends RemindersState {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }

    public static final class Initial extends RemindersState {
        public static final Initial INSTANCE = new Initial();

        public Initial() {
            super(null);
        }
    }

    public static final class Success extends RemindersState {
        public final ArrayList<RemindersUiModel> reminders;

        public Success(ArrayList<RemindersUiModel> reminders) {
            super(null);
            // No null check and no copy: the caller's list is kept, so edits to it after
            // construction change this state's equals and hashCode.
            this.reminders = reminders;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Success)) {
                return false;
            }
            Success success = (Success) other;
            // Intrinsics.areEqual handles null first, then uses ArrayList equality, which checks
            // size, order and each element.
            return Intrinsics.areEqual(this.reminders, success.reminders);
        }

        public int hashCode() {
            return this.reminders.hashCode();
        }

        public String toString() {
            // The label reads GetRemindersApiSuccess with a reminderList field name, differing
            // from both the class and the field names.
            StringBuilder builder = StringBuilderFactory.create("GetRemindersApiSuccess(reminderList=");
            builder.append(this.reminders);
            builder.append(')');
            return builder.toString();
        }
    }

    public RemindersState(DefaultConstructorMarker defaultConstructorMarker) {
    }
}

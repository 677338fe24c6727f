/*
 * Shows an error dialog on the reminders fragment for an integer code, which
 * BaseFragment.Companion.errorMessageResId first turns into a message resource; the callback
 * passed with the dialog only returns Unit.
 */
package app.reminders;

import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.dreammapper.reminders.view.RemindersFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class ShowReminderMessage extends Lambda implements Function1 {
    public final RemindersFragment fragment;

    @Override
    public Object invoke(Object o1) {
        Integer num = (Integer) o1;
        RemindersFragment fragment = this.fragment;
        // A null code throws here, before any dialog is built.
        Intrinsics.checkNotNullExpressionValue(num, "it");
        fragment.showErrorDialog(BaseFragment.Companion.errorMessageResId(fragment, num.intValue()), () -> Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public ShowReminderMessage(RemindersFragment remindersFragment) {
        super(1);
        this.fragment = remindersFragment;
    }
}

/*
 * One-argument callback that reloads reminders. Each call launches GetRemindersCoroutine in the
 * fragment's view model scope on the view model's dispatcher, then returns Unit.
 */
package app.reminders;

import com.philips.dreammapper.reminders.view.RemindersFragment;
import com.philips.dreammapper.reminders.viewmodel.RemindersViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.Objects;

import reminders.GetRemindersCoroutine;

import coroutines.CoroutineLauncher;

import androidx.lifecycle.ViewModelKt;

public final class RefreshRemindersAction extends Lambda implements Function1 {
    public final RemindersFragment fragment;

    @Override
    public Object invoke(Object o1) {
        Boolean bool = (Boolean) o1;
        RemindersViewModel viewModel = this.fragment.getViewModel();
        // A missing view model throws a NullPointerException here, before anything is launched.
        Objects.requireNonNull(viewModel);
        // Launching in viewModelScope ties the reload to the view model, so the reload is
        // cancelled when the view model is cleared.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, 0, new GetRemindersCoroutine(viewModel, null), 2, null);
        return Unit.INSTANCE;
    }

    public RefreshRemindersAction(RemindersFragment remindersFragment) {
        super(1);
        this.fragment = remindersFragment;
    }
}

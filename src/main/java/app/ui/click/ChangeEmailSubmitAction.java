/*
 * Wraps a ChangeEmailFragment as a no-argument Kotlin function that starts the change-email
 * coroutine on the fragment's view model.
 */
package app.ui.click;

import com.philips.dreammapper.changeemail.view.ChangeEmailFragment;
import com.philips.dreammapper.changeemail.viewmodel.ChangeEmailViewModel;

import app.changeemail.ChangeEmailClickCoroutineKt;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Lambda;

import coroutines.CoroutineLauncher;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ChangeEmailSubmitAction extends Lambda<Unit> implements Function0<Unit> {
    public final ChangeEmailFragment fragment;

    public ChangeEmailSubmitAction(ChangeEmailFragment changeEmailFragment) {
        super(0);
        this.fragment = changeEmailFragment;
    }

    @Override
    public Unit invoke() {
        ChangeEmailViewModel viewModel = fragment.getViewModel();
        // The view model is fetched on each invoke. The coroutine runs in its viewModelScope, so
        // it is cancelled when that view model is cleared. invoke returns Unit at once while
        // changeEmailClickCoroutine goes on running.
        CoroutineLauncher.launch(
                ViewModelKt.getViewModelScope(viewModel),
                viewModel.validateEmailUseCase,
                0,
                (scope, continuation) -> ChangeEmailClickCoroutineKt.changeEmailClickCoroutine(viewModel, (kotlin.coroutines.Continuation<? super Unit>) continuation),
                2,
                null);
        return Unit.INSTANCE;
    }
}

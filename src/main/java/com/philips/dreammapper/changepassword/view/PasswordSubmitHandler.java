package com.philips.dreammapper.changepassword.view;

import app.changepassword.ui.ConfirmPasswordStatusHandler;

import changepassword.flow.ValidateConfirmPasswordCoroutine;

import com.philips.dreammapper.changepassword.viewmodel.ChangePasswordViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import coroutines.CoroutineLauncher;

import androidx.lifecycle.ViewModelKt;

/**
 * Reacts to each confirm-password change. It launches ValidateConfirmPasswordCoroutine for that
 * value in the view model's scope. It then observes the view model's submitting state with a
 * ConfirmPasswordStatusHandler for the fragment. Only one submitting observer is registered at a
 * time.
 */
public final class PasswordSubmitHandler extends Lambda implements Function1 {
   public final ChangePasswordViewModel viewModel;
   public final ChangePasswordFragment fragment;
   private ObserverAdapter submittingObserver;

   public PasswordSubmitHandler(ChangePasswordViewModel viewModel, ChangePasswordFragment fragment) {
      super(1);
      this.viewModel = viewModel;
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object value) {
      // This expects the confirm-password value as a String. Any other type causes a
      // ClassCastException.
      String password = (String)value;
      ChangePasswordViewModel viewModel = this.viewModel;
      // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared
      // and not when the view is destroyed.
      CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new ValidateConfirmPasswordCoroutine(viewModel, password, null), 3, null);
      // The observer from the previous call is replaced, so only one is registered at a time. It is
      // tied to the view lifecycle and is removed when it ends.
      if (this.submittingObserver != null) {
         viewModel.submitting.removeObserver(this.submittingObserver);
      }
      this.submittingObserver = new ObserverAdapter(new ConfirmPasswordStatusHandler(this.fragment));
      // getViewLifecycleOwner throws IllegalStateException if the fragment has no view, but this
      // handler only runs through a view-scoped observer.
      viewModel.submitting.observe(this.fragment.getViewLifecycleOwner(), this.submittingObserver);
      return Unit.INSTANCE;
   }
}

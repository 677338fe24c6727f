/*
 * Shows the change-password screen, binding its layout to a lazily created
 * ChangePasswordViewModel. onCreateView inflates the binding and attaches the view model, the
 * shared PasswordFieldModel.DEFAULT and the model's callback. onViewCreated fills the email and
 * title, sets the listeners and observes the view model's LiveData. onDestroyView resets the
 * shared static models, because their state would otherwise carry over into the next instance of
 * the screen. getBinding only works after onCreateView, so the order of the view callbacks
 * matters.
 */
package com.philips.dreammapper.changepassword.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.changepassword.ui.ChangePasswordStateHandler;
import app.changepassword.ui.ChangePasswordSubmitHandler;
import app.changepassword.ui.FocusChangeHandler;
import app.changepassword.ui.NewPasswordChangedHandler;
import app.changepassword.ui.OldPasswordErrorHandler;
import app.changepassword.ui.OldPasswordHintHandler;

import com.philips.dreammapper.changepassword.viewmodel.ChangePasswordViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.registration.model.PasswordFieldModel;

import bindings.BindingInflater;

import app.databinding.ChangePasswordBaseBinding;


import app.ui.playercontrols.ClickDispatcher;

import app.changepassword.ChangePasswordModel;

public final class ChangePasswordFragment extends Hilt_ChangePasswordFragment {
  public static final int INITIAL_INDEX;
  public ChangePasswordBaseBinding binding;
  /**
   * Created in the constructor, it builds the view model on the first getValue and returns the
   * same instance after that.
   */
  public final Lazy viewModelDelegate;
  public boolean hasPendingState;

  public final ChangePasswordViewModel getViewModel() {
    return (ChangePasswordViewModel)this.viewModelDelegate.getValue();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned root to the container
    // itself.
    this.binding = (ChangePasswordBaseBinding) BindingInflater.inflate(inflater, "inflater", inflater,
        com.philips.sleepmapper.root.R.layout.fragment_change_password, container, false,
        "inflate(inflater, R.layo\u2026ssword, container, false)");
    this.getBinding().setViewModel(this.getViewModel());
    // The bound LiveData expressions update only while this view lifecycle is active, and they
    // stop when the view is destroyed.
    this.getBinding().setLifecycleOwner(this.getViewLifecycleOwner());
    PasswordFieldModel passwordFieldCompanion = PasswordFieldModel.DEFAULT;
    // DEFAULT is a single shared instance, so its errors have to be reset in onDestroyView.
    this.getBinding().setPasswordFieldModel(PasswordFieldModel.DEFAULT);
    this.getBinding().setCallback(this.getViewModel().getChangePasswordModel());
    return this.getBinding().getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    PasswordFieldModel passwordFieldCompanion = PasswordFieldModel.DEFAULT;
    // Error state on the shared model would otherwise still show when the screen is next opened.
    PasswordFieldModel.DEFAULT.resetErrors();
    // Clears the shared password fields
    ChangePasswordModel modelCompanion = ChangePasswordModel.EMPTY;
    ChangePasswordModel emptyModel = ChangePasswordModel.EMPTY;
    emptyModel.oldPassword.set("");
    emptyModel.newPassword.set("");
    emptyModel.confirmPassword.set("");
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.getAdobeAnalyticsInterface().trackScreen("Change Password Screen");

    ChangePasswordViewModel model = this.getViewModel();
    ObservableField<String> emailField = model.getChangePasswordModel().email;
    // The email field is prefilled with the user name that is stored for the active account.
    emailField.set(model.sharedPreferencesHelper.getActiveUserName());
    TextView title = this.getBinding().toolbarBinding.title;
    Context context = this.getContext();
    // getContext returns null when the fragment is detached, and the title is then set to null
    // rather than throwing.
    title.setText(context != null
        ? context.getString(com.philips.sleepmapper.root.R.string.SCREEN_SETTINGS_CHANGE_PASSWORD) : null);

    // The new-password and confirm-password inputs use the same FocusChangeHandler type with index
    // 0.
    this.getBinding().newPasswordInput.setOnFocusChangeListener(new FocusChangeHandler(this, 0));
    this.getBinding().toolbarBinding.backButton.setOnClickListener(new ClickDispatcher(this, 12));
    this.getBinding().confirmPasswordInput.setOnFocusChangeListener(new FocusChangeHandler(this, 0));
    ChangePasswordViewModel viewModel = this.getViewModel();
    // Each observer below is bound to the view lifecycle owner, so LiveData removes it when the
    // view is destroyed. A recreated view registers a fresh set, with no duplicates.
    viewModel.newPasswordError.observe(this.getViewLifecycleOwner(), new ObserverAdapter(new OldPasswordHintHandler(this)));
    viewModel.passwordInput.observe(this.getViewLifecycleOwner(), new ObserverAdapter(new ChangePasswordSubmitHandler(viewModel)));
    viewModel.newPassword.observe(this.getViewLifecycleOwner(), new ObserverAdapter(new NewPasswordChangedHandler(viewModel)));
    // Each confirm-password change goes to PasswordSubmitHandler, which starts validation and
    // observes the submitting state.
    viewModel.confirmPassword.observe(this.getViewLifecycleOwner(), new ObserverAdapter(new PasswordSubmitHandler(viewModel, this)));
    viewModel.validationResult.observe(this.getViewLifecycleOwner(), new ObserverAdapter(new ChangePasswordStateHandler(this, viewModel)));
    viewModel.oldPasswordError.observe(this.getViewLifecycleOwner(), new ObserverAdapter(new OldPasswordErrorHandler(this)));
  }

  public ChangePasswordFragment() {
    FragmentProvider fragmentProvider = new FragmentProvider(this);
    // Resolves to this fragment itself. NONE means no synchronization, so it relies on being read
    // on a single thread.
    Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
    // The provider lambdas are called only when the view model is first requested. Each one reads
    // the same lazy owner.
    this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ChangePasswordViewModel.class),
        new ViewModelStoreProvider(owner), new CreationExtrasProvider(null, owner), new ViewModelFactoryProvider(this, owner));
  }

  public final ChangePasswordBaseBinding getBinding() {
    ChangePasswordBaseBinding binding = this.binding;
    if (binding == null) {
      // Throws UninitializedPropertyAccessException naming "mBinding" when this runs before
      // onCreateView. The following throw is never reached; it only ends that path so the method
      // compiles.
      Intrinsics.throwUninitializedPropertyAccessException("mBinding");
      throw null;
    }

    return binding;
  }

  static {
    INITIAL_INDEX = 0;
  }
}

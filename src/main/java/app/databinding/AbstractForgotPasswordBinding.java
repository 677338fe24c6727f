/*
 * Base binding for a password-reset form: it holds the email and password inputs, two buttons, a
 * progress bar, an included toolbar and a password-rules card, plus fields for the bound rules
 * model and view model. Concrete bindings fill those fields through the abstract setters. Five of
 * the views are published under two names each, so code written against either naming reaches the
 * same view object. Subclasses must implement setListener, setRules and setViewModel, and these
 * setters are where the click handler and both bound values enter the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.philips.dreammapper.forgetpassword.viewmodel.ForgotPasswordViewModel;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.EditText;
import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.platform.uid.view.widget.ValidationEditText;

import app.registration.model.PasswordFieldModel;
import forgotpassword.ForgotPasswordUser;

public abstract class AbstractForgotPasswordBinding extends ViewDataBinding {
   public final InputValidationLayout inputLayout;
   public final EditText emailField;
   public final Button primaryButton;
   public final Button secondaryButton;
   /**
    * This class assigns neither mRules/mViewModel nor rules/viewModel; only a subclass's setters
    * store values in them.
    */
   public PasswordFieldModel mRules;
   public ForgotPasswordViewModel mViewModel;
   /** The variables under the names the binding implementation (ForgotCreatePasswordBinding) keeps them. */
   public PasswordFieldModel rules;
   public ForgotPasswordViewModel viewModel;
   public final InfoCardBaseBinding passwordRulesBinding;
   public final ValidationEditText passwordField;
   public final ProgressBar progressBar;
   public final ToolbarBinding toolbarBinding;
   /** The names the new-password screen's handlers read these views by (the same views). */
   public final InputValidationLayout confirmPwdInputLayout;
   public final ProgressBar progressCircular;
   public final Button btnSubmitForgotPwd;
   public final EditText newPasswordInput;
   public final ValidationEditText confirmPasswordInput;

   public AbstractForgotPasswordBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout contentLayout, Button primaryButton, Button secondaryButton, InputValidationLayout inputLayout, EditText emailField, ValidationEditText passwordField, ToolbarBinding toolbarBinding, InfoCardBaseBinding passwordRulesBinding, ProgressBar progressBar, Label titleLabel) {
      super(bindingComponent, root, localFieldCount);
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.inputLayout = inputLayout;
      this.emailField = emailField;
      this.passwordField = passwordField;
      this.toolbarBinding = toolbarBinding;
      this.passwordRulesBinding = passwordRulesBinding;
      this.progressBar = progressBar;
      // These aliases come from the same constructor arguments, so each pair is one view:
      // newPasswordInput is emailField, confirmPasswordInput is passwordField, and
      // btnSubmitForgotPwd is the secondary button, not the primary one.
      this.confirmPwdInputLayout = inputLayout;
      this.progressCircular = progressBar;
      this.btnSubmitForgotPwd = secondaryButton;
      this.newPasswordInput = emailField;
      this.confirmPasswordInput = passwordField;
   }

   public abstract void setListener(ForgotPasswordUser listener);

   public abstract void setRules(PasswordFieldModel rules);

   public abstract void setViewModel(ForgotPasswordViewModel viewModel);
}

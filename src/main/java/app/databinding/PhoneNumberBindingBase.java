/*
 * Abstract data-binding base holding a form's action button, input field and message label as
 * final fields, each assigned once in the constructor after ViewDataBinding is set up with the
 * component, root and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.EditText;
import com.philips.platform.uid.view.widget.Label;

public abstract class PhoneNumberBindingBase extends ViewDataBinding {
   public final Button actionButton;
   public final EditText inputField;
   public final Label messageLabel;

   public PhoneNumberBindingBase(Object bindingComponent, View root, int localFieldCount, Button actionButton, Label titleLabel, EditText inputField, Label messageLabel, Label hintLabel) {
      super(bindingComponent, root, localFieldCount);
      this.actionButton = actionButton;
      this.inputField = inputField;
      this.messageLabel = messageLabel;
   }
}

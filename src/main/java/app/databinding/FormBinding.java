/*
 * Holds typed references to the views of a form layout, and a concrete subclass fills them through
 * the constructor. The static inflate method inflates coaching_feedback_ui with the default
 * binding component and casts the result to this type.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.RadioGroup;
import com.philips.platform.uid.view.widget.ValidationEditText;

public abstract class FormBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ImageLabelBindingBase headerBinding;

  @NonNull
  public final Label titleLabel;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ValidationEditText inputField;

  @NonNull
  public final Label hintLabel;

  @NonNull
  public final Label errorLabel;

  @NonNull
  public final RadioGroup optionGroup;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The two Guideline arguments and the ScrollView are accepted but not kept. The seven stored
   * views land in fields whose names differ from the parameter names: for example, edTxtEmail
   * fills inputField and labelErrorEmailSignIn fills errorLabel.
   */
  public FormBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
      ImageLabelBindingBase containerLyt, Label labelTitleEmailSignIn, AppCompatImageView iconVw, ValidationEditText edTxtEmail, Label labelHintErrorEmailSignIn, Label labelErrorEmailSignIn, Guideline headerSideKeyline, Guideline footerEndKeyline, RadioGroup radioGroup, ScrollView contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = containerLyt;
    this.titleLabel = labelTitleEmailSignIn;
    this.iconImage = iconVw;
    this.inputField = edTxtEmail;
    this.hintLabel = labelHintErrorEmailSignIn;
    this.errorLabel = labelErrorEmailSignIn;
    this.optionGroup = radioGroup;
  }

    /** Inflates coaching_feedback_ui with the default binding component (the mapper's binding for it). */
    public static FormBinding inflate(android.view.LayoutInflater inflater) {
        // Passing a null parent with attach false leaves the returned root detached from any view
        // group. The cast holds only if the binding mapper yields a subclass of this type for that
        // layout.
        return (FormBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.philips.sleepmapper.root.R.layout.coaching_feedback_ui, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Base binding for an input card: a card holding a title label, an edit field and an error label,
 * with a RemindersUiModel passed in by the subclass's setNameInput. setModel forwards to
 * setNameInput, so either method sets the same model. The constructor also stores the views under
 * a second set of field names.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.reminders.RemindersUiModel;

import com.google.android.material.card.MaterialCardView;
import com.philips.platform.uid.view.widget.EditText;
import com.philips.platform.uid.view.widget.Label;

public abstract class InputCardBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final Label titleLabel;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final Label errorLabel;

  static {
    DEFAULT_VALUE = 0;
  }

  public InputCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, Label titleLabel, EditText nameEditText, Label errorLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleLabel = titleLabel;
    this.nameEditText = nameEditText;
    this.errorLabel = errorLabel;
    // titleText is errorLabel and descriptionText is titleLabel. frequencyInput and reminderPicker
    // are both nameEditText, so a write through any of these names changes the underlying view.
    this.titleText = errorLabel;
    this.descriptionText = titleLabel;
    this.frequencyInput = nameEditText;
    this.reminderPicker = nameEditText;
  }

  public abstract void setNameInput(@Nullable RemindersUiModel nameInput);

  /** The reminder list's names: the type title, the description and the frequency picker field. */
  public final Label titleText;
  public final Label descriptionText;
  public final EditText frequencyInput;
  public final EditText reminderPicker;

  /** The reminder list binds its row model under this name. */
  public void setModel(@Nullable RemindersUiModel model) {
    // Forwards unchanged, so any null or model given here reaches setNameInput as is.
    setNameInput(model);
  }
}

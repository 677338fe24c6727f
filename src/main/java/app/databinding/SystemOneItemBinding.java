/*
 * Base binding for a row with a label and a radio button, kept in two fields. It declares no data
 * variable, and DEFAULT_VALUE is the constant 0.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.RadioButton;

public abstract class SystemOneItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final Label systemOneLabel;

  @NonNull
  public final RadioButton systemOneRadio;

  static {
    DEFAULT_VALUE = 0;
  }

  public SystemOneItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Label systemOneLabel, RadioButton systemOneRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.systemOneLabel = systemOneLabel;
    this.systemOneRadio = systemOneRadio;
  }
}

/*
 * Abstract data-binding base whose subclasses receive a RemindersUiModel through setViewModel; the
 * constructor accepts two Label views but hands only the binding component, root view and
 * observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Label;
import app.reminders.RemindersUiModel;

public abstract class FollowUpDescriptionBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public FollowUpDescriptionBindingBase(Object bindingComponent, View root, int localFieldCount,
                                Label valueLabel, Label titleLabel) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(RemindersUiModel Viewmodel);

}

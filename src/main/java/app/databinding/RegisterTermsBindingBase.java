/*
 * Abstract binding base for a terms screen with two checkboxes, title and message labels and a
 * RecyclerView. It has mutable FormModel state and RegisterViewModel fields that the concrete
 * binding assigns through setState and setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.philips.dreammapper.registration.viewmodel.RegisterViewModel;
import com.philips.platform.uid.view.widget.CheckBox;
import com.philips.platform.uid.view.widget.Label;

import syvera.view.FormModel;

public abstract class RegisterTermsBindingBase extends ViewDataBinding {

    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;

    public final Label messageLabel;
    public final Label titleLabel;

    public final RecyclerView list;

    public FormModel state;
    public RegisterViewModel viewModel;

    /**
     * Parameters come in layout order: the two barriers first, then the checkboxes, the labels and
     * the list. Callers must pass them by position.
     */
    public RegisterTermsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier checkBoxLayouts
        , Barrier tacBarrier
        , com.philips.platform.uid.view.widget.CheckBox firstCheckBox
        , com.philips.platform.uid.view.widget.CheckBox secondCheckBox
        , Label titleLabel
        , Label messageLabel
        , RecyclerView list
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCheckBox = firstCheckBox;
        this.messageLabel = messageLabel;
        this.secondCheckBox = secondCheckBox;
        this.titleLabel = titleLabel;
        this.list = list;
    }

    /**
     * Implemented by the concrete binding, which is expected to store the value in state and
     * request a rebind.
     */
    public abstract void setState(FormModel state);
    public abstract void setViewModel(RegisterViewModel viewModel);

}

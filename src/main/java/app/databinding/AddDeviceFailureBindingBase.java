/*
 * Declares an abstract data binding that keeps a Label, two Buttons and an included ToolbarBinding
 * from its inflated layout, and makes subclasses implement setters for a SelroFenUiModel view
 * state and an AddDeviceViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import therapy.SelroFenUiModel;
import com.philips.dreammapper.adddevice.viewmodel.AddDeviceViewModel;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;

public abstract class AddDeviceFailureBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final Label primaryButton1;

    public final Button secondaryButton1;

    public final ToolbarBinding toolbar;

    public final Button titleLabel;

    static {
        DEFAULT_VALUE = 0;
    }

    public AddDeviceFailureBindingBase(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView roundedImageView, Label primaryButton1,
            Label titleLabel, Button secondaryButton1, Guideline bottomGuideline,
            Guideline topGuideline, ToolbarBinding root, Button titleLabel1) {
        super(_bindingComponent, _root, _localFieldCount);
        // The stored titleLabel is the Button passed last as titleLabel1; the Label parameter
        // titleLabel, the image view and both guidelines are accepted but not kept.
        this.primaryButton1 = (Label) primaryButton1;
        this.secondaryButton1 = (Button) secondaryButton1;
        this.titleLabel = (Button) titleLabel1;
        this.toolbar = (ToolbarBinding) root;
    }

    public abstract void setViewState(SelroFenUiModel viewState);

    public abstract void setViewModel(AddDeviceViewModel viewModel);
}

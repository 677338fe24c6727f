/*
 * Abstract data binding for an add-device layout. It holds typed references to two buttons and to
 * the nested header and footer bindings that a concrete subclass supplies, and it requires that
 * subclass to accept a view model and a UI model.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.philips.dreammapper.adddevice.viewmodel.AddDeviceViewModel;
import com.philips.platform.uid.view.widget.Button;

import therapy.SelroFenUiModel;

public abstract class AddDeviceBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final Button button;
    public final Button button2;
    public final ToolbarBinding footerSection;
    public final LabelsBaseBinding headerSection;
    /**
     * Not final, unlike the view references, so the UI model can be reassigned after construction.
     */
    public SelroFenUiModel mUiModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public AddDeviceBindingBase(Object bindingComponent, View root, int localFieldCount, Button button, Button button2, Guideline guideline, Guideline guideline2, LabelsBaseBinding headerSection, ToolbarBinding footerSection, ScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.button2 = button2;
        this.headerSection = headerSection;
        this.footerSection = footerSection;
    }

    public abstract void setViewModel(AddDeviceViewModel viewModel);

    public abstract void setUiModel(SelroFenUiModel uiModel);
}

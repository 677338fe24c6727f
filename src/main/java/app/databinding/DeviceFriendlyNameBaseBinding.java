/*
 * Declares the fields of a device-naming screen, all fixed at construction: a save button, a
 * validated text input and its layout, an icon, title and description labels, a toolbar binding
 * and a progress bar. Two models, a SelroFenUiModel and a DeviceFriendlyNameViewModel, are held in
 * non-final fields and supplied through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.philips.dreammapper.selrofen.viewmodel.DeviceFriendlyNameViewModel;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.InputValidationLayout;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.platform.uid.view.widget.ValidationEditText;

import therapy.SelroFenUiModel;

public abstract class DeviceFriendlyNameBaseBinding extends ViewDataBinding {
    /**
     * Stays null until assigned. It and friendlyNameViewModel are separate fields, so setting one
     * leaves the other unchanged.
     */
    public SelroFenUiModel viewModel;
    public DeviceFriendlyNameViewModel friendlyNameViewModel;
    public final Button saveButton;
    public final ValidationEditText nameInput;
    public final InputValidationLayout inputLayout;
    public final AppCompatImageView iconView;
    public final Label titleLabel;
    public final Label descriptionLabel;
    public final ToolbarBinding toolbar;
    public final ProgressBar progressBar;

    public DeviceFriendlyNameBaseBinding(Object component, View view, int localFieldCount, Button saveButton, ValidationEditText nameInput, InputValidationLayout inputLayout, 
            AppCompatImageView iconView, Label titleLabel, Label descriptionLabel, ToolbarBinding toolbar, ProgressBar progressBar, 
            ScrollView scrollView, Label fieldNameTitle) {
        super(component, view, localFieldCount);
        this.saveButton = saveButton;
        this.nameInput = nameInput;
        this.inputLayout = inputLayout;
        this.iconView = iconView;
        this.titleLabel = titleLabel;
        this.descriptionLabel = descriptionLabel;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(SelroFenUiModel model);

    public abstract void setFriendlyNameViewModel(DeviceFriendlyNameViewModel model);
}

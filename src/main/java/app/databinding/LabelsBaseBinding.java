/*
 * Abstract data-binding base whose constructor stores the icon and four labels handed in by a
 * generated subclass as public final fields; the model reaches the row only through the abstract
 * setViewModel, which the subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Label;

/**
 * Base binding for a row with an icon and four labels, typed by SelroFenUiModel.
 */
public abstract class LabelsBaseBinding extends ViewDataBinding {

    public final AppCompatImageView icon;
    public final Label firstLabel;
    public final Label secondLabel;
    public final Label thirdLabel;
    public final Label fourthLabel;

    /**
     * Public and never assigned here, so it is null until setViewModel in a subclass or a caller
     * sets it.
     */
    public therapy.SelroFenUiModel viewModel;


    public LabelsBaseBinding(Object component, View root, int localFieldCount,
                             AppCompatImageView icon,
                             AppCompatImageView image, Label label, Label firstLabel, Label secondLabel, Label thirdLabel, Label fourthLabel) {
        super(component, root, localFieldCount);

        this.icon = icon;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;

    }


    public abstract void setViewModel(therapy.SelroFenUiModel Viewmodel);



}

/*
 * Abstract data binding for an image-and-label layout; the subclass supplies the UI state through
 * setUiState.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Label;

import therapy.SelroFenUiModel;

public abstract class AbstractImageLabelBinding extends ViewDataBinding {
    public final Label titleLabel;

    public abstract void setUiState(SelroFenUiModel model);

    /**
     * Of the five views passed in, only label is kept, as titleLabel; the image views, subtitle
     * and caption are not stored.
     */
    public AbstractImageLabelBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageIcon, Label label, Label subtitleLabel, AppCompatImageView leaveImage, Label caption) {
        super(bindingComponent, root, localFieldCount);
        this.titleLabel = label;
    }
}

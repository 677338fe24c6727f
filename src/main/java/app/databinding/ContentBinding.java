/*
 * Abstract data-binding base that exposes the views of a contact content layout and holds a
 * care-provider details model. Subclasses implement the two model setters, and setUserViewModel
 * and setCountryViewModel forward to them. The root layout and the icon are also exposed under a
 * second pair of field names.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.support.model.CountryContactUiModel;
import app.support.model.DmeDetailsContactUiModel;
import com.philips.platform.uid.view.widget.Label;

public abstract class ContentBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final Label titleLabel;
    public final Label subtitleLabel;
    public final Label footerLabel;
    public final AppCompatImageView iconImage;
    public final Label valueLabel;
    public final Label unitLabel;
    public final Label hintLabel;
    public DmeDetailsContactUiModel model;

    public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount, Label titleLabel, Label subtitleLabel, Label footerLabel, AppCompatImageView iconImage, Label valueLabel, Label unitLabel, Label hintLabel, ConstraintLayout rootLayout, View view_icons) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.footerLabel = footerLabel;
        this.iconImage = iconImage;
        this.valueLabel = valueLabel;
        this.unitLabel = unitLabel;
        this.hintLabel = hintLabel;
        this.rootLayout = rootLayout;
        // includeDmeLayout and dmeLogo refer to the same objects as rootLayout and iconImage, so
        // either name reaches the same view.
        this.includeDmeLayout = rootLayout;
        this.dmeLogo = iconImage;
    }

    public abstract void setModel(DmeDetailsContactUiModel item);

    public abstract void setCountryModel(CountryContactUiModel item);

    /** The contact screen's names: the care provider's (DME) part, its logo, and the two models. */
    public final ConstraintLayout includeDmeLayout;
    public final AppCompatImageView dmeLogo;

    /**
     * What happens here depends entirely on the concrete subclass's setModel.
     */
    public void setUserViewModel(DmeDetailsContactUiModel item) {
        setModel(item);
    }

    /**
     * This passes the item to the subclass's setCountryModel; the model field in this class is not
     * touched here.
     */
    public void setCountryViewModel(CountryContactUiModel item) {
        setCountryModel(item);
    }

}

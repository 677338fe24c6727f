/*
 * Abstract data-binding base for a list item bound to a FaqUiModel. The generated subclass passes
 * in the item's labels, icon and two constraint layouts, which are kept as public final fields,
 * and it must implement setViewModel, the hook through which the model reaches the views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Label;
import app.support.model.FaqUiModel;

public abstract class LabelGroupBaseBinding extends ViewDataBinding {

    /**
     * A constant 0, set in the static block below.
     */
    public static final int DEFAULT_VALUE;

    public final Label titleLabel;
    public final Label subtitleLabel;
    public final Label valueLabel;
    public final ConstraintLayout itemLayout;
    public final AppCompatImageView iconView;
    public final Label badgeLabel;
    public final ConstraintLayout footerLayout;

    /**
     * Nothing in this class assigns it; it is left for setViewModel in the subclass.
     */
    public FaqUiModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }


    public LabelGroupBaseBinding(Object component, View root, int localFieldCount,
                                 Label titleLabel, Label subtitleLabel, Label valueLabel,
                                 ConstraintLayout itemLayout, AppCompatImageView iconView,
                                 Label badgeLabel, ConstraintLayout footerLayout) {
        super(component, root, localFieldCount);

        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.valueLabel = valueLabel;
        this.itemLayout = itemLayout;
        this.iconView = iconView;
        this.badgeLabel = badgeLabel;
        this.footerLayout = footerLayout;

    }


    public abstract void setViewModel(FaqUiModel Viewmodel);

}

/*
 * Abstract base for a binding with a header toolbar include, a Group, and title, subtitle and
 * footer labels. The view model is a variable that subclasses assign through the abstract
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.philips.dreammapper.selrofen.viewmodel.SelroFenViewModel;
import com.philips.platform.uid.view.widget.Label;

public abstract class SelroFenBindingBase extends ViewDataBinding {
    /** Read once by SelroFenFragment before inflating; no effect. */
    public static final int INIT_TRIGGER = 0;

    /**
     * A ConstraintLayout Group, which applies visibility to all the views it references at once.
     */
    public final Group group;
    public final ToolbarBinding header;

    public final Label footerLabel;

    public final Label subtitleLabel;
    public final Label titleLabel;

    /**
     * Starts null until a subclass setter assigns it.
     */
    public SelroFenViewModel viewModel;

    public SelroFenBindingBase(Object _bindingComponent
            , android.view.View _root, int _localFieldCount
            , Group group
            , ToolbarBinding header
            , Label subtitleLabel
            , Label label
            , Label footerLabel
            , Label titleLabel

            , android.view.View dotLabel1
            , android.view.View dotLabel2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.group = group;
        this.header = header;

        this.footerLabel = footerLabel;

        this.subtitleLabel = subtitleLabel;
        this.titleLabel = titleLabel;
    }

    public abstract void setViewModel(SelroFenViewModel viewModel);

    public static final int NONE = 0;

}

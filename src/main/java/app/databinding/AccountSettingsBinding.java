/*
 * Abstract binding for one account row. A generated subclass finds the views and passes them to
 * the constructor, which keeps the title, the subtitle, the action button and the switch as public
 * fields and drops the two barriers and view1. The static inflate method builds that concrete
 * subclass from the account_list_item layout. Applying an AccountUiModel is left to the subclass
 * through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import account.AccountModels.AccountUiModel;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.Switch;

public abstract class AccountSettingsBinding extends ViewDataBinding {

    public final Button actionButton;

    public final Label subtitleLabel;
    public final Label titleLabel;

    public final Switch toggle;

    /**
     * Nothing in this class assigns this field; it is left to whatever implements setViewModel.
     */
    public AccountUiModel viewModel;

    /**
     * Views are stored by position, so callers must keep this parameter order; the Barrier
     * arguments and view1 are accepted but never kept.
     */
    public AccountSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier actionButtonBarrier
        , Barrier infoBarrier
        , Label titleLabel
        , Label subtitleLabel
        , Button actionButton
        , Switch toggle
        , View view1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;

        this.subtitleLabel = subtitleLabel;
        this.titleLabel = titleLabel;
        this.toggle = toggle;
    }

    public abstract void setViewModel(AccountUiModel viewModel);

    /** Inflates account_list_item (one account row) with the default binding component. */
    public static AccountSettingsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The cast holds only if the binding generated for account_list_item extends this class;
        // otherwise it throws ClassCastException.
        return (AccountSettingsBinding) ViewDataBinding.inflateInternal(inflater, com.philips.sleepmapper.root.R.layout.account_list_item, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static final int NONE = 0x00;

}

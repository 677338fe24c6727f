/*
 * Cancels friendly-name editing by navigating back, without reading or saving the text field, so
 * unsaved edits are dropped.
 */
package app.mibevio;

import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.dreammapper.selrofen.view.SelroFenFriendlyNameEditFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FriendlyNameCancelHandler extends Lambda implements Function0 {

    public final SelroFenFriendlyNameEditFragment fragment;

    public FriendlyNameCancelHandler(SelroFenFriendlyNameEditFragment selroFenFriendlyNameEditFragment) {
        super(0);
        this.fragment = selroFenFriendlyNameEditFragment;
    }

    @Override
    public Object invoke() {
        // Only the navigateBack behaviour of BaseFragment is needed here.
        BaseFragment baseFragment = this.fragment;
        baseFragment.navigateBack();
        return Unit.INSTANCE;
    }
}

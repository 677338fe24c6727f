/*
 * A Kotlin one-argument lambda that ignores its argument and shows the LINKAGE_SUCCESS alert on
 * the fragment. It passes false as the second argument and a NavigateBackAction built on the same
 * fragment, then returns Unit.
 */
package account;

import com.philips.dreammapper.account.view.ValidateProviderFragment;
import com.philips.sleepmapper.root.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ShowLinkageSuccessAction extends Lambda implements Function1 {
    public final ValidateProviderFragment fragment;

    @Override
    public Object invoke(Object obj) {
        ValidateProviderFragment validateProviderFragment = this.fragment;
        validateProviderFragment.showAlert(R.string.LINKAGE_SUCCESS, false, new NavigateBackAction(validateProviderFragment));
        return Unit.INSTANCE;
    }

    public ShowLinkageSuccessAction(ValidateProviderFragment validateProviderFragment) {
        super(1);
        this.fragment = validateProviderFragment;
    }
}

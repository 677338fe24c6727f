package account4;

import androidx.activity.y_2;

import com.philips.dreammapper.account.view.ValidateProviderFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Runs y_2.d(fragment).o(); ShowLinkageSuccessAction passes it to showAlert as the action for the
 * success alert.
 */
public final class NavigateBackAction extends Lambda implements Function0 {
    public final ValidateProviderFragment fragment;

    @Override
    public Object invoke() {
        y_2.d(this.fragment).o();
        return Unit.INSTANCE;
    }

    public NavigateBackAction(ValidateProviderFragment validateProviderFragment) {
        super(0);
        this.fragment = validateProviderFragment;
    }
}

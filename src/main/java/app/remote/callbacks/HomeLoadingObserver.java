/*
 * Responds to the therapy-progress flag on the home screen. False is stored on the view model's
 * remote state, if there is one, and a generic error message is shown. Any other value, true or
 * null, makes the whole binding re-evaluate its expressions.
 */
package app.remote.callbacks;

import androidx.databinding.ViewDataBinding;

import com.philips.dreammapper.remote.view.RemoteControlHomeFragment;
import com.philips.sleepmapper.root.R;

import kotlin.Unit;

import app.remote.model.RemoteControlUiModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class HomeLoadingObserver extends Lambda implements Function1 {
    public final RemoteControlHomeFragment fragment;

    public HomeLoadingObserver(RemoteControlHomeFragment remoteControlHomeFragment) {
        super(1);
        this.fragment = remoteControlHomeFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Boolean inProgress = (Boolean) obj;
        // areEqual tolerates null, so a null flag goes to the rebind branch instead of throwing.
        if (Intrinsics.areEqual(inProgress, Boolean.FALSE)) {
            RemoteControlUiModel remoteState = this.fragment.getViewModel().remoteState;
            if (remoteState != null) {
                Intrinsics.checkNotNullExpressionValue(inProgress, "it");
                // Only false reaches this point, so the stored flag is always false. A null remote
                // state skips storing but still shows the error.
                remoteState.isTherapyProgress = inProgress;
            }
            RemoteControlHomeFragment remoteControlHomeFragment = this.fragment;
            RemoteViewUtils.showStringMessage(remoteControlHomeFragment, R.string.REMOTE_GENERIC_ERROR,
                    "getString(R.string.REMOTE_GENERIC_ERROR)", remoteControlHomeFragment);
        } else {
            ViewDataBinding viewDataBinding = this.fragment.binding;
            if (viewDataBinding != null) {
                // invalidateAll makes data binding re-evaluate every expression on its next pass,
                // which refreshes the views from current state.
                viewDataBinding.invalidateAll();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}

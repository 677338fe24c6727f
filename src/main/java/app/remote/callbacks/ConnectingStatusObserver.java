/*
 * Writes each received title into the progress header label and then starts a permission check.
 * The check runs as a coroutine in the fragment's lifecycle scope. Every emission launches a new
 * coroutine, so the permission request repeats on each title update.
 */
package app.remote.callbacks;

import app.databinding.ProgressHeaderBinding;

import com.philips.dreammapper.remote.view.RemoteConnectingFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Lambda;

import java.util.Objects;

import coroutines.CoroutineLauncher;

public final class ConnectingStatusObserver extends Lambda implements Function1 {
    public final RemoteConnectingFragment fragment;

    public ConnectingStatusObserver(RemoteConnectingFragment remoteConnectingFragment) {
        super(1);
        this.fragment = remoteConnectingFragment;
    }

    @Override
    public Object invoke(Object obj) {
        String title = (String) obj;
        ProgressHeaderBinding progressHeaderBinding = this.fragment.binding;
        if (progressHeaderBinding != null) {
            progressHeaderBinding.titleLabel.setText(title);
            RemoteConnectingFragment remoteConnectingFragment = this.fragment;
            Objects.requireNonNull(remoteConnectingFragment);
            // The lifecycle scope cancels this coroutine when the fragment's lifecycle is
            // destroyed. The coroutine hands its result to PermissionResultObserver.
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(remoteConnectingFragment), null, 0, new PermissionCheckCoroutine(remoteConnectingFragment, null), 3, null);
            return Unit.INSTANCE;
        }
        // A missing binding throws before the label is set or anything is launched.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}

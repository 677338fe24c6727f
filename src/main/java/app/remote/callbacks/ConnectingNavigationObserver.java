/*
 * Blocks touches on the fragment's main activity while the received state is a Placeholder. It
 * re-enables touches for any other value, null included.
 */
package app.remote.callbacks;

import app.consent.UiState;

import com.philips.dreammapper.remote.view.RemoteConnectingFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import viewutils.ViewUtils;

public final class ConnectingNavigationObserver extends Lambda implements Function1 {
    public final RemoteConnectingFragment fragment;

    public ConnectingNavigationObserver(RemoteConnectingFragment remoteConnectingFragment) {
        super(1);
        this.fragment = remoteConnectingFragment;
    }

    @Override
    public Object invoke(Object obj) {
        if (obj instanceof UiState.Placeholder) {
            ViewUtils.disableTouches(this.fragment.getAppMainActivity());
        } else {
            ViewUtils.enableTouches(this.fragment.getAppMainActivity());
        }
        return Unit.INSTANCE;
    }
}

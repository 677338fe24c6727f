/*
 * Base for ForgotPasswordFragment that gives it a Hilt-wrapped context and injects it once on
 * attach. The wrapper is built on first need and then reused. The layout inflater is cloned onto a
 * wrapper so that inflated views see the same component. onAttach(Activity) checks that the
 * fragment is not re-attached to a different activity before injecting.
 */
package com.philips.dreammapper.forgetpassword.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.flowutils.FlowUtils;
import app.forgotpassword.ForgotPasswordNavigator;

import com.philips.dreammapper.main.view.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_ForgotPasswordFragment extends BaseFragment {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Builds the wrapper only once; later calls keep the first wrapper and the flag that was read
     * with it.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With the fix enabled, a detached fragment reports no context. With it disabled, a
        // wrapper built earlier is still returned after detaching.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Any existing wrapper must belong to this same activity, or the state check fails with
        // the message below.
        FlowUtils.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so any later onAttach call skips injection.
            injected = true;
            ((ForgotPasswordNavigator) generatedComponent()).openForgotPassword((ForgotPasswordFragment) this);
        }
    }
}

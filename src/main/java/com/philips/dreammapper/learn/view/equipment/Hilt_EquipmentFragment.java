/*
 * Gives the fragment a context wrapped by Hilt's fragment component manager and injects the
 * fragment once on first attach. getContext and onGetLayoutInflater both hand out the wrapped
 * context, so views inflated through this fragment see it too. Injection goes through the
 * generated component's onEquipmentEvent, passing this fragment.
 */
package com.philips.dreammapper.learn.view.equipment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.philips.dreammapper.main.view.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import learn.equipment.callbacks.EquipmentFragmentCallback;

public abstract class Hilt_EquipmentFragment extends BaseFragment {
    public ContextWrapper contextWrapper;
    /**
     * Read once, together with the wrapper. When true, getContext returns the wrapper even while
     * the fragment is detached.
     */
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With the flag false, a detached fragment reports null instead of a stale wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity = true;
        // Fails with IllegalStateException when the fragment is attached again to an activity
        // other than the one its existing wrapper belongs to.
        if (!(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity)) {
            sameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // Fragment.onAttach(Context) also calls onAttach(Activity) when hosted by an activity, so
        // both overloads run; this flag keeps injection to a single call.
        if (!this.injected) {
            this.injected = true;
            ((EquipmentFragmentCallback) generatedComponent()).onEquipmentEvent((EquipmentFragment) this);
        }
    }
}

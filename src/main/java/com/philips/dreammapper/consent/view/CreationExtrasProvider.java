package com.philips.dreammapper.consent.view;

import androidx.fragment.app.Fragment;

import functions.NoArgFunction;

import kotlin.jvm.internal.FunctionBase;

/**
 * Supplies the activity's default creation extras. requireActivity throws if the fragment is not
 * attached when this is invoked.
 */
public final class CreationExtrasProvider extends FunctionBase implements NoArgFunction {
    public final Fragment fragment;

    public CreationExtrasProvider(NoArgFunction function0, Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}

package com.philips.dreammapper.consent.view;

import androidx.fragment.app.Fragment;

import functions.NoArgFunction;

import providers.ViewModelFactoryUtil;

import kotlin.jvm.internal.FunctionBase;

/**
 * Lazily supplies the factory that builds the view model. It runs on first access, so the fragment
 * must be attached then.
 */
public final class ViewModelFactoryProvider extends FunctionBase implements NoArgFunction {
    public final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return ViewModelFactoryUtil.requireFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}

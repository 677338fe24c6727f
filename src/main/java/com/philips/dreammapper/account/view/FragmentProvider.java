/*
 * Returns the fragment it was built with on every invoke; AccountFragment uses it as owner
 * producer, making the fragment its own view-model owner.
 */
package com.philips.dreammapper.account.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}

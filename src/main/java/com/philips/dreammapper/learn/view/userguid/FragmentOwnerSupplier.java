/*
 * Function0 that returns the fragment given at construction. UserGuideFragment uses it as the
 * source of its view model store owner.
 */
package com.philips.dreammapper.learn.view.userguid;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerSupplier extends Lambda implements Function0 {
       public final Fragment fragment;

       @Override
       public Object invoke() {
          return this.fragment;
       }

       public FragmentOwnerSupplier(Fragment fragment) {
          super(0);
          this.fragment = fragment;
       }
    }

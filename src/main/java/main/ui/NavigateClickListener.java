/*
 * Click listener that runs a navigation action, first starting the main activity's model job when
 * back-stack popping was requested.
 */
package main.ui;

import android.view.View;

import com.philips.dreammapper.main.view.BaseFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateClickListener implements View.OnClickListener {

    public final boolean popBackStack;
    public final BaseFragment fragment;
    public final Function0 navigateAction;

    public NavigateClickListener(boolean popBackStack, BaseFragment fragment, Function0 navigateAction) {
        this.popBackStack = popBackStack;
        this.fragment = fragment;
        this.navigateAction = navigateAction;
    }

    @Override
    public final void onClick(View view) {
        BaseFragment baseFragment = this.fragment;
        Function0 function0 = this.navigateAction;
        Intrinsics.checkNotNullParameter(baseFragment, "this$0");
        Intrinsics.checkNotNullParameter(function0, "$navigate");
        // launchModelJob is called before the action, so whatever it starts is already under way
        // when the navigation runs; with the flag false, only the action runs.
        if (this.popBackStack) {
            baseFragment.getAppMainActivity().launchModelJob();
        }
        function0.invoke();
    }
}

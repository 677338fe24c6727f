package main.ui;

import android.view.View;

import com.philips.dreammapper.main.view.BaseFragment;

import ht.a_2;
import ib.z1_2;

public final class NavigateClickListener implements View.OnClickListener {

    public final boolean popBackStack;
    public final BaseFragment fragment;
    public final a_2 navigateAction;

    public NavigateClickListener(boolean z, BaseFragment baseFragment, a_2 function0) {
        this.popBackStack = z;
        this.fragment = baseFragment;
        this.navigateAction = function0;
    }

    @Override
    public final void onClick(View view) {
        boolean z = this.popBackStack;
        BaseFragment baseFragment = this.fragment;
        a_2 function0 = this.navigateAction;
        int i = BaseFragment.NONE;
        z1_2.l(baseFragment, "this$0");
        z1_2.l(function0, "$navigate");
        // When popBackStack is set, the model job is launched first, before the navigate action
        // runs.
        if (z) {
            baseFragment.getAppMainActivity().launchModelJob();
        }
        function0.invoke();
    }
}

package main.ui;

import android.view.View;

import com.philips.dreammapper.main.view.BaseFragment;

import ht.a_2;
import ib.z1_2;

public final class ActionClickListener implements View.OnClickListener {
    public final a_2 action;
    public final int mode;

    /**
     * Both mode 0 and any other mode just invoke the action; the branches differ only in the name
     * string passed along.
     */
    public ActionClickListener(a_2 function0, int mode) {
        this.mode = mode;
        this.action = function0;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                a_2 function0 = this.action;
                int i = BaseFragment.NONE;
                z1_2.l(function0, "$actionNegative");
                function0.invoke();
                break;
            }
            default: {
                a_2 function02 = this.action;
                int i2 = BaseFragment.NONE;
                z1_2.l(function02, "$action");
                function02.invoke();
                break;
            }
        }
    }
}

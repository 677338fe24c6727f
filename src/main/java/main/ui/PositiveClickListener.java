package main.ui;

import android.view.View;

import com.philips.dreammapper.main.view.BaseFragment;

import ht.a_2;
import ib.z1_2;

public final class PositiveClickListener implements View.OnClickListener {
    public final int mode;
    public final a_2 positiveAction;

    public PositiveClickListener(a_2 function0, int mode) {
        this.mode = mode;
        this.positiveAction = function0;
    }

    @Override
    public final void onClick(View view) {
        // Both branches run the same positive action the same way, so mode has no effect on
        // behaviour.
        switch (mode) {
            case 0: {
                a_2 function0 = this.positiveAction;
                int i = BaseFragment.NONE;
                z1_2.l(function0, "$actionPositive");
                function0.invoke();
                break;
            }
            default: {
                a_2 function02 = this.positiveAction;
                int i2 = BaseFragment.NONE;
                z1_2.l(function02, "$actionPositive");
                function02.invoke();
                break;
            }
        }
    }
}

package app.apnea;

import com.philips.dreammapper.learn.view.apnea.ApneaFragment;
import com.philips.platform.uid.view.widget.ProgressBar;
import ht.l_2;
import ib.z1_2;
import it.j_2;
import viewutils.ViewUtils;
import core.types.o_2;

public final class ApneaLoadingHandler extends j_2 implements l_2 {

    public final ApneaFragment fragment;

    public ApneaLoadingHandler(ApneaFragment fragment) {
        super(1);
        this.fragment = fragment;

    }

    @Override
    public Object invoke(Object p1) {
        Boolean doShow = (Boolean)p1;

        z1_2.k(doShow, "doShow");
        // While loading, the progress bar is shown and touches on the main activity are blocked. A
        // later false must arrive to hide the bar and re-enable touches.
        if (doShow) {
            ProgressBar progressBar = this.fragment.binding.progressBar;
            z1_2.k(progressBar, "binding.pbLoadingIndicator");
            ViewUtils.showAndBlockTouches(progressBar, this.fragment.getAppMainActivity());
        } else {
            ProgressBar progressBar = this.fragment.binding.progressBar;
            z1_2.k(progressBar, "binding.pbLoadingIndicator");
            ViewUtils.hideAndEnableTouches(progressBar, this.fragment.getAppMainActivity());
        }
        return o_2.a;
    }
}

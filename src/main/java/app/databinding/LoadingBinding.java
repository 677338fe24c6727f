package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.ProgressBar;

/**
 * Base binding for the loading layout. It exposes the root layout and the progress bar.
 */
public abstract class LoadingBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;

    static {
        DEFAULT_VALUE = 0;
    }

    public LoadingBinding(Object _bindingComponent, View root, int _localFieldCount
        , ConstraintLayout rootLayout, ProgressBar progressBar) {
        super(_bindingComponent, root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
    }
}

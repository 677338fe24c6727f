/*
 * Abstract binding for the splash layout's root container and progress bar; inflate inflates
 * fragment_splash and wraps the result in the ProgressCircularBinding subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.sleepmapper.root.R;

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
        // The base receives the local field count, and these two views are the only ones this
        // class keeps.
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
    }

    /**
     * Inflates the splash layout and binds it.
     */
    public static LoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_splash, root, attachToRoot);
        // With attachToRoot true, inflate returns the parent, so the new view is taken as its last
        // child; this case needs a non-null root.
        return new ProgressCircularBinding(null, attachToRoot ? root.getChildAt(root.getChildCount() - 1) : view);
    }
}

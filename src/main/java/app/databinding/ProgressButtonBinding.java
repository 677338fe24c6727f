/*
 * Abstract binding for a button with progress display. The constructor takes seven views and keeps
 * three of them as public fields: the icon, the labelled progress bar and the action button. The
 * two labels and two guidelines are accepted but not stored, so they can be reached only through
 * the root view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBarWithLabel;

public abstract class ProgressButtonBinding extends ViewDataBinding {

    public final ImageView icon;
    public final ProgressBarWithLabel progressBar;
    public final Button actionButton;

    public ProgressButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , Label label
        , Label messageLabel
        , Guideline firstGuideline
        , Guideline secondGuideline
        , com.philips.platform.uid.view.widget.ProgressBarWithLabel progressBar
        , Button actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
    }


    public static final int NONE = 0;
}

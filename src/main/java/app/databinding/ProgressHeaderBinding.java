/*
 * Holds the title label of a progress header layout for data binding. The constructor assigns it
 * once, after ViewDataBinding receives the binding component, root view and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressHeaderBinding extends ViewDataBinding {

    public static final int defaultIndex = 0;
    public final com.philips.platform.uid.view.widget.Label titleLabel;

    public ProgressHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.philips.platform.uid.view.widget.IndeterminateLinearProgressBar statusBar
        , com.philips.platform.uid.view.widget.Label headerSubTitle
        , androidx.appcompat.widget.AppCompatImageView headerImage
        , com.philips.platform.uid.view.widget.Label titleLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLabel = titleLabel;
    }
}

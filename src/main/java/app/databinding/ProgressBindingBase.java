/*
 * Base binding for a screen that shows progress. It stores an image view, a label and a progress
 * bar as final fields so that code holding the binding can reach them directly. Subclasses map
 * these views from their layout and pass them to this constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;

public abstract class ProgressBindingBase extends ViewDataBinding {
    public ProgressBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull AppCompatImageView imageView
        , @NonNull Label label
        , @Nullable Label progressGroup
        , @Nullable Label titleMessage
        , @NonNull ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.label = label;
        this.progressBar = progressBar;
    }



    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final Label label;
    @NonNull
    public final ProgressBar progressBar;

}

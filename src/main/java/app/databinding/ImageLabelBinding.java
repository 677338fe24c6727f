/*
 * Abstract binding for an image-and-label layout; its constructor forwards only the common binding
 * arguments to the superclass and keeps no view references.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Label;

public abstract class ImageLabelBinding extends ViewDataBinding {
    public ImageLabelBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView arrowLabel, Label descriptionLabel) {
        super(bindingComponent, root, localFieldCount);
    }
}

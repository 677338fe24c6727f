/*
 * Holds the views of an info list item as final fields for a subclass to bind: a title, primary,
 * secondary and tertiary labels, an icon, and left and right containers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Label;

public abstract class InfoItemBinding extends ViewDataBinding {
    @NonNull
    public final Label titleLabel;

    @NonNull
    public final ConstraintLayout leftLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final Label secondaryLabel;

    @NonNull
    public final Label tertiaryLabel;

    @NonNull
    public final ConstraintLayout rightLayout;

    @NonNull
    public final Label primaryLabel;

    public InfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull Label titleLabel, @NonNull ConstraintLayout leftLayout, @NonNull ConstraintLayout rightLayout, @NonNull Label primaryLabel, @NonNull Label secondaryLabel, @NonNull Label tertiaryLabel, @NonNull ImageView arrowImage, ImageView iconImage) {
        // The binding component and local field count go to ViewDataBinding. The rest of the
        // constructor only fills fields, so no data is bound here.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLabel = titleLabel;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.tertiaryLabel = tertiaryLabel;
        this.iconImage = iconImage;
    }
}

package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.philips.platform.uid.view.widget.Label;

import androidx.viewbinding.ViewBinding;

/**
 * Plain view holder for a list item. getRoot returns the layout passed as the first argument.
 */
public final class ListItemBinding2 implements ViewBinding {
    public final AppCompatImageView iconImage;
    public final ConstraintLayout rootView;
    public final Label titleLabel;
    public final Label descriptionLabel;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public ListItemBinding2(ConstraintLayout rootView, ConstraintLayout listItemLayout, Label titleLabel, Label descriptionLabel, AppCompatImageView iconImage, LinearLayout descriptionLayout, View divider) {
        this.rootView = rootView;
        this.titleLabel = titleLabel;
        this.descriptionLabel = descriptionLabel;
        this.iconImage = iconImage;
    }
}

/*
 * Holds direct view references for one list row with an icon, a title and a description, without
 * data binding. inflate inflates the row and adds it to the parent only when asked. It then finds
 * each view by id from the new root and passes them to the constructor, which keeps the root, both
 * labels and the icon. The root is cast to ConstraintLayout, so the layout's top element must be
 * one.
 */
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
public final class DetailsSectionItemWithImageBinding implements ViewBinding {
    public final AppCompatImageView iconImage;
    public final ConstraintLayout rootView;
    public final Label titleLabel;
    public final Label descriptionLabel;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /** Inflates details_section_item_with_image, the device details list's row with an icon. */
    public static DetailsSectionItemWithImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root layout params from the parent without attaching
        // it. With attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(com.philips.sleepmapper.root.R.layout.details_section_item_with_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findViewById returns null for an id missing from the layout, and the constructor stores
        // that null without a check.
        return new DetailsSectionItemWithImageBinding((ConstraintLayout) root, root.findViewById(com.philips.sleepmapper.root.R.id.list_item_layout),
                root.findViewById(com.philips.sleepmapper.root.R.id.lb_list_item_title), root.findViewById(com.philips.sleepmapper.root.R.id.lb_list_item_description),
                root.findViewById(com.philips.sleepmapper.root.R.id.img_list_item_icon), root.findViewById(com.philips.sleepmapper.root.R.id.lyt_list_item_description),
                root.findViewById(com.philips.sleepmapper.root.R.id.view_list_item_divider));
    }

    public DetailsSectionItemWithImageBinding(ConstraintLayout rootView, ConstraintLayout listItemLayout, Label titleLabel, Label descriptionLabel, AppCompatImageView iconImage, LinearLayout descriptionLayout, View divider) {
        this.rootView = rootView;
        this.titleLabel = titleLabel;
        this.descriptionLabel = descriptionLabel;
        this.iconImage = iconImage;
    }
}

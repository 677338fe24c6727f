/*
 * Inflates the card layout and resolves its four children by id, then wraps them in a holder whose
 * root is the card itself. inflate fails fast if any child is absent, and the constructor only
 * stores references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

/**
 * View binding of R.layout.apnea_card, the learn list's header video card (written from its users,
 * ApneaRecyclerViewAdapter and ItemViewHolder.HeaderHolder).
 */
public final class ApneaCardBinding implements ViewBinding {
    public final MaterialCardView learnApneaCardView;
    public final ImageView firstItemImage;
    public final Label firstItemTitle;
    public final Label firstItemDescription;
    public final Label firstItemDuration;

    public ApneaCardBinding(MaterialCardView learnApneaCardView, ImageView firstItemImage, Label firstItemTitle,
            Label firstItemDescription, Label firstItemDuration) {
        this.learnApneaCardView = learnApneaCardView;
        this.firstItemImage = firstItemImage;
        this.firstItemTitle = firstItemTitle;
        this.firstItemDescription = firstItemDescription;
        this.firstItemDuration = firstItemDuration;
    }

    @Override
    public View getRoot() {
        return learnApneaCardView;
    }

    public static ApneaCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent still supplies layout params, but false stops the inflater attaching the view
        // and makes it return the card rather than the parent.
        View root = inflater.inflate(R.layout.apnea_card, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        ImageView image = ViewBindings.findChildViewById(root, R.id.first_item_image);
        Label title = ViewBindings.findChildViewById(root, R.id.first_item_title);
        Label description = ViewBindings.findChildViewById(root, R.id.first_item_description);
        Label duration = ViewBindings.findChildViewById(root, R.id.first_item_duration);
        // One check covers all four lookups, so the message does not say which id is missing, and
        // an attached root stays in the parent after the throw.
        if (image == null || title == null || description == null || duration == null) {
            throw new NullPointerException("Missing required view in apnea_card");
        }
        // The cast requires the layout's root element to be a MaterialCardView.
        return new ApneaCardBinding((MaterialCardView) root, image, title, description, duration);
    }
}

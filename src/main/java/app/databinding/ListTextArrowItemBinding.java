/*
 * Holds the views of a list row made of a text label and either an arrow image or a recycler list,
 * both kept in one Object field. The static inflate method builds the arrow variant, checking each
 * required view, while the second constructor builds the list variant from views the caller
 * supplies. Both variants return the same root layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListTextArrowItemBinding implements ViewBinding {
    public static ListTextArrowItemBinding inflate(
            LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Inflates without attaching, so layout params come from the parent. Any attaching is done
        // by hand below, which needs a non-null parent when attachToParent is true.
        final View view = inflater.inflate(R.layout.list_text_arrow_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        // The inflated root must be a ConstraintLayout, and it is used as both the root and the
        // inner layout.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;

        ImageView arrowView = (ImageView) ViewBindings.findChildViewById(view, R.id.image_arrow);
        if(arrowView != null) {
            Label labelView = (Label) ViewBindings.findChildViewById(view, R.id.lbl_text);
            if (labelView != null)
                return new ListTextArrowItemBinding(constraintLayout, constraintLayout, arrowView, labelView);
        }

        final String message = "Missing required view with ID: ";
        // The message names the first view that is missing: if the arrow was found, it names
        // lbl_text; otherwise it names image_arrow, even if the label is missing too.
        throw new NullPointerException(message.concat(view.getResources().getResourceName(arrowView != null ? R.id.lbl_text : R.id.image_arrow)));
    }

    public final ConstraintLayout rootLayout;
    // 1 for the arrow item layout, 0 for the label and list layout
    public final int layoutId;

    public final ConstraintLayout innerLayout;
    public final Object arrow;
    public final Label textLabel;

    public ListTextArrowItemBinding(
            final ConstraintLayout rootLayout,
            final ConstraintLayout innerLayout,
            final ImageView arrowView,
            final Label labelView
    ) {
        this.layoutId = 1;
        this.rootLayout = rootLayout;
        this.innerLayout = innerLayout;
        this.arrow = arrowView;
        this.textLabel = labelView;
    }

    public ConstraintLayout getRootLayout() {
        // Every layout id returns the same root layout.
        switch (layoutId){
            case 0: return rootLayout;
            case 1: return rootLayout;
        }
        return rootLayout;
    }

    @Override
    public View getRoot() {
        switch (layoutId){
            case 0: return getRootLayout();
            case 1: return getRootLayout();
        }
        return getRootLayout();
    }

    public ListTextArrowItemBinding(ConstraintLayout rootLayout, ConstraintLayout innerLayout, Label labelView, RecyclerView recyclerView){
        this.layoutId = 0;
        this.rootLayout = rootLayout;
        this.innerLayout = innerLayout;
        this.textLabel = labelView;
        this.arrow = recyclerView;
    }
}

/*
 * Wraps a single Label, inflated from one of two section layouts, for use wherever a ViewBinding
 * is expected. Each inflate method inflates its layout and adds it to the parent if asked. It then
 * casts the root to Label and stores it in both label fields, with view type 0 for the details
 * header or 1 for the list item. getRoot returns that label whatever the type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class SectionViewHolder implements ViewBinding {

    public final int viewType;

    public final Label rootLabel;

    public final Label secondaryLabel;

    public SectionViewHolder(Label rootLabel, Label secondaryLabel, int viewType) {
        this.viewType = viewType;
        this.rootLabel = rootLabel;
        this.secondaryLabel = secondaryLabel;
    }

    @androidx.annotation.NonNull
    @Override
    public View getRoot() {
        // Every branch of both switches returns rootLabel, so viewType never changes the result.
        switch (viewType) {
            case 0: {
                switch (viewType) {
                    case 0:
                        return rootLabel;

                }
                return rootLabel;

            }
            default: {
                switch (viewType) {
                    case 0:
                        return rootLabel;

                }
                return rootLabel;

            }
        }
    }

    @androidx.annotation.NonNull
    public static SectionViewHolder inflateDetailsHeader(@androidx.annotation.NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added afterwards, so a null parent fails only when
        // attachToParent is true.
        View view0 = inflater.inflate(R.layout.details_section_header, parent, false);
        if (attachToParent) {
            parent.addView(view0);
        }
        Objects.requireNonNull(view0, "rootView");
        // Throws ClassCastException if the layout's root view is not a Label.
        Label label0 = (Label) view0;
        return new SectionViewHolder(label0, label0, 0);
    }

    @androidx.annotation.NonNull
    public static SectionViewHolder inflateListItem(@androidx.annotation.NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view0 = inflater.inflate(R.layout.list_section_item, parent, false);
        if (attachToParent) {
            parent.addView(view0);
        }
        Objects.requireNonNull(view0, "rootView");
        Label label0 = (Label) view0;
        return new SectionViewHolder(label0, label0, 1);
    }

}

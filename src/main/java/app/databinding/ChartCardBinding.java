/*
 * View-binding holder for a chart card: the constructor copies the views it is given into public
 * final fields, and getRoot hands back the card passed first, so callers reach the card's children
 * through this object without further lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.philips.dreammapper.dashboard.view.graphview.IxveVioView;
import com.philips.platform.uid.view.widget.Label;

public final class ChartCardBinding implements ViewBinding {

    public final MaterialCardView rootView;
    public final View graphView;
    public final LinearLayout legendLayout;
    public final Label titleLabel;
    public final IxveVioView ixveVioView;
    public final ConstraintLayout contentLayout;
    public final Label dateLabel;
    public final Label valueLabel;
    public final Label unitLabel;

    /**
     * Returns the rootMaterialCard constructor argument, which ViewBinding users treat as the
     * card's top view.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Only stores references and does no lookups or checks, so a null argument leaves the matching
     * field null.
     */
    public ChartCardBinding(MaterialCardView rootMaterialCard, Label titleLabel, View graphView,
                            LinearLayout legendLayout,ConstraintLayout contentLayout,
                            ConstraintLayout contentLayout1, MaterialCardView rootMaterialCardMain,
                            Label dateLabel, Label valueLabel, Label unitLabel,
                            IxveVioView ixveVioView) {

        this.rootView = rootMaterialCard;

        this.graphView = graphView;
        this.legendLayout = legendLayout;
        this.contentLayout = contentLayout;
        this.dateLabel = dateLabel;
        this.valueLabel = valueLabel;
        this.unitLabel = unitLabel;
        this.titleLabel = titleLabel;
        this.ixveVioView = ixveVioView;
    }
}

/*
 * Base binding for the rating screen. It exposes the icon, the value label and the discrete slider
 * as final fields, and offers a static inflate that builds the binding for the rating_screen_ui
 * layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class RateMotivationBaseBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final com.philips.platform.uid.view.widget.DiscreteSlider slider;
    @NonNull
    public final com.philips.platform.uid.view.widget.Label valueLabel;
    public final static int NO_ID = 0;
    /**
     * The six Label and Guideline arguments in the middle share types, so their positional order
     * must match the subclass's call or the wrong view lands in valueLabel.
     */
    public RateMotivationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconImage
        , androidx.constraintlayout.widget.Guideline leftMargin
        , androidx.constraintlayout.widget.Guideline rightMargin
        , com.philips.platform.uid.view.widget.Label sliderSettingMin
        , com.philips.platform.uid.view.widget.Label sliderSettingMax
        , com.philips.platform.uid.view.widget.Label sliderSettingLabel
        , com.philips.platform.uid.view.widget.Label headerLabel
        , com.philips.platform.uid.view.widget.Label valueLabel
        , com.philips.platform.uid.view.widget.DiscreteSlider slider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.valueLabel = valueLabel;
        this.slider = slider;
    }

    /** Inflates rating_screen_ui with the default binding component (the mapper's binding for it). */
    public static RateMotivationBaseBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // itself; the cast holds only if that layout's binding extends this class, and otherwise
        // throws ClassCastException.
        return (RateMotivationBaseBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.philips.sleepmapper.root.R.layout.rating_screen_ui, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}

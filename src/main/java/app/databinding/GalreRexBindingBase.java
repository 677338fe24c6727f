/*
 * Abstract binding base for a card layout with one image, one button and eight labels, all
 * captured as final fields in the constructor. It also carries two public, mutable model fields. A
 * static inflate helper builds the item_swipe_guide layout without a parent and returns its
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.preferences.AppPreferences;
import com.google.android.material.card.MaterialCardView;
import com.philips.dreammapper.learn.data.GalreRexModel;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;

public abstract class GalreRexBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    /**
     * Neither model field is assigned in this class; both stay null until a subclass or caller
     * sets them.
     */
    public GalreRexModel galreRexModel;
    public AppPreferences viewModel;
    public final MaterialCardView cardView;
    public final ImageView imageView;
    public final Button button;
    public final Label titleLabel;
    public final Label descriptionLabel;
    public final Label subtitleLabel;
    public final Label stepLabel;
    public final Label hintLabel;
    public final Label footerLabel;
    public final Label captionLabel;

    static {
        DEFAULT_VALUE = 0;
    }

    public GalreRexBindingBase(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardView, ImageView imageView, Button button, Label titleLabel, Label descriptionLabel, Label subtitleLabel, Label stepLabel, Label hintLabel, Label footerLabel, Label captionLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.button = button;
        this.titleLabel = titleLabel;
        this.descriptionLabel = descriptionLabel;
        this.subtitleLabel = subtitleLabel;
        this.stepLabel = stepLabel;
        this.hintLabel = hintLabel;
        this.footerLabel = footerLabel;
        this.captionLabel = captionLabel;
    }

    /** Inflates item_swipe_guide, one page of a swipe guide (bound by GalreRexBinding). */
    public static GalreRexBindingBase inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false returns a detached view, so the caller must add
        // it to a hierarchy. The default DataBindingComponent is used, and the cast assumes the
        // layout's generated binding extends this class.
        return (GalreRexBindingBase) ViewDataBinding.inflateInternal(inflater, com.philips.sleepmapper.root.R.layout.item_swipe_guide, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}

/*
 * Base binding for a mask card that holds a card view, its constraint root, a title label, a radio
 * button and a cross icon. Four of these views are stored under two field names each, and both
 * fields refer to the same object, so work done through either name shows on the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.RadioButton;

public abstract class MaskCardBindingBase extends ViewDataBinding {
    public MaskCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull ImageView crossIconRating
        , @NonNull ConstraintLayout maskModelRoot, @NonNull MaterialCardView rootContainer, @NonNull Label maskTypeTitle, @NonNull RadioButton radioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.crossIconRating = crossIconRating;
        this.maskModelRoot = maskModelRoot;
        this.rootContainer = rootContainer;
        this.maskTypeTitle = maskTypeTitle;
        this.radioButton = radioButton;
        // cardView, label, imageView and root take the same objects as rootContainer,
        // maskTypeTitle, crossIconRating and maskModelRoot, in that order.
        this.cardView = rootContainer;
        this.label = maskTypeTitle;
        this.imageView = crossIconRating;
        this.root = maskModelRoot;
    }

    /** The mask adapter's names for the same views (mask_model_type_item_layout). */
    public final MaterialCardView cardView;
    public final Label label;
    public final ImageView imageView;
    public final ConstraintLayout root;
    @NonNull
    public final ImageView crossIconRating;
    @NonNull
    public final ConstraintLayout maskModelRoot;

    @NonNull
    public final MaterialCardView rootContainer;
    @NonNull
    public final Label maskTypeTitle;
    @NonNull
    public final RadioButton radioButton;


    public static final int NO_FLAGS = 0;
}

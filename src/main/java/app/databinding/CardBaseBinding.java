/*
 * Abstract base for a selectable card layout. It holds final references to the card's root layout,
 * card view, icon, two labels and radio button, which a subclass constructor fills once through
 * ViewDataBinding's constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.RadioButton;

public abstract class CardBaseBinding extends ViewDataBinding {

    /**
     * Assigned 0 in the static initializer rather than at its declaration, so it is not a
     * compile-time constant and each read of it is resolved at run time.
     */
    public static final int DEFAULT_VALUE;
    /** No binding id (what the mask adapter reads before inflating a type row). */
    public static final int NO_ID = 0;
    public final RadioButton radioButton;
    public final ImageView iconImage;
    public final Label titleLabel;
    public final Label subtitleLabel;
    public final ConstraintLayout rootLayout;
    public final MaterialCardView cardView;

    static {
        DEFAULT_VALUE = 0;
    }


    /**
     * Parameters arrive in a different order from the field declarations: root layout, card, title
     * label, icon, subtitle label, radio button. Subclasses must pass their views in exactly this
     * order.
     */
    public CardBaseBinding(Object obj, View view, int i, ConstraintLayout constraintLayout,
                           MaterialCardView materialCardView,
                           Label label, ImageView imageView, Label label2, RadioButton radioButton) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.cardView = materialCardView;
        //defined as com.philips.platform.uid.view.widget.Label
        this.titleLabel = label;
        //defined as android.widget.ImageView
        this.iconImage = imageView;
        //defined as com.philips.platform.uid.view.widget.Label
        this.subtitleLabel = label2;
        //defined as com.philips.platform.uid.view.widget.RadioButton
        this.radioButton = radioButton;
    }
}

/*
 * Holds the action button and the card view of a therapy card layout, each set once in the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;

public abstract class TherapyCardBaseBinding extends ViewDataBinding {
    public final Button actionButton;
    /**
     * In TherapyCardBinding this is the layout's root view, slot 0 of the mapped bindings.
     */
    public final MaterialCardView cardView;

    public TherapyCardBaseBinding(Object component, View view, int localFieldCount, Button actionButton, MaterialCardView cardView, AppCompatImageView imageView, Label titleLabel, Label subtitleLabel) {
        super(component, view, localFieldCount);
        this.actionButton = actionButton;
        this.cardView = cardView;
    }
}

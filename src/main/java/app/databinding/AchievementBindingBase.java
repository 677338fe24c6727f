/*
 * Holds the achievement card's views for a data-binding subclass: the constructor forwards the
 * component, root and local field count to ViewDataBinding, then stores two labels and the card in
 * final fields, fixed once built.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.philips.platform.uid.view.widget.Label;

public abstract class AchievementBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final MaterialCardView cardView;
    public final Label subtitleLabel;
    public final Label titleLabel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The cardView field is taken from the last argument, selectImageLabel, a MaterialCardView,
     * not from the View named cardView2.
     */
    public AchievementBindingBase(Object bindingComponent, View root, int localFieldCount, Label titleLabel2, Label subtitleLabel2, View cardView2, MaterialCardView selectImageLabel) {
        super(bindingComponent, root, localFieldCount);
        // The View argument cardView2 is accepted but never stored.
        this.titleLabel = titleLabel2;
        this.subtitleLabel = subtitleLabel2;
        this.cardView = selectImageLabel;
    }
}

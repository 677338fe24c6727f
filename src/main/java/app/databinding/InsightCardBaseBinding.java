/*
 * Declares the fields an insight card layout exposes, all fixed at construction: an image, the
 * card view, title and subtitle labels and the binding of a three-button content section.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.philips.platform.uid.view.widget.Label;

import app.greeting.ui.GreetingUiModel;

public abstract class InsightCardBaseBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block. The constructor still takes its own localFieldCount, and that
     * is the value it passes to ViewDataBinding.
     */
    public static final int LOCAL_FIELD_COUNT;
    public final ThreeButtonBinding contentSection;
    public GreetingUiModel dataModel;
    public final AppCompatImageView imageView;
    public final MaterialCardView cardView;
    public final Label titleLabel;
    public final Label subtitleLabel;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public InsightCardBaseBinding(Object component, View view, int localFieldCount, AppCompatImageView imageView, MaterialCardView cardView, Label titleLabel, Label subtitleLabel, ThreeButtonBinding contentSection) {
        super(component, view, localFieldCount);
        this.imageView = imageView;
        this.cardView = cardView;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.contentSection = contentSection;
    }
}

/*
 * Declares the fields of a scrolling text screen, each set once at construction: title, subtitle
 * and description labels, an included toolbar binding and an action button.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;

public abstract class ScrollLabelBaseBinding extends ViewDataBinding {
    public final Label titleLabel;
    public final Label subtitleLabel;
    public final Label descriptionLabel;
    /**
     * This is the binding of an included toolbar layout rather than a view, so the toolbar's own
     * views are reached through it.
     */
    public final ToolbarBinding toolbar;
    public final Button actionButton;

    public ScrollLabelBaseBinding(Object component, View view, int localFieldCount, AppCompatImageView imageView, Label titleLabel, Label subtitleLabel, 
            Label descriptionLabel, Guideline guideline2, Guideline guideline1, ToolbarBinding toolbar, ScrollView scrollView, Button actionButton) {
        super(component, view, localFieldCount);
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.descriptionLabel = descriptionLabel;
        this.toolbar = toolbar;
        this.actionButton = actionButton;
    }
}

/*
 * Base binding for a progress screen that exposes its title, subtitle and message labels and its
 * progress bar as final fields, so screen code can update them directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class DeviceProgressBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.philips.platform.uid.view.widget.Label messageLabel;
    @NonNull
    public final com.philips.platform.uid.view.widget.ProgressBar progressBar;
    @NonNull
    public final com.philips.platform.uid.view.widget.Label subtitleLabel;
    @NonNull
    public final com.philips.platform.uid.view.widget.Label titleLabel;
    public final static int NO_ID = 0;
    /**
     * Views arrive by position, and titleLabel, subtitleLabel and messageLabel share the Label
     * type, so a reordered call still compiles but fills the wrong field.
     */
    public DeviceProgressBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , androidx.constraintlayout.widget.Guideline leftMarginGuide
        , androidx.constraintlayout.widget.Guideline rightMarginGuide
        , com.philips.platform.uid.view.widget.Label titleLabel
        , com.philips.platform.uid.view.widget.Label subtitleLabel
        , com.philips.platform.uid.view.widget.ProgressBar progressBar
        , com.philips.platform.uid.view.widget.Label messageLabel
    ) {
        // The base class is set up first; the fields are assigned after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.messageLabel = messageLabel;
        this.progressBar = progressBar;
        this.subtitleLabel = subtitleLabel;
        this.titleLabel = titleLabel;
    }
}

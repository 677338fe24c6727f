/*
 * Exposes the views of an OTP entry screen for a subclass to bind: a submit button, an OtpTextView
 * for the code, a progress bar and the included toolbar's binding. This class binds no data
 * itself.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.philips.dreammapper.pin.OtpTextView;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;
import com.philips.platform.uid.view.widget.ProgressBar;

public abstract class OtpBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;

    @NonNull
    public final OtpTextView otpInput;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ToolbarBinding includedLayout;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields the subclass
     * tracks.
     */
    public OtpBinding(Object _bindingComponent, View _root, int _localFieldCount, Label subtitleLabel, Label titleLabel, ToolbarBinding includedLayout, Button submitButton, OtpTextView otpInput, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedLayout = includedLayout;
        this.submitButton = submitButton;
        this.otpInput = otpInput;
        this.progressBar = progressBar;
    }

    public static final int sIncludesCount = 0;
}

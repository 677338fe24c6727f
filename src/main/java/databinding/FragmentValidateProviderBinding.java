package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.philips.dreammapper.pin.OtpTextView;
import com.philips.platform.uid.view.widget.Button;
import com.philips.platform.uid.view.widget.Label;
import com.philips.sleepmapper.root.R;

/**
 * View binding of fragment_validate_provider as ValidateProviderFragment reads it: the toolbar
 * (title, back button), the PIN field, the line under it for PIN errors and the submit button.
 */
public final class FragmentValidateProviderBinding implements ViewBinding {
    private final View root;
    public final Toolbar includedLayout;
    public final OtpTextView otpView;
    public final Label incorrectPinText;
    public final Button submitButton;

    /** The toolbar include: its title and back button. */
    public static final class Toolbar {
        public final Label title;
        public final AppCompatImageView backButton;

        Toolbar(View toolbar) {
            title = toolbar.findViewById(R.id.tv_title_toolbar);
            backButton = toolbar.findViewById(R.id.btn_navigation_back);
        }
    }

    private FragmentValidateProviderBinding(View root) {
        this.root = root;
        includedLayout = new Toolbar(root.findViewById(R.id.lyt_toolbar_generic_id));
        otpView = root.findViewById(R.id.otp_view);
        incorrectPinText = root.findViewById(R.id.incorrect_pin_text);
        submitButton = root.findViewById(R.id.next_button);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentValidateProviderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentValidateProviderBinding(inflater.inflate(R.layout.fragment_validate_provider, parent, attachToParent));
    }
}

/*
 * Observer for contact-screen error codes. Codes 1001 and 401 go to the fragment's shared error
 * handling, and every other code, including null, opens the contact error dialog with a generic
 * server error message.
 */
package help.observers;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.philips.dreammapper.help.view.ContactFragment;
import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import java.util.Objects;

public final class ContactErrorHandler extends Lambda implements Function1 {
    public final ContactFragment fragment;

    @Override
    public Object invoke(Object obj) {
        Integer num = (Integer) obj;
        // Example: 500 fails both checks and reaches the dialog, while 401 or 1001 skips this
        // block and falls through to handleErrorCode. A null value also enters this block, so it
        // never reaches the unboxing below.
        if (num == null || num.intValue() != 1001) {
            if (num == null || num.intValue() != 401) {
                ContactFragment contactFragment = this.fragment;
                Objects.requireNonNull(contactFragment);
                Bundle bundle = new Bundle();
                // The dialog receives a string resource id under error_code_string, not the
                // message text itself.
                bundle.putInt("error_code_string", R.string.GENERIC_SERVER_ERROR);
                FragmentActivity activity = contactFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_contact_page_to_contact_error_dialog, bundle);
                return Unit.INSTANCE;
            }
        }
        ContactFragment contactFragment2 = this.fragment;
        Intrinsics.checkNotNullExpressionValue(num, "it");
        contactFragment2.handleErrorCode(num.intValue(), "");
        return Unit.INSTANCE;
    }

    public ContactErrorHandler(ContactFragment contactFragment) {
        super(1);
        this.fragment = contactFragment;
    }
}

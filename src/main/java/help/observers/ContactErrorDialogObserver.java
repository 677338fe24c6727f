/*
 * Callback contract for receiving a contact error dialog fragment to show.
 */
package help.observers;

import com.philips.dreammapper.help.view.ContactErrorDialogFragment;

public interface ContactErrorDialogObserver {
    void showContactErrorDialog(ContactErrorDialogFragment errorDialogFragment);
}

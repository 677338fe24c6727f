/*
 * Callback contract that hands a ContactFragment to its implementer.
 */
package help.observers;

import com.philips.dreammapper.help.view.ContactFragment;

public interface ContactFragmentObserver {
    void onContactReady(ContactFragment fragment);
}

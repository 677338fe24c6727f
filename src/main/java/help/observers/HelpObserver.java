/*
 * Callback contract that hands a HelpFragment to its implementer.
 */
package help.observers;

import com.philips.dreammapper.help.view.HelpFragment;

public interface HelpObserver {
    void onHelpReady(HelpFragment fragment);
}

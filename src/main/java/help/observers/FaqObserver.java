/*
 * Callback contract that hands a FaqFragment to its implementer.
 */
package help.observers;

import com.philips.dreammapper.help.view.FaqFragment;

public interface FaqObserver {
    void onFaqReady(FaqFragment fragment);
}

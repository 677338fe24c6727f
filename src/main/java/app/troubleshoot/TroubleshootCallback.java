/*
 * Contract for handing a TroubleshootingFragment to an implementer through bind.
 */
package app.troubleshoot;

import com.philips.dreammapper.learn.view.troubleshoot.TroubleshootingFragment;

public interface TroubleshootCallback {

    void bind(TroubleshootingFragment troubleshootingFragment);
}

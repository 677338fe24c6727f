/*
 * Single-method callback that hands an ApneaFragment to its implementer.
 */
package app.apnea;

import com.philips.dreammapper.learn.view.apnea.ApneaFragment;

public interface ApneaCallback {
    void accept(ApneaFragment apneaFragment);
}

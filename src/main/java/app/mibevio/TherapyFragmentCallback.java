/*
 * Declares a single callback that receives a SelroFenFragment.
 */
package app.mibevio;

import com.philips.dreammapper.selrofen.view.SelroFenFragment;

public interface TherapyFragmentCallback {

    void onTherapyFragmentReady(SelroFenFragment selroFenFragment);
}

/*
 * Declares a single callback that receives a SelroFenDetailFragment.
 */
package app.mibevio;

import com.philips.dreammapper.selrofen.view.SelroFenDetailFragment;

public interface MibeVioFragmentCallback {

    void onDetailFragmentReady(SelroFenDetailFragment selroFenDetailFragment);
}

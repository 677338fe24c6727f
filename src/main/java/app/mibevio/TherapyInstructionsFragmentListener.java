package app.mibevio;

import com.philips.dreammapper.selrofen.view.SelroFenInstructionsFragment;

/**
 * Callback contract taking a SelroFenInstructionsFragment; it returns nothing to the caller.
 */
public interface TherapyInstructionsFragmentListener {
    void handleTherapyInstructionsFragment(SelroFenInstructionsFragment fragment);
}

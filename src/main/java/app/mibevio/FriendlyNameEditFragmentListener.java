package app.mibevio;

import com.philips.dreammapper.selrofen.view.SelroFenFriendlyNameEditFragment;

/**
 * Callback contract taking a SelroFenFriendlyNameEditFragment; it returns nothing to the
 * caller.
 */
public interface FriendlyNameEditFragmentListener {
    void handleFriendlyNameEditFragment(SelroFenFriendlyNameEditFragment fragment);
}

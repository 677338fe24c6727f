package app.dashboard;

import com.philips.dreammapper.dashboard.view.TherapyCardFragment;

/**
 * Implemented by components that need a reference to the therapy card fragment.
 */
public interface TherapyCardFragmentListener {

    void bindTherapyCard(final TherapyCardFragment therapyCard);

}

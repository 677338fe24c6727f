/*
 * Reacts to a consent switch change on the consent fragment by posting a follow-up task to the
 * fragment's consent layout.
 */
package consent.ui;

import android.widget.CompoundButton;

import com.philips.dreammapper.consent.view.ConsentFragment;

import kotlin.jvm.internal.Intrinsics;
import tasks.IndexedTask;

public final class ConsentCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final ConsentFragment fragment;

    public ConsentCheckedListener(ConsentFragment consentFragment) {
        this.fragment = consentFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ConsentFragment consentFragment = this.fragment;
        int i = ConsentFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(consentFragment, "this$0");
        // Runs for any switch turned on, and for a switch turned off only while consent is
        // recorded as given; turning it off with no consent given does nothing.
        if (z || consentFragment.getViewModel().isConsentGiven()) {
            // post defers the task to the view's message queue, so it runs after this handler
            // returns; the task gets the fragment, the new checked state and the index 2.
            consentFragment.getBinding().consentLayout.post(new IndexedTask(consentFragment, z, 2));
        }
    }
}

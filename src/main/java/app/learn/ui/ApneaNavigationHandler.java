/*
 * Routes a navigation action id from the learn screen. Id 200 is handled by hand: a new
 * ApneaFragment replaces the content of learn_fragment_container through the host activity's
 * support fragment manager. Every other id goes to the Navigation component's controller for this
 * fragment.
 */
package app.learn.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.philips.dreammapper.learn.view.LearnFragment;
import com.philips.dreammapper.learn.view.apnea.ApneaFragment;
import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;
import java.util.Objects;

import kotlin.Unit;

public final class ApneaNavigationHandler extends Lambda implements Function1 {
    public final LearnFragment fragment;

    public ApneaNavigationHandler(LearnFragment learnFragment) {
        super(1);
        this.fragment = learnFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Number argument fails here with a ClassCastException.
        int actionId = ((Number) obj).intValue();
        final LearnFragment learnFragment = this.fragment;
        Objects.requireNonNull(learnFragment);

        if (actionId == 200) {

            WeakReference<FragmentActivity> weakRefrencedFragment = new WeakReference<>(learnFragment.getActivity());
            ApneaFragment apneaFragment = new ApneaFragment();


            FragmentActivity activity = weakRefrencedFragment.get();
            // When the fragment is not attached, getActivity returns null and the apnea action
            // does nothing.
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.learn_fragment_container, apneaFragment);

                    // commitAllowingStateLoss lets the swap run even after the activity has saved
                    // its state, at the cost that the change may be lost when that state is
                    // restored.
                    fragmentTransaction.commitAllowingStateLoss();
                }
            }
        } else {

            androidx.navigation.fragment.NavHostFragment.findNavController(learnFragment).navigate(actionId);
        }
        return Unit.INSTANCE;
    }
}

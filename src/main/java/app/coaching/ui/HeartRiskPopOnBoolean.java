/*
 * Observer callback that navigates one destination up whenever it is invoked; the emitted Boolean
 * is read, but its value, whether true, false or null, does not change the outcome.
 */
package app.coaching.ui;

import com.philips.dreammapper.coaching.view.HeartRiskFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HeartRiskPopOnBoolean extends Lambda implements Function1 {
    public final HeartRiskFragment fragment;

    @Override
    public Object invoke(Object obj) {
        Boolean bool = obj != null ? (Boolean) obj : null;
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp();
        return Unit.INSTANCE;
    }

    public HeartRiskPopOnBoolean(HeartRiskFragment heartRiskFragment) {
        super(1);
        this.fragment = heartRiskFragment;
    }
}

/*
 * Pops the fragment's navigation back stack whenever it is invoked. The Boolean argument is
 * ignored, so false and null pop it too.
 */
package app.torrotor;

import androidx.navigation.fragment.NavHostFragment;

import com.philips.dreammapper.contactconsent.view.TellaRaFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NavigateBackObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final TellaRaFragment fragment;

    public NavigateBackObserver(TellaRaFragment tellaRaFragment) {
        super(1);
        this.fragment = tellaRaFragment;
    }

    @Override
    public Unit invoke(Boolean bool) {
        NavHostFragment.findNavController(this.fragment).popBackStack();
        return Unit.INSTANCE;
    }
}

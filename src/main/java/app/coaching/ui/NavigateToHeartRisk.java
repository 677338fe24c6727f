/*
 * Click callback that takes the clicked View and navigates to the heart risk destination through
 * the held NavController, passing no arguments.
 */
package app.coaching.ui;

import android.view.View;

import com.philips.sleepmapper.root.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigateToHeartRisk extends Lambda implements Function1 {
    public final androidx.navigation.NavController navController;

    @Override
    public Object invoke(Object viewObj) {
        // A null view throws here, so the callback must always be given the clicked view.
        Intrinsics.checkNotNullParameter((View) (viewObj != null ? (View) viewObj : null), "it");
        this.navController.navigate(R.id.action_to_heartrisk, (android.os.Bundle) null);
        return Unit.INSTANCE;
    }

    public NavigateToHeartRisk(androidx.navigation.NavController navController) {
        super(1);
        this.navController = navController;
    }
}

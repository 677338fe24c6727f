/*
 * Calls the container fragment's navigateToLoginFromApp with -1 when a true value arrives. False
 * does nothing, and a null value fails the not-null check and throws.
 */
package app.dashboard;

import com.philips.dreammapper.dashboard.view.DashBoardContainerFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NavigateBackObserver extends Lambda implements Function1 {
    public final DashBoardContainerFragment fragment;

    public NavigateBackObserver(DashBoardContainerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        Boolean doNavigate = (Boolean) value;
        Intrinsics.checkNotNullExpressionValue(doNavigate, "doNavigate");
        if (doNavigate) {
            fragment.navigateToLoginFromApp(-1);
        }
        return Unit.INSTANCE;
    }
}

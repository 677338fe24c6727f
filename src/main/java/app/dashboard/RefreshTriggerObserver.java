/*
 * Forwards each emission to the shared view model by setting its refreshTrigger to true, whatever
 * Boolean value arrived.
 */
package app.dashboard;

import com.philips.dreammapper.dashboard.view.DashBoardContainerFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class RefreshTriggerObserver extends Lambda implements Function1 {
    public final DashBoardContainerFragment fragment;

    public RefreshTriggerObserver(DashBoardContainerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        Boolean doShow = (Boolean) value;
        // A value that is not a Boolean fails the cast with ClassCastException before the trigger
        // is set.
        fragment.getSharedViewModel().refreshTrigger.setValue(true);
        return Unit.INSTANCE;
    }


}

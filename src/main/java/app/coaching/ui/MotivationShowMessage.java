/*
 * Observer callback that turns an emitted message resource id into an error dialog on the
 * motivation screen; the dialog's callback does nothing, so closing it has no further effect.
 */
package app.coaching.ui;

import com.philips.dreammapper.coaching.view.MotivationFragment;
import com.philips.dreammapper.main.view.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MotivationShowMessage extends Lambda implements Function1 {
    public final MotivationFragment fragment;

    @Override
    public Object invoke(Object msgResObj) {
        Integer msgId = msgResObj != null ? (Integer) msgResObj : null;
        MotivationFragment fragment = this.fragment;
        // A null id fails here, so no dialog is shown for it.
        Intrinsics.checkNotNullExpressionValue(msgId, "it");
        fragment.showErrorDialog(msgId, () -> kotlin.Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public MotivationShowMessage(MotivationFragment motivationFragment) {
        super(1);
        this.fragment = motivationFragment;
    }
}

/*
 * Observer callback that turns an emitted message resource id into an error dialog on the feelings
 * screen; the dialog's callback does nothing, so closing it has no further effect.
 */
package app.coaching.ui;

import com.philips.dreammapper.coaching.view.FeelingsFragment;
import com.philips.dreammapper.main.view.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeelingsShowMessage extends Lambda implements Function1 {
    public final FeelingsFragment fragment;

    @Override
    public Object invoke(Object msgResObj) {
        Integer msgId = msgResObj != null ? (Integer) msgResObj : null;
        FeelingsFragment fragment = this.fragment;
        // A null id fails here, so no dialog is shown for it.
        Intrinsics.checkNotNullExpressionValue(msgId, "it");
        fragment.showErrorDialog(msgId, () -> kotlin.Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public FeelingsShowMessage(FeelingsFragment feelingsFragment) {
        super(1);
        this.fragment = feelingsFragment;
    }
}

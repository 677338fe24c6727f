/*
 * Kotlin one-argument function object that shows an error dialog on an EquipmentFragment for a
 * numeric result code. The code is mapped to a message resource through BaseFragment, and
 * NoOpAction is passed as the dialog action.
 */
package learn.equipment.callbacks;

import com.philips.dreammapper.learn.view.equipment.EquipmentFragment;
import com.philips.dreammapper.main.view.BaseFragment;
import main.ui.NoOpAction;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class EquipmentErrorHandler extends Lambda implements Function1 {

    public final EquipmentFragment fragment;

    public EquipmentErrorHandler(final EquipmentFragment equipmentFragment) {
        super(1);
        this.fragment = equipmentFragment;
    }

    public final Object onError(final Number num) {
        // Any Number is narrowed with intValue, so 200.7 becomes 200 and is skipped, while a null
        // value throws NullPointerException here.
        final int intValue = num.intValue();
        final EquipmentFragment equipmentFragment = this.fragment;
        final int requestCodeNone = EquipmentFragment.REQUEST_CODE_NONE;
        // Code 200 is not reported as an error
        if (intValue != 200) {
            equipmentFragment.showErrorDialog(BaseFragment.Companion.errorMessageResId(equipmentFragment, intValue), NoOpAction.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        return onError((Number) obj);
    }
}

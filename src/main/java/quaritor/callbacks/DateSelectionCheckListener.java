package quaritor.callbacks;

import android.view.View;
import android.widget.RadioGroup;

import com.philips.dreammapper.therapyreport.view.QuariTorDateSelectionFragment;
import com.philips.platform.uid.view.widget.RadioButton;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stores the checked button's view id in the fragment's selectedDays.
 */
public final class DateSelectionCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final QuariTorDateSelectionFragment dateFragment;

    public DateSelectionCheckListener(QuariTorDateSelectionFragment quariTorDateSelectionFragment) {
        this.dateFragment = quariTorDateSelectionFragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        QuariTorDateSelectionFragment quariTorDateSelectionFragment = this.dateFragment;
        int i2 = QuariTorDateSelectionFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(quariTorDateSelectionFragment, "this$0");
        View findViewById = radioGroup.findViewById(checkedId);
        Intrinsics.checkNotNullExpressionValue(findViewById, "group.findViewById(checkedId)");
        // The view found by checkedId has that same id, so selectedDays ends up equal to checkedId, a view
        // id rather than a number of days.
        quariTorDateSelectionFragment.selectedDays = ((RadioButton) findViewById).getId();
    }
}

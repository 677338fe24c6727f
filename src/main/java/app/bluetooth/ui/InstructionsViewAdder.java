/*
 * Chooses and inflates the instruction panel for the setup screen from a Boolean. True marks a
 * non-SystemOne flow and uses the non-SystemOne instruction layout; false marks the SystemOne flow
 * and uses the SystemOne layout. The choice is recorded in the fragment's isSystemOneFlow field
 * before inflating, and the inflated view is then appended to the binding's linear layout.
 */
package app.bluetooth.ui;

import android.view.LayoutInflater;
import android.view.View;

import com.philips.dreammapper.bluetoothsetup.view.BluetoothSetupFragment;
import com.philips.sleepmapper.root.R;

import app.databinding.BluetoothSetupBindingBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InstructionsViewAdder extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final BluetoothSetupFragment fragment;

    public InstructionsViewAdder(BluetoothSetupFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // functions.Function1
    public Unit invoke(Boolean bool) {
        View inflate;
        BluetoothSetupBindingBase layoutBinding;
        boolean isNonSystemOne = bool.booleanValue();
        BluetoothSetupFragment bluetoothSetupFragment = this.fragment;
        // The flag is stored inverted, so an input of true sets isSystemOneFlow to false.
        bluetoothSetupFragment.isSystemOneFlow = !isNonSystemOne;
        if (!bluetoothSetupFragment.isSystemOneFlow) {
            LayoutInflater layoutInflater = bluetoothSetupFragment.getLayoutInflater();
            BluetoothSetupBindingBase layoutBinding2 = bluetoothSetupFragment.binding;
            // The binding must be set before this runs; otherwise the Kotlin runtime throws an
            // uninitialized-property exception, and the throw null after it is never reached.
            if (layoutBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Passing the linear layout as parent with attachToRoot false gives the view that
            // parent's layout parameters without adding it. The addView call below does the
            // adding, so each invocation appends one more panel.
            inflate = layoutInflater.inflate(R.layout.include_non_system_one_instructions, layoutBinding2.linearLayout, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater\n         \u2026  false\n                )");
            layoutBinding = bluetoothSetupFragment.binding;
            if (layoutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            LayoutInflater layoutInflater2 = bluetoothSetupFragment.getLayoutInflater();
            BluetoothSetupBindingBase layoutBinding3 = bluetoothSetupFragment.binding;
            if (layoutBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            inflate = layoutInflater2.inflate(R.layout.include_system_one_instruction, layoutBinding3.linearLayout, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater\n         \u2026  false\n                )");
            layoutBinding = bluetoothSetupFragment.binding;
            if (layoutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        layoutBinding.linearLayout.addView(inflate);
        return Unit.INSTANCE;
    }
}

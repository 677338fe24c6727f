/*
 * Forwards every new device friendly name string to the view model's watchDeviceFriendlyNameField.
 */
package app.mibevio;

import com.philips.dreammapper.selrofen.viewmodel.DeviceFriendlyNameViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DeviceFriendlyNameChangeHandler extends Lambda implements Function1 {
    public final DeviceFriendlyNameViewModel model;

    public DeviceFriendlyNameChangeHandler(DeviceFriendlyNameViewModel model) {
        super(1);
        this.model = model;
    }

    @Override
    public Object invoke(Object value) {
        String name = (String) value;
        DeviceFriendlyNameViewModel viewModel = this.model;
        // Null throws here before the view model is reached, so watchDeviceFriendlyNameField only
        // ever gets a non-null name; a non-String value throws ClassCastException at the cast
        // above.
        Intrinsics.checkNotNullExpressionValue(name, "it");
        viewModel.watchDeviceFriendlyNameField(name);
        return Unit.INSTANCE;
    }
}

/*
 * Passes each changed device friendly name text to the view model's watchDeviceFriendlyNameField.
 */
package app.mibevio;

import com.philips.dreammapper.selrofen.viewmodel.DeviceFriendlyNameViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DeviceFriendlyNameTextHandler extends Lambda implements Function1 {
    public final DeviceFriendlyNameViewModel model;

    public DeviceFriendlyNameTextHandler(DeviceFriendlyNameViewModel model) {
        super(1);
        this.model = model;
    }

    @Override
    public Object invoke(Object value) {
        String name = (String) value;
        DeviceFriendlyNameViewModel viewModel = this.model;
        // Null is rejected here with an exception and a non-String fails the cast above, so the
        // view model only ever sees a real String.
        Intrinsics.checkNotNullExpressionValue(name, "it");
        viewModel.watchDeviceFriendlyNameField(name);
        return Unit.INSTANCE;
    }
}

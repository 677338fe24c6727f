package app.therapy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import analytics.AdobeAnalyticsTracker;

import androidx.compose.ui.platform.AuthHeaderProvider;

import app.analysis.CodecUtils;
import app.ble.command.SavedDeviceNamesKt;
import app.preferences.AppPreferences;

import config.DeviceNames;

import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import selrofen.DeviceRepositoryImpl;

import therapy.datasource.DeviceNameProvider;

import therapyapi.DeviceFriendlyNameApi;

/**
 * The friendly-name check of "my therapy devices": a name may not be blank, and may not repeat the
 * other device's stored name.
 */
@RunWith(RobolectricTestRunner.class)
public class EquipmentUseCaseTest {

    @After
    public void tearDown() {
        SavedDeviceNamesKt.setLastError("");
        SavedDeviceNamesKt.setBuffer("");
        DeviceNames.useAlternateName = false;
    }

    @Test
    public void blankNamesAndTheOtherDevicesNameAreRefused() {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication().getSharedPreferences("names-test", 0));
        EquipmentUseCase useCase = new EquipmentUseCase(new DeviceRepositoryImpl(new DeviceNameProvider(new DeviceFriendlyNameApi(), Dispatchers.getIO(), new AuthHeaderProvider(prefs))), new CodecUtils(), new AdobeAnalyticsTracker(prefs));
        SavedDeviceNamesKt.setLastError("Bedroom");
        SavedDeviceNamesKt.setBuffer("Travel");

        assertTrue(useCase.isWhitespaceOnly("   "));
        assertFalse(useCase.isWhitespaceOnly(""));
        assertFalse(useCase.isWhitespaceOnly(" Bed room "));

        // Naming the primary device: the secondary device's name is taken.
        assertTrue(useCase.isSupportedDevice("Travel"));
        assertFalse(useCase.isSupportedDevice("Bedroom"));
        assertFalse(useCase.isSupportedDevice(""));

        // Naming the secondary device: the primary device's name is taken.
        DeviceNames.useAlternateName = true;
        assertTrue(useCase.isSupportedDevice("Bedroom"));
        assertFalse(useCase.isSupportedDevice("Travel"));
    }
}

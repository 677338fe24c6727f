package com.philips.dreammapper.remote.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.SeekBar;

import app.databinding.RemoteControlUiBindingBase;


import com.philips.sleepmapper.root.R;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.device.TherapyDevice;

import testing.PairedDevice;
import testing.SignedInApp;

/**
 * Remote control from the start: a signed-in user whose paired device (stored by an earlier
 * Bluetooth setup) is the therapy-device stand-in opens the remote control; the device list leads
 * to the connecting screen, which connects to the device and opens the home screen. Start and stop
 * turn the blower on and off; each setting dragged on its slider goes to the device in the app's
 * own command frame, which the device stand-in keeps, and the screen shows the value it took. A
 * device that does not answer ends, after the connection's time-out, on the failure screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlJobTest {
    private PairedDevice paired;
    private SignedInApp app;

    @Before
    public void setUp() throws Exception {
        paired = new PairedDevice(1);
    }

    @After
    public void tearDown() {
        if (app != null) {
            app.close();
        }
        PairedDevice.forgetBluetooth();
        paired.server.stop();
    }

    private void openRemote(String address) throws Exception {
        app = SignedInApp.start(paired.server, paired.account);
        paired.storeOnPhone(address);
        app.nav().navigate(R.id.remote_nav);
    }

    /** Drags a settings slider to the position and lets go, as the user does. */
    private static void drag(SeekBar slider, int position) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(slider).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(slider);
        slider.setProgress(position);
        listener.onStopTrackingTouch(slider);
    }

    private Integer kept(int setting) {
        return paired.device.settings.get(setting);
    }

    @Test
    public void theBlowerAndSettingsAreSetOnTheDevice() throws Exception {
        // the device offers Flex, at level 3
        paired.device.settings.put(TherapyDevice.COMFORT_TYPE, 1);
        paired.device.settings.put(TherapyDevice.COMFORT_LEVEL, 3);
        openRemote(PairedDevice.ADDRESS);
        app.waitFor("the remote home screen", () -> app.nav().getCurrentDestination().getId() == R.id.remote_home_screen);
        RemoteControlHomeFragment home = (RemoteControlHomeFragment) app.shown();
        // the user starts once the screen shows the device's settings (the reads it sends as it opens are answered)
        app.waitFor("the device's settings shown", () -> "Off".contentEquals(home.getBinding().controls.humidifierText.getText())
                && "3".contentEquals(home.getBinding().controls.flexValueText.getText()));
        home.getBinding().primaryButton.performClick();
        app.waitFor("the blower on", () -> Integer.valueOf(1).equals(kept(0)));
        app.waitFor("the stop button", () -> home.getBinding().secondaryButton.getVisibility() == View.VISIBLE);
        home.getBinding().secondaryButton.performClick();
        app.waitFor("the blower off", () -> Integer.valueOf(0).equals(kept(0)));

        RemoteControlUiBindingBase controls = home.getBinding().controls;
        // ramp time: the second of 15, 30 and 45 minutes
        drag(controls.rampTimeSeekBar, 1);
        app.waitFor("the ramp time kept", () -> Integer.valueOf(30).equals(kept(TherapyDevice.RAMP_TIME)));
        app.waitFor("the ramp time shown", () -> "30".contentEquals(controls.rampTimeText.getText()));
        // heated tube: the third of Off, 1, 3 and 5
        drag(controls.heatedTemperatureSeekBar, 2);
        app.waitFor("the tube temperature kept", () -> Integer.valueOf(3).equals(kept(TherapyDevice.HEATED_TUBE_TEMPERATURE)));
        app.waitFor("the tube temperature shown", () -> "3".contentEquals(controls.heatedTemperatureText.getText()));
        // humidity: the fourth of Off, 1, 3 and 5
        drag(controls.levelSeekBar, 3);
        app.waitFor("the humidity kept", () -> Integer.valueOf(5).equals(kept(TherapyDevice.HUMIDITY_LEVEL)));
        // flex: level 2 of 1 to 3
        drag(controls.flexSeekBar, 1);
        app.waitFor("the flex level kept", () -> Integer.valueOf(2).equals(kept(TherapyDevice.COMFORT_LEVEL)));
        assertEquals(Integer.valueOf(1), kept(TherapyDevice.COMFORT_TYPE));
        app.waitFor("the flex level shown", () -> "2".contentEquals(controls.flexValueText.getText()));
        // tube: the second of 12, 15 and 22 mm (the device's code for 15 mm is 1)
        drag(controls.tubeSizeSlider, 1);
        app.waitFor("the tube size kept", () -> Integer.valueOf(1).equals(kept(2)));
        app.waitFor("the tube size shown", () -> "15 mm".contentEquals(controls.tubeSizeText.getText()));
    }

    @Test
    public void theHomeScreenShowsTheDevicesSettingAsItOpens() throws Exception {
        // the device's mask resistance (setting 1) was set to 3 and its comfort to Flex level 2 on the device itself
        paired.device.settings.put(1, 3);
        paired.device.settings.put(TherapyDevice.COMFORT_TYPE, 1);
        paired.device.settings.put(TherapyDevice.COMFORT_LEVEL, 2);
        openRemote(PairedDevice.ADDRESS);
        app.waitFor("the remote home screen", () -> app.nav().getCurrentDestination().getId() == R.id.remote_home_screen);
        RemoteControlHomeFragment home = (RemoteControlHomeFragment) app.shown();
        app.waitFor("the mask resistance shown", () -> "3".contentEquals(home.getBinding().controls.humidifierText.getText()));
        assertEquals(3, home.getBinding().controls.humidifierSeekBar.getProgress());
        app.waitFor("the flex level shown", () -> "2".contentEquals(home.getBinding().controls.flexValueText.getText()));
    }

    @Test
    public void aDeviceThatDoesNotAnswerEndsOnTheFailureScreenAfterTheTimeOut() throws Exception {
        // the stored address is one where no device answers (switched off, out of range)
        openRemote("00:11:22:33:44:66");
        app.waitFor("the connection failure screen", () -> app.nav().getCurrentDestination().getId() == R.id.remote_failure_screen);
        // the GATT connection's own time-out
        assertEquals(2007, app.shown().requireArguments().getInt("_bundle_key_bt_error_code"));
        assertTrue(paired.device.commands.isEmpty());
    }
}

package com.philips.dreammapper.account.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import app.summary.card.DateUsageCache;

import com.google.gson.JsonObject;
import com.philips.dreammapper.pin.OtpTextView;
import com.philips.dreammapper.main.DreamMapperApplication;
import com.philips.platform.uid.view.widget.AlertDialogFragment;
import com.philips.sleepmapper.root.R;

import java.text.DateFormat;
import java.util.Locale;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;
import stubs.backend.Store;
import testing.SignedInApp;

/**
 * The account screen from the profile menu: the registration date (the patient summary's), and the
 * care-provider link by PIN (GetUserInfoForDMCO, gateway linkage/authenticate and
 * linkage/state/authenticate, then linkage/status/<id> for the provider shown on the account
 * screen, shown once the success pop-up's OK closes the PIN screen); a PIN shorter than six digits is refused on the form.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {

    private BackendServer server;
    private Store.Account account;
    private SignedInApp app;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        account = server.store.addAccount("linked@example.com", "Secret123!");
        // A fresh process has no patient summary cached (the dashboard fills it).
        DateUsageCache.minDate = null;
    }

    @After
    public void tearDown() {
        if (app != null) {
            app.close();
        }
        DateUsageCache.minDate = null;
        server.stop();
    }

    /** The shown alert (the screens show UI-kit alert fragments beside themselves), or null. */
    private AlertDialog alert() {
        return app.host.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AlertDialogFragment && ((AlertDialogFragment) f).getDialog() != null)
                .map(f -> (AlertDialog) ((AlertDialogFragment) f).getDialog()).findFirst().orElse(null);
    }

    @Test
    public void showsTheRegistrationDateAndLinksACareProviderByPin() {
        app = SignedInApp.start(server, account);
        // The care-provider gateway's URL, saved with the server selection's environment.
        ((DreamMapperApplication) RuntimeEnvironment.getApplication()).prefHelper.putValue("co_base_url", server.url());
        LocalDate registered = LocalDate.now().minusDays(60);
        app.waitFor("the patient summary", () -> registered.equals(DateUsageCache.minDate));
        app.tapProfileRow(app.activity.getString(R.string.SCREEN_PROFILE_ACCOUNT));
        AccountFragment accountScreen = (AccountFragment) app.shown();
        View rows = accountScreen.getBinding().recyclerView;
        assertNotNull(app.waitForText(rows, DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(registered.toDate())));
        app.waitForText(rows, accountScreen.getString(R.string.ACCOUNT_NOT_LINKED_YET));
        app.waitForText(rows, accountScreen.getString(R.string.LINK_ACCOUNT)).performClick();
        app.idle();
        assertEquals(R.id.validateProviderFragment, app.nav().getCurrentDestination().getId());

        ValidateProviderFragment pinScreen = (ValidateProviderFragment) app.shown();
        View screen = pinScreen.requireView();
        OtpTextView pin = screen.findViewById(R.id.otp_view);
        View submit = screen.findViewById(R.id.next_button);
        // The harmless mistake: a PIN shorter than six digits.
        pin.getEditText().setText("123");
        submit.performClick();
        assertEquals(pinScreen.getString(R.string.PIN_VALIDATION_FAILURE), ((TextView) screen.findViewById(R.id.incorrect_pin_text)).getText().toString());

        pin.getEditText().setText("314159");
        submit.performClick();
        JsonObject linkage = account.data.getAsJsonObject("accounts").getAsJsonObject("Linkage");
        app.waitFor("the linkage on the server", () -> linkage.has("Provider"));
        assertEquals("Care Provider 314159", linkage.getAsJsonObject("Provider").get("displayName").getAsString());

        // The success pop-up's OK closes the PIN screen.
        String success = pinScreen.getString(R.string.LINKAGE_SUCCESS);
        app.waitFor("the linkage success pop-up", () -> alert() != null && success.contentEquals(org.robolectric.Shadows.shadowOf(alert()).getMessage()));
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.waitFor("the account screen", () -> app.nav().getCurrentDestination().getId() == R.id.accountFragment);
        AccountFragment back = (AccountFragment) app.shown();
        app.waitForText(back.getBinding().recyclerView, "Care Provider 314159");
    }

    /** A PIN completed and then shortened is refused on the form, not sent in full. */
    @Test
    public void aShortenedPinIsRefusedOnTheForm() {
        app = SignedInApp.start(server, account);
        ((DreamMapperApplication) RuntimeEnvironment.getApplication()).prefHelper.putValue("co_base_url", server.url());
        app.tapProfileRow(app.activity.getString(R.string.SCREEN_PROFILE_ACCOUNT));
        AccountFragment accountScreen = (AccountFragment) app.shown();
        app.waitForText(accountScreen.getBinding().recyclerView, accountScreen.getString(R.string.LINK_ACCOUNT)).performClick();
        app.idle();
        ValidateProviderFragment pinScreen = (ValidateProviderFragment) app.shown();
        View screen = pinScreen.requireView();
        OtpTextView pin = screen.findViewById(R.id.otp_view);
        pin.getEditText().setText("314159");
        pin.getEditText().setText("31415");
        screen.findViewById(R.id.next_button).performClick();
        app.idle();
        assertEquals(pinScreen.getString(R.string.PIN_VALIDATION_FAILURE), ((TextView) screen.findViewById(R.id.incorrect_pin_text)).getText().toString());
        assertFalse(account.data.getAsJsonObject("accounts").getAsJsonObject("Linkage").has("Provider"));
    }
}

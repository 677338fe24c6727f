package com.philips.dreammapper.registration.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import app.config.Country;

import com.philips.sleepmapper.root.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import testing.SignedInApp;

/**
 * Create an account from the login screen's link: the form with its country (as the country list
 * hands it back); an email confirmation that differs keeps the form (no call); with the form right
 * the server is asked whether the email is free (POST V002/User/VerifyAccountAvailability) and the
 * password step follows; an email already registered gets the field's message instead.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateAccountFragmentTest {

    private BackendServer server;
    private SignedInApp app;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        server.store.addAccount("taken@example.com", "Secret123!");
    }

    @After
    public void tearDown() {
        if (app != null) {
            app.close();
        }
        server.stop();
    }

    @Test
    public void theFormAsksTheServerAndGoesOnToThePassword() {
        app = SignedInApp.signedOut(server);
        app.nav().navigate(R.id.createAccountFragment);
        CreateAccountFragment form = (CreateAccountFragment) app.shown();
        Bundle result = new Bundle();
        result.putParcelable("arg_key", Country.UNITED_STATES);
        form.getParentFragmentManager().setFragmentResult("request_key", result);
        app.idle();
        assertEquals(form.getString(R.string.SCREEN_COUNTRY_US), form.getViewModel().getCountryInfo().country);

        form.getBinding().firstName.setText("Sam");
        form.getBinding().lastName.setText("Sleeper");
        form.getBinding().email.setText("new@example.com");
        form.getBinding().confirmEmail.setText("new@exampel.com");
        form.getBinding().phoneNumber.setText("5551234567");
        int calls = server.calls.size();
        form.getBinding().registerButton.performClick();
        app.idle();
        assertEquals(Integer.valueOf(1), form.getViewModel().retryCountLive.getValue());
        assertEquals(calls, server.calls.size());

        form.getBinding().confirmEmail.setText("taken@example.com");
        form.getBinding().email.setText("taken@example.com");
        form.getBinding().registerButton.performClick();
        app.waitFor("the email's message", () -> form.getBinding().emailInputLayout.isShowingError());
        assertEquals(form.getString(R.string.ALERT_EMAIL_ADDRESS_IN_USE_MESSAGE), form.getBinding().emailInputLayout.getErrorMessage().toString());
        assertEquals(R.id.createAccountFragment, app.nav().getCurrentDestination().getId());

        form.getBinding().email.setText("new@example.com");
        form.getBinding().confirmEmail.setText("new@example.com");
        form.getBinding().registerButton.performClick();
        app.waitFor("the password step", () -> app.nav().getCurrentDestination().getId() == R.id.createPasswordFragment);
        assertTrue(server.calls.get(server.calls.size() - 1).rawBody.contains("new@example.com"));
        assertEquals("V002/User/VerifyAccountAvailability", server.calls.get(server.calls.size() - 1).path);
    }
}

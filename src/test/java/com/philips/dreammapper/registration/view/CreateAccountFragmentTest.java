package com.philips.dreammapper.registration.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.Country;
import app.registration.model.PasswordFieldModel;

import com.google.gson.JsonElement;
import com.philips.dreammapper.consent.view.ConsentFragment;
import com.philips.dreammapper.main.DreamMapperApplication;

import com.philips.sleepmapper.root.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubs.backend.BackendServer;
import syvera.view.FormModel;
import stubs.backend.Store;
import testing.SignedInApp;

/**
 * Create an account from the login screen's link: the form with its country (as the country list
 * hands it back); a malformed email shows its message on the email field and an email confirmation
 * that differs keeps the form (no call); with the form right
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
        // The password rules' flags are shared by every password screen.
        PasswordFieldModel.DEFAULT.resetErrors();
        server.stop();
    }

    /** The signed-out app on the create-account form, with the country picked as the country list hands it back. */
    private CreateAccountFragment openFormFor(Country country) {
        app = SignedInApp.signedOut(server);
        app.nav().navigate(R.id.createAccountFragment);
        CreateAccountFragment form = (CreateAccountFragment) app.shown();
        Bundle result = new Bundle();
        result.putParcelable("arg_key", country);
        form.getParentFragmentManager().setFragmentResult("request_key", result);
        app.idle();
        return form;
    }

    @Test
    public void theFormAsksTheServerAndGoesOnToThePassword() {
        CreateAccountFragment form = openFormFor(Country.UNITED_STATES);
        assertEquals(form.getString(R.string.SCREEN_COUNTRY_US), form.getViewModel().getCountryInfo().country);

        form.getBinding().firstName.setText("Sam");
        form.getBinding().lastName.setText("Sleeper");
        // The harmless mistake: an address without a domain's dot; the email field shows why.
        form.getBinding().email.setText("name@host");
        form.getBinding().confirmEmail.setText("name@host");
        form.getBinding().phoneNumber.setText("5551234567");
        form.getBinding().includeIdCheckboxReg.terms.firstCheckBox.performClick();
        form.getBinding().includeIdCheckboxReg.terms.secondCheckBox.performClick();
        int calls = server.calls.size();
        form.getBinding().registerButton.performClick();
        app.idle();
        assertEquals(form.getString(R.string.ALERT_ENTER_VALID_EMAIL_ADDRESS_MESSAGE), String.valueOf(form.getBinding().emailInputLayout.getErrorMessage()));
        assertTrue(form.getBinding().emailInputLayout.isShowingError());

        form.getBinding().email.setText("new@example.com");
        form.getBinding().confirmEmail.setText("new@exampel.com");
        form.getBinding().registerButton.performClick();
        app.idle();
        assertEquals(Integer.valueOf(1), form.getViewModel().retryCountLive.getValue());
        // Neither mistake asks the server (the country list's fetch on resume may still land).
        assertFalse(server.calls.subList(calls, server.calls.size()).stream().anyMatch(call -> call.path.equals("V002/User/VerifyAccountAvailability")));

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

    /** The form left and opened again starts without the country picked before (the registration screens share one form model). */
    @Test
    public void aFormOpenedAgainHasNoEarlierCountry() {
        CreateAccountFragment first = openFormFor(Country.GERMANY);
        first.getBinding().topBarBack.performClick();
        app.idle();
        app.nav().navigate(R.id.createAccountFragment);
        app.idle();
        CreateAccountFragment again = (CreateAccountFragment) app.shown();
        assertEquals(0, again.getViewModel().getCountryInfo().mode);
    }

    /** Korea's form also lists its three registration consents (data residency, privacy, sensitive data): register stays off until they are ticked too. */
    @Test
    public void koreaAlsoAsksForItsThreeConsents() {
        CreateAccountFragment form = openFormFor(Country.SOUTH_KOREA);
        form.getBinding().includeIdCheckboxReg.terms.firstCheckBox.performClick();
        form.getBinding().includeIdCheckboxReg.terms.secondCheckBox.performClick();
        app.idle();
        assertFalse(form.getBinding().registerButton.isEnabled());
        RecyclerView rows = form.getBinding().consentList;
        assertEquals(3, rows.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            int position = i;
            app.waitFor("the consent row " + i, () -> {
                SignedInApp.layout(rows);
                return rows.findViewHolderForAdapterPosition(position) != null;
            });
            ((FormModel.RowHolder) rows.findViewHolderForAdapterPosition(position)).getCheckBox().performClick();
            app.idle();
        }
        assertTrue(form.getBinding().registerButton.isEnabled());
    }

    /**
     * Create an account to its end: the register button stays off until the licence and privacy boxes
     * are ticked (the licence link opens the licence agreement); the password step keeps submit off for
     * a weak password and shows a confirmation that differs; a good password creates the account (POST
     * V004/User/CreateAccount) and signs it in; the registration consents of its country follow
     * (GetPatientConsentsByCountry), and accepting them saves them and opens the dashboard.
     */
    @Test
    public void anAccountIsCreatedAndSignedIn() {
        CreateAccountFragment form = openFormFor(Country.UNITED_STATES);
        form.getBinding().firstName.setText("Sam");
        form.getBinding().lastName.setText("Sleeper");
        form.getBinding().email.setText("sam@example.com");
        form.getBinding().confirmEmail.setText("sam@example.com");
        form.getBinding().phoneNumber.setText("5551234567");
        app.idle();
        assertFalse("no consents yet: register is off", form.getBinding().registerButton.isEnabled());

        TextView licence = form.getBinding().includeIdCheckboxReg.labelAcceptTermsConditions;
        ClickableSpan[] links = ((Spanned) licence.getText()).getSpans(0, licence.length(), ClickableSpan.class);
        links[0].onClick(licence);
        Intent opened = Shadows.shadowOf(app.activity).getNextStartedActivity();
        assertTrue(opened.getData().toString().endsWith("Legal/LicenseAgreementMobile?country=US"));

        form.getBinding().includeIdCheckboxReg.terms.firstCheckBox.performClick();
        app.idle();
        assertFalse("the privacy box is still unticked", form.getBinding().registerButton.isEnabled());
        form.getBinding().includeIdCheckboxReg.terms.secondCheckBox.performClick();
        app.idle();
        assertTrue(form.getBinding().registerButton.isEnabled());
        form.getBinding().registerButton.performClick();
        app.waitFor("the password step", () -> app.nav().getCurrentDestination().getId() == R.id.createPasswordFragment);

        CreatePasswordFragment step = (CreatePasswordFragment) app.shown();
        step.binding.password.setText("sleepy");
        step.binding.passwordField.setText("sleepy");
        app.idle();
        assertFalse("a weak password keeps submit off", step.binding.submitButton.isEnabled());
        step.binding.password.setText("Sleep123!");
        step.binding.passwordField.setText("Sleep124!");
        app.idle();
        assertFalse(step.binding.submitButton.isEnabled());
        assertEquals(step.getString(R.string.NEW_PASSWORD_DOESNOT_MATCH_CONFIRM_PASSWORD), String.valueOf(step.binding.emailField.getErrorMessage()));
        step.binding.passwordField.setText("Sleep123!");
        app.idle();
        assertTrue(step.binding.submitButton.isEnabled());
        step.binding.submitButton.performClick();

        app.waitFor("the registration consents", () -> app.nav().getCurrentDestination().getId() == R.id.consentFragment);
        Store.Account created = server.store.account("sam@example.com");
        assertNotNull(created);
        assertEquals("Sleep123!", created.password);
        assertEquals("US", created.data.getAsJsonObject("accounts").get("CountrySapCode").getAsString());
        DreamMapperApplication application = (DreamMapperApplication) app.activity.getApplication();
        assertTrue("the new account is signed in", server.store.sessions.get(application.prefHelper.getUserSessionId()) == created);

        ConsentFragment consents = (ConsentFragment) app.shown();
        app.waitFor("the country's consents", () -> !consents.getViewModel().getConsents().isEmpty());
        assertEquals("V004/User/GetPatientConsentsByCountry", server.calls.get(server.calls.size() - 1).path);
        consents.binding.acceptButton.performClick();
        app.waitFor("the dashboard", () -> app.nav().getCurrentDestination().getId() == R.id.dashBoardContainerFragment);
        boolean eula = false;
        for (JsonElement consent : created.data.getAsJsonObject("accounts").getAsJsonArray("Consents")) {
            eula |= "EULA".equals(consent.getAsJsonObject().get("ConsentType").getAsString());
        }
        assertTrue("the licence consent is saved", eula);
    }
}

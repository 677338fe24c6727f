package com.philips.dreammapper.mask.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;

import app.profile.view.ProfileItem;

import com.philips.dreammapper.dashboard.view.DashBoardContainerFragment;
import com.philips.dreammapper.profile.view.ProfileFragment;
import com.philips.sleepmapper.root.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import stubs.backend.Store;
import testing.SignedInApp;

/**
 * The mask from the start, the way the dashboard's mask card opens it: type, then model, then save
 * (POST V002/Coach/NewMyMask) keeps it at the server and goes back to the dashboard; saved from the
 * profile, the profile reads it back (GET V002/Coach/MyMask) and its mask row shows the selected mask.
 */
@RunWith(RobolectricTestRunner.class)
public class MaskJobTest {

    private BackendServer server;
    private Store.Account account;
    private SignedInApp app;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        account = server.store.addAccount("mask@example.com", "Secret123!");
        app = SignedInApp.start(server, account);
        app.waitFor("home", () -> app.shown() instanceof DashBoardContainerFragment);
    }

    @After
    public void tearDown() {
        app.close();
        server.stop();
    }

    @Test
    public void aMaskIsPickedByTypeAndModelAndSaved() {
        Bundle bundle = new Bundle();
        bundle.putString("mask_navigation", "DASHBOARD");
        app.nav().navigate(R.id.action_to_mask_type, bundle);
        app.waitFor("mask types", () -> app.shown() instanceof MaskTypeFragment);
        View root = app.shown().requireView();
        SignedInApp.layout(root);
        // the harmless mistake: Next before a type is chosen stays on the types
        SignedInApp.withText(root, "Next").performClick();
        assertTrue(app.shown() instanceof MaskTypeFragment);
        saveFullFaceAmaraView(root);
        app.waitFor("mask saved", () -> account.data.has("content") && account.data.getAsJsonObject("content").has("mask"));
        JsonObject mask = account.data.getAsJsonObject("content").getAsJsonObject("mask");
        assertEquals("full-face", mask.get("MaskType").getAsString());
        assertEquals("amara-view", mask.get("MaskModelNumber").getAsString());
        app.waitFor("back home", () -> app.shown() instanceof DashBoardContainerFragment);
    }

    @Test
    public void aMaskSavedFromTheProfileIsShownAsTheSelectedMask() {
        app.nav().navigate(R.id.profileFragment);
        ProfileFragment profile = (ProfileFragment) app.shown();
        String maskRow = profile.getString(R.string.SCREEN_PROFILE_MASK);
        View list = profile.getBinding().rvProfileScreen;
        app.waitForText(list, maskRow);
        click(list, maskRow);
        app.waitFor("mask types", () -> app.shown() instanceof MaskTypeFragment);
        View root = app.shown().requireView();
        SignedInApp.layout(root);
        saveFullFaceAmaraView(root);
        app.waitFor("the profile again", () -> app.shown() instanceof ProfileFragment && app.shown() != profile);
        ProfileFragment back = (ProfileFragment) app.shown();
        app.waitFor("the mask row leading to the selected mask", () -> back.getBinding().getUpdatedProfileItems() != null
                && back.getBinding().getUpdatedProfileItems().stream().anyMatch(item -> item instanceof ProfileItem.ProfileEntryItem
                        && ((ProfileItem.ProfileEntryItem) item).position == R.id.selectedMaskFragment));
        View rows = back.getBinding().rvProfileScreen;
        app.waitFor("the profile rows again", () -> { SignedInApp.layout(rows); return SignedInApp.withText(rows, maskRow) != null; });
        click(rows, maskRow);
        app.waitFor("the selected mask", () -> app.shown() instanceof MaskSelectedFragment);
        MaskSelectedFragment selected = (MaskSelectedFragment) app.shown();
        assertEquals("Amara View", selected.getBinding().footerLabel.getText().toString());
    }

    /** Clicks the view showing the text (or its first clickable parent). */
    /** On the mask types: full face, Next, then the Amara View model, saved. */
    private void saveFullFaceAmaraView(View types) {
        click(types, "Full face");
        SignedInApp.withText(types, "Next").performClick();
        app.waitFor("mask models", () -> app.shown() instanceof MaskModelFragment);
        View models = app.shown().requireView();
        SignedInApp.layout(models);
        click(models, "Amara View");
        SignedInApp.withText(models, "Save").performClick();
    }

    static void click(View root, String text) {
        View v = SignedInApp.withText(root, text);
        assertNotNull(text, v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        try {
            // the app's click debounce: one click in half a second (real time) for all rows
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        v.performClick();
    }
}

package com.philips.dreammapper.mask.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;

import com.philips.dreammapper.dashboard.view.DashBoardContainerFragment;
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
 * (POST V002/Coach/NewMyMask) keeps it at the server and goes back to the dashboard.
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
        click(root, "Mask type full face name");
        SignedInApp.withText(root, "Next").performClick();
        app.waitFor("mask models", () -> app.shown() instanceof MaskModelFragment);
        View models = app.shown().requireView();
        SignedInApp.layout(models);
        click(models, "Amara View");
        SignedInApp.withText(models, "Save").performClick();
        app.waitFor("mask saved", () -> account.data.has("content") && account.data.getAsJsonObject("content").has("mask"));
        JsonObject mask = account.data.getAsJsonObject("content").getAsJsonObject("mask");
        assertEquals("full-face", mask.get("MaskType").getAsString());
        assertEquals("amara-view", mask.get("MaskModelNumber").getAsString());
        app.waitFor("back home", () -> app.shown() instanceof DashBoardContainerFragment);
    }

    /** Clicks the view showing the text (or its first clickable parent). */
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

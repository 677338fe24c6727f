/*
 * Loads swipe guide JSON files through the LoadSwipeGuides coroutine into a new GalreRexViewModel
 * and checks the state it ends in. load runs the coroutine to completion and returns the value of
 * the state live data. pages requires that value to be the success state before it returns the
 * pages. The tests cover each mask model id in the catalog, a fixed list of device and therapy
 * guides, and one path with no file behind it.
 */
package com.philips.dreammapper.learn.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.philips.dreammapper.learn.data.GalreRexModel;

import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import mask.MaskModelCatalog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The swipe guides the learn screens page through: read from the JSON files the guide screen names,
 * one file per mask model (fitting and replacement) and one per device guide.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadSwipeGuidesTest {

    private GalreRexViewModel.GalreRexState load(String path) throws Exception {
        // Each load gets its own view model, so no state carries over from an earlier path.
        GalreRexViewModel viewModel = new GalreRexViewModel();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new LoadSwipeGuides(path, viewModel, null).invoke(scope, cont));
        // The state is read as soon as runBlocking returns, without idling a looper, so the
        // coroutine must have set it by then.
        return viewModel.state.getValue();
    }

    private List<GalreRexModel> pages(String path) throws Exception {
        GalreRexViewModel.GalreRexState state = load(path);
        // The failure message names both the path and the state reached, so a broken guide can be
        // identified.
        assertTrue(path + " gives " + state, state instanceof GalreRexViewModel.GalreRexState.GalreRexSuccess);
        return ((GalreRexViewModel.GalreRexState.GalreRexSuccess) state).data;
    }

    @Test
    public void everyMaskModelHasAFittingAndAReplacementGuide() throws Exception {
        // File names combine a prefix and the model id: for a model id X the fitting guide is
        // maskGuides/mg-X.json and the replacement guide is replacementGuides/rg-X.json.
        for (String model : MaskModelCatalog.modelIds) {
            List<GalreRexModel> fitting = pages("maskGuides/mg-" + model + ".json");
            assertFalse(fitting.isEmpty());
            for (GalreRexModel page : fitting) {
                // Every page of a fitting guide needs a non-empty title and image URL.
                assertFalse(page.getTitle().isEmpty());
                assertFalse(page.getImageURL().isEmpty());
            }
            assertFalse(pages("replacementGuides/rg-" + model + ".json").isEmpty());
        }
    }

    @Test
    public void deviceAndTherapyGuidesLoad() throws Exception {
        for (String path : Arrays.asList("deviceGuide/dg_system_one.json", "equipmentSetup/es_ds2_advanced.json",
                "CleaningMaintenance/cm_ds2_advanced.json", "menuNavTherapyON/mn_ds2_therapy_ON.json",
                "menuNavTherapyOFF/mn_ds2_therapy_OFF.json", "feelFamiliar/feel-familiar.json",
                "comfortFittings/comfort-fittings.json", "challengesGuide/challenges.json",
                "longTermBenefits/long-term-benefits.json")) {
            List<GalreRexModel> guide = pages(path);
            // The last page closes the guide.
            assertEquals("DONE", guide.get(guide.size() - 1).getButton());
        }
    }

    @Test
    public void aGuideThatIsNotShippedGivesTheErrorState() throws Exception {
        // A path with no file ends in the error state; no exception escapes runBlocking.
        assertTrue(load("maskGuides/mg-unknown-mask.json") instanceof GalreRexViewModel.GalreRexState.GalreRexError);
    }
}

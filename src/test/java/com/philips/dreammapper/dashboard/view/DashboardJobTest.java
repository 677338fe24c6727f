/*
 * Runs the dashboard tab against a local backend. setUp signs in and waits for the container, then
 * for the dashboard fragment to become the primary fragment of the nested tab host. It then waits
 * until both a therapy card and the welcome greeting card are rendered. Tests take expected values
 * from the account's stored therapy nights, chiefly the newest one found by lastNight, and compare
 * them with text in the laid-out views. Some tests also change the store mid-test or check what
 * the server recorded, and shownPage returns the pager's current page after a layout, or null if
 * that page is not laid out.
 */
package com.philips.dreammapper.dashboard.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.philips.dreammapper.dashboard.view.detail.UsageDetailFragment;
import com.philips.dreammapper.main.DreamMapperApplication;
import com.philips.dreammapper.therapyreport.view.QuariTorDateSelectionFragment;
import com.philips.dreammapper.therapyreport.view.QuariTorFragment;
import com.philips.sleepmapper.root.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubs.backend.BackendServer;
import stubs.backend.Store;
import testing.SignedInApp;

/**
 * The dashboard from the start, signed in against the backend stand-in: last night's therapy on the
 * day cards and the server's greeting cards; a card's cross drops it at the server; a card's
 * statistics open its detail screen with its rows; a swipe shows the day before; the Week tab
 * shows the weeks' cards; the therapy report card opens the period picker and the
 * report page for the chosen period.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobTest {

    private BackendServer server;
    private Store.Account account;
    private SignedInApp app;
    private DashBoardFragment dashboard;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        account = server.store.addAccount("night@example.com", "Secret123!");
        app = SignedInApp.start(server, account);
        app.waitFor("home", () -> app.nav().getCurrentDestination() != null
                && app.nav().getCurrentDestination().getId() == R.id.dashBoardContainerFragment);
        DashBoardContainerFragment container = (DashBoardContainerFragment) app.shown();
        NavHostFragment tabs = (NavHostFragment) container.getChildFragmentManager().findFragmentById(R.id.fragmentContainerView);
        // The dashboard fragment exists only once the tab host has navigated to its start screen,
        // so it is polled for instead of read at once.
        app.waitFor("dashboard tab", () -> tabs.getChildFragmentManager().getPrimaryNavigationFragment() instanceof DashBoardFragment);
        dashboard = (DashBoardFragment) tabs.getChildFragmentManager().getPrimaryNavigationFragment();
        // Cards arrive from server responses, so each try lays the view out first; without a
        // layout the recyclers would hold no card views to search.
        app.waitFor("therapy and greeting cards", () -> {
            SignedInApp.layout(dashboard.requireView());
            return SignedInApp.withText(dashboard.requireView(), "Statistics") != null && SignedInApp.withText(dashboard.requireView(), "Welcome") != null;
        });
    }

    @After
    public void tearDown() {
        app.close();
        server.stop();
    }

    /**
     * Keeps the night with the greatest date string; plain string comparison orders nights by date
     * as long as the stored dates are year-first and zero-padded.
     */
    private JsonObject lastNight() {
        JsonObject newest = null;
        for (JsonElement night : account.data.getAsJsonObject("therapy").getAsJsonArray("nights")) {
            JsonObject n = night.getAsJsonObject();
            if (newest == null || n.get("date").getAsString().compareTo(newest.get("date").getAsString()) > 0) {
                newest = n;
            }
        }
        return newest;
    }

    @Test
    public void theDashboardShowsLastNightsTherapyAndTheGreetingCardsFromTheServer() {
        View root = dashboard.requireView();
        JsonObject night = lastNight();
        int usage = night.get("usage").getAsInt();
        // Usage is stored in minutes and shown as hours and minutes: 437 minutes gives 437 / 60 =
        // 7 and 437 % 60 = 17, so "7h 17m".
        assertNotNull("usage", SignedInApp.withText(root, (usage / 60) + "h " + (usage % 60) + "m"));
        // The expected AHI uses Java's double formatting, so a stored 3 must appear as "3.0".
        assertNotNull("AHI", SignedInApp.withText(root, String.valueOf(night.get("ahi").getAsDouble())));
        assertNotNull("mask fit", SignedInApp.withText(root, night.get("maskFit").getAsInt() + " %"));
        assertNotNull(SignedInApp.withText(root, "Welcome"));
        // Also checks the summary was requested with details, matching only the end of the request
        // path so any base path in front is ignored.
        assertTrue(server.calls.stream().anyMatch(c -> c.requestPath.endsWith("V004/Usage/PatientSummary") && c.queryText.contains("details=true")));
    }

    @Test
    public void backOnTheDashboardTheCardsShowTheNightTheServerNowHolds() {
        // the server's record of last night changes while the user is on the profile (a header icon)
        DashBoardContainerFragment container = (DashBoardContainerFragment) app.shown();
        ((View) container.mBinding.includedContent.secondView).performClick();
        app.waitFor("profile", () -> app.nav().getCurrentDestination().getId() == R.id.profileFragment);
        JsonObject night = lastNight();
        // The stored night is edited in place while the profile covers the dashboard, so the card
        // can show the new value only by reading the server again after going back.
        int usage = night.get("usage").getAsInt() + 17;
        night.addProperty("usage", usage);
        app.activity.getOnBackPressedDispatcher().onBackPressed();
        app.waitFor("the new usage on the card", () -> {
            // While going back, the container may not be shown yet and the kept dashboard fragment
            // may have no view, so the poll returns false until both are ready.
            if (!(app.shown() instanceof DashBoardContainerFragment) || dashboard.getView() == null) {
                return false;
            }
            SignedInApp.layout(dashboard.requireView());
            return SignedInApp.withText(dashboard.requireView(), (usage / 60) + "h " + (usage % 60) + "m") != null;
        });
    }

    @Test
    public void aGreetingCardsCrossDropsItAtTheServer() {
        View root = dashboard.requireView();
        View welcome = SignedInApp.withText(root, "Welcome");
        // the card's image is its cross
        ViewGroup card = (ViewGroup) welcome.getParent();
        // Child 1 of the card holding the welcome text is its cross image; clicking it must remove
        // the card from the view and record "welcome" as dismissed on the server.
        card.getChildAt(1).performClick();
        app.waitFor("the card gone", () -> {
            SignedInApp.layout(root);
            return SignedInApp.withText(root, "Welcome") == null;
        });
        JsonArray dismissed = account.data.getAsJsonObject("therapy").getAsJsonArray("dismissed");
        assertEquals("welcome", dismissed.get(0).getAsString());
    }

    @Test
    public void aCardsStatisticsOpenItsDetailScreen() {
        View root = dashboard.requireView();
        // the day cards: AHI, usage, mask fit; the usage card's statistics
        View usageValue = SignedInApp.withText(root, "Usage");
        ViewGroup usageCard = (ViewGroup) usageValue.getParent();
        SignedInApp.withText(usageCard, "Statistics").performClick();
        app.idle();
        Fragment detail = null;
        // The detail screen is searched for among the activity's top-level fragments, not through
        // navigation; if several are present the last one found is used.
        for (Fragment f : app.activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof UsageDetailFragment) {
                detail = f;
            }
        }
        assertNotNull(detail);
        View screen = detail.requireView();
        SignedInApp.layout(screen);
        int usage = lastNight().get("usage").getAsInt();
        assertEquals("Usage", ((TextView) screen.findViewById(R.id.event_type)).getText().toString());
        assertEquals((usage / 60) + "h " + (usage % 60) + "m", ((TextView) screen.findViewById(R.id.event_score)).getText().toString());
        // the screen covers the dashboard and lists its rows (statistics, settings, averages, best night)
        assertNotNull(screen.getBackground());
        RecyclerView rows = screen.findViewById(R.id.recyclerview_details);
        app.waitFor("the detail rows", () -> {
            SignedInApp.layout(screen);
            // Ten rows are expected; the poll lays the view out again on each try because the rows
            // appear only after the data reaches the adapter.
            return rows.getChildCount() == 10;
        });
        assertNotNull(SignedInApp.withText(rows, "Average pressure"));
    }

    /** The card page shown, laid out. */
    private View shownPage() {
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child, so the
        // current page is read through that recycler's layout manager.
        RecyclerView pages = (RecyclerView) dashboard.binding.pager.getChildAt(0);
        SignedInApp.layout(dashboard.requireView());
        return pages.getLayoutManager().findViewByPosition(dashboard.binding.pager.getCurrentItem());
    }

    @Test
    public void aSwipeToTheDayBeforeShowsThatDaysCard() {
        ViewPager2 pager = dashboard.binding.pager;
        int newest = pager.getCurrentItem();
        // the finger drags the card to the right: the day before comes in
        pager.beginFakeDrag();
        // A positive drag moves the content right, which brings in the page at the lower index,
        // the day before the newest one.
        pager.fakeDragBy(700);
        pager.endFakeDrag();
        // Also waiting for an idle scroll state keeps the page from being read mid-animation.
        app.waitFor("the day before", () -> pager.getCurrentItem() == newest - 1 && pager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE);
        // The adapter's dates line up with pager indexes, so the date at newest - 1 names the
        // night to look up in the store.
        String dayBefore = dashboard.getTherapyCardAdapter().dates.get(newest - 1).toString();
        JsonObject night = null;
        for (JsonElement n : account.data.getAsJsonObject("therapy").getAsJsonArray("nights")) {
            if (dayBefore.equals(n.getAsJsonObject().get("date").getAsString())) {
                night = n.getAsJsonObject();
            }
        }
        int usage = night.get("usage").getAsInt();
        View page = shownPage();
        assertNotNull("usage of " + dayBefore, SignedInApp.withText(page, (usage / 60) + "h " + (usage % 60) + "m"));
        assertNotNull("mask fit of " + dayBefore, SignedInApp.withText(page, night.get("maskFit").getAsInt() + " %"));
    }

    @Test
    public void theWeekTabShowsTheWeeksCardsWithTheirCharts() {
        View root = dashboard.requireView();
        // the tab's title sits in its item, inside the tab the user taps
        ((View) SignedInApp.withText(root, "Week").getParent().getParent()).performClick();
        app.waitFor("the week's cards", () -> shownPage() != null && SignedInApp.withText(shownPage(), "Weekly average") != null);
        // the newest page is the week from the Sunday before last night
        java.util.List<org.joda.time.LocalDate> weeks = dashboard.getTherapyCardAdapter().dates;
        // In Joda-Time's ISO numbering 7 is Sunday, so the newest week entry must fall on a
        // Sunday.
        assertEquals(7, weeks.get(weeks.size() - 1).getDayOfWeek());
        ViewGroup chart = shownPage().findViewById(R.id.view_chart);
        assertTrue(chart.getChildAt(0) instanceof app.therapy.chart.TherapyChartView);
    }

    @Test
    public void theReportCardOpensTheReportForTheChosenPeriod() {
        View root = dashboard.requireView();
        root.findViewById(R.id.create_report_btn).performClick();
        app.waitFor("period picker", () -> app.shown() instanceof QuariTorDateSelectionFragment);
        QuariTorDateSelectionFragment picker = (QuariTorDateSelectionFragment) app.shown();
        ((RadioButton) picker.requireView().findViewById(30)).performClick();
        picker.binding.createReportButton.performClick();
        app.waitFor("report page", () -> app.shown() instanceof QuariTorFragment);
        QuariTorFragment report = (QuariTorFragment) app.shown();
        ViewGroup pageHolder = report.requireView().findViewById(R.id.parent_layout);
        WebView page = (WebView) pageHolder.getChildAt(0);
        DreamMapperApplication application = (DreamMapperApplication) RuntimeEnvironment.getApplication();
        // The report page is a WebView; its last loaded URL, recorded by Robolectric's shadow,
        // must be the web base URL plus the report path and period.
        assertEquals(application.prefHelper.getWebBaseUrl() + "TherapyReport?days=30", Shadows.shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aGreetingCardsActionOpensItsScreenAndDismissesTheCard() {
        View root = dashboard.requireView();
        SignedInApp.withText(root, "See goals").performClick();
        // the card leaves the cards shown at once; the server keeps it (only the cross drops it there)
        java.util.List<?> shown = (java.util.List<?>) dashboard.getViewModel().getDashboard().getValue().value;
        assertTrue(shown.stream().noneMatch(c -> "welcome".equals(((app.greeting.ui.GreetingUiModel) c).id)));
        app.waitFor("goals", () -> app.nav().getCurrentDestination().getId() == R.id.goals_screen);
        app.waitFor("goals shown", () -> app.shown() != null && app.shown().getClass().getSimpleName().equals("GoalsFragment"));
        // An empty dismissed list shows the action only hides the card in the app; the server
        // drops a card only through its cross.
        assertEquals(0, account.data.getAsJsonObject("therapy").getAsJsonArray("dismissed").size());
    }
}

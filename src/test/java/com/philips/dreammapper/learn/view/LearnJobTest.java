/*
 * Drives the signed-in app through the learn tab against a local backend. setUp waits for the
 * dashboard, selects the learn tab by its custom view's tag and keeps the LearnFragment that
 * becomes the tab host's primary navigation fragment. The tests switch that fragment's inner tabs,
 * find screens with added, which idles the app before searching the activity's fragments, and tap
 * rows with click, which climbs to a clickable parent and waits out the click debounce. Each wait
 * goes through app.waitFor with a label and a condition, and tearDown closes the app before
 * stopping the server.
 */
package com.philips.dreammapper.learn.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.ToolbarBinding;

import com.google.android.material.tabs.TabLayout;
import com.philips.dreammapper.dashboard.view.DashBoardContainerFragment;
import com.philips.dreammapper.learn.view.equipment.EquipmentFragment;
import com.philips.dreammapper.learn.view.userguid.UserGuideFragment;
import com.philips.dreammapper.learn.view.userguid.UserGuideItemFragment;
import com.philips.dreammapper.learn.view.videoDetail.VideoDetailFragmentDF;
import com.philips.sleepmapper.root.R;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;
import stubs.backend.Store;
import testing.ShadowPdfRenderer;
import testing.SignedInApp;

/**
 * The learn tab from the start: the apnea tab lists the server's apnea videos and plays one; a
 * troubleshooting topic lists its videos (POST V004/Contentful/Videos) and plays one; a learn tip
 * opens its swipe guide (read from the JSON file the code names), paged with Next; the equipment
 * tab's user guide is downloaded from the web base and paged (a guide the server lacks: an error).
 */
@RunWith(RobolectricTestRunner.class)
public class LearnJobTest {

    private BackendServer server;
    private SignedInApp app;
    private LearnFragment learn;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        Store.Account account = server.store.addAccount("learn@example.com", "Secret123!");
        app = SignedInApp.start(server, account);
        // The cast below needs the dashboard container, which is shown only after start-up
        // settles.
        app.waitFor("home", () -> app.shown() instanceof DashBoardContainerFragment);
        DashBoardContainerFragment container = (DashBoardContainerFragment) app.shown();
        TabLayout tabs = container.mBinding.tabLayout;
        // Tabs are matched by the tag on each tab's custom view, not by position: tabs without a
        // custom view are skipped, and each tab whose tag matches is selected.
        String tag = container.getString(R.string.TAG_TAB_ID_LEARN);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            if (tab != null && tag.equals(String.valueOf(tab.getTag()))) {
                tabs.getTabAt(i).select();
            }
        }
        // The tab content sits in a nested NavHostFragment inside the container, so the learn
        // fragment is reached through that host's child fragment manager.
        NavHostFragment tabHost = (NavHostFragment) container.getChildFragmentManager().findFragmentById(R.id.fragmentContainerView);
        // Selecting the tab navigates later, so this polls until the host's primary navigation
        // fragment is the learn fragment.
        app.waitFor("learn tab", () -> tabHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof LearnFragment);
        learn = (LearnFragment) tabHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @After
    public void tearDown() {
        app.close();
        server.stop();
    }

    @Test
    public void theApneaTabListsTheServersVideosAndPlaysOne() {
        // Rows exist only after the videos arrive and the list is laid out, so each poll lays out
        // the root before it searches for the title.
        app.waitFor("apnea videos", () -> {
            View root = learn.requireView();
            SignedInApp.layout(root);
            return SignedInApp.withText(root, "What is sleep apnea") != null;
        });
        assertNotNull(SignedInApp.withText(learn.requireView(), "Why therapy every night"));
        // the first video's card: its length (184 s) after the duration label
        assertNotNull(SignedInApp.withText(learn.requireView(), "Duration: 3:04"));
        // added returns only a fragment whose view has been created, so waiting on it also waits
        // for the player's view.
        click(learn.requireView(), "What is sleep apnea");
        app.waitFor("video player", () -> added(VideoDetailFragmentDF.class) != null);
        VideoDetailFragmentDF player = added(VideoDetailFragmentDF.class);
        SignedInApp.layout(player.requireView());
        assertNotNull(SignedInApp.withText(player.requireView(), "What is sleep apnea"));
    }

    @Test
    public void aTroubleshootingTipListsItsVideosAndPlaysOne() {
        // Index 2 of the learn fragment's inner tabs leads to the troubleshooting screen, as the
        // wait below requires.
        learn.binding.tabsLayout.getTabAt(2).select();
        app.waitFor("tips", () -> added(com.philips.dreammapper.learn.view.troubleshoot.TroubleshootingFragment.class) != null);
        View root = added(com.philips.dreammapper.learn.view.troubleshoot.TroubleshootingFragment.class).requireView();
        // The topic row's text comes from a string resource, while the video rows further on are
        // matched by literal text.
        app.waitFor("tips", () -> { SignedInApp.layout(root); return SignedInApp.withText(root, learn.getString(R.string.TROUBLESHOOTING_GETTING_RID_OF_PRESSURE_POINTS)) != null; });
        click(root, learn.getString(R.string.TROUBLESHOOTING_GETTING_RID_OF_PRESSURE_POINTS));
        app.waitFor("video list", () -> added(com.philips.dreammapper.learn.view.videolist.VideoListFragment.class) != null);
        // the list's rows (the title bar above shows the topic)
        View list = added(com.philips.dreammapper.learn.view.videolist.VideoListFragment.class).requireView().findViewById(R.id.rv_video_list);
        app.waitFor("tip videos", () -> { SignedInApp.layout(list); return SignedInApp.withText(list, "Getting rid of pressure points") != null; });
        // This path opens VideoDetailFragment, a different class from the VideoDetailFragmentDF
        // the apnea tab opens.
        click(list, "Getting rid of pressure points");
        app.waitFor("video player", () -> added(com.philips.dreammapper.learn.view.videoDetail.VideoDetailFragment.class) != null);
        View player = added(com.philips.dreammapper.learn.view.videoDetail.VideoDetailFragment.class).requireView();
        SignedInApp.layout(player);
        assertNotNull(SignedInApp.withText(player, "Getting rid of pressure points"));
    }

    @Test
    public void aVideoListOpenedWithoutATitleShowsTheVideosTitle() {
        // as a tip opens it, but with no title argument
        com.philips.dreammapper.learn.view.videolist.VideoListFragment videoList = new com.philips.dreammapper.learn.view.videolist.VideoListFragment();
        // These arguments give the video tag id to load and set the navigation flag, but no title
        // key.
        android.os.Bundle arguments = new android.os.Bundle();
        arguments.putString("video_tag_id", "getting-rid-of-pressure-points");
        arguments.putBoolean("key_fragment_navigation", true);
        videoList.setArguments(arguments);
        // The fragment is added directly to the activity's nav host container, with no navigation
        // action, so only these arguments shape it.
        app.activity.getSupportFragmentManager().beginTransaction().add(R.id.nav_host_fragment, videoList, null).commit();
        app.waitFor("video list", () -> added(com.philips.dreammapper.learn.view.videolist.VideoListFragment.class) != null);
        // Without a title argument the toolbar shows the generic learn video string resource.
        assertEquals(learn.getString(R.string.LEARN_VIDEO),
                ((ToolbarBinding) videoList.binding.rootLayout).tvTitleToolbar.getText().toString());
    }

    @Test
    public void aLearnTipOpensItsSwipeGuidePageByPage() {
        learn.binding.tabsLayout.getTabAt(2).select();
        app.waitFor("tips", () -> added(com.philips.dreammapper.learn.view.troubleshoot.TroubleshootingFragment.class) != null);
        View root = added(com.philips.dreammapper.learn.view.troubleshoot.TroubleshootingFragment.class).requireView();
        app.waitFor("tips", () -> { SignedInApp.layout(root); return SignedInApp.withText(root, learn.getString(R.string.EQUIPMENT_COMFORT_FITTING)) != null; });
        // This tip opens a swipe guide, not a video list.
        click(root, learn.getString(R.string.EQUIPMENT_COMFORT_FITTING));
        app.waitFor("swipe guide", () -> added(com.philips.dreammapper.learn.view.galreRex.GalreRexFragment.class) != null);
        View guide = added(com.philips.dreammapper.learn.view.galreRex.GalreRexFragment.class).requireView();
        SignedInApp.layout(guide);
        // A counter of "1 of 3" means the guide has three pages; the first page's title is checked
        // as well.
        assertNotNull(SignedInApp.withText(guide, "1 of 3"));
        assertNotNull(SignedInApp.withText(guide, "Not too tight"));
        // After Next, the counter is polled with a layout on each try because the page change is
        // not applied during the click.
        click(guide, "Next");
        app.waitFor("second page", () -> { SignedInApp.layout(guide); return SignedInApp.withText(guide, "2 of 3") != null; });
    }

    /**
     * The PDF renderer and its page are replaced by Robolectric shadows from the test code, so the
     * downloaded file can be paged in the JVM.
     */
    @Test
    @Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
    public void theEquipmentTabsUserGuideIsDownloadedAndPaged() {
        openUserGuide();
        // The pager's adapter is set only after the guide loads; the error test checks that a
        // failed download leaves it null.
        app.waitFor("the guide's pages", () -> added(UserGuideFragment.class) != null && added(UserGuideFragment.class).getBinding().pdfPager.getAdapter() != null);
        UserGuideFragment guide = added(UserGuideFragment.class);
        // the guide of the phone's language (en: no guide of its own) from the server's file, 3 pages
        assertTrue(server.calls.stream().anyMatch(c -> c.path.equals("help/DreamMapperMobileUserGuide.pdf")));
        ViewPager2 pager = guide.getBinding().pdfPager;
        assertEquals(3, pager.getAdapter().getItemCount());
        // Jumping to index 1 without animation has the pager create the second page, so both page
        // fragments, tagged f0 and f1 by position, can be checked.
        pager.setCurrentItem(1, false);
        app.waitFor("the first and second pages shown", () -> {
            SignedInApp.layout(guide.requireView());
            return pageShown("f0") && pageShown("f1");
        });
    }

    @Test
    public void aGuideTheServerDoesNotHoldEndsInAnError() {
        // The default locale is JVM-wide, so it is saved and restored in finally; otherwise later
        // tests would run with a German locale.
        Locale phone = Locale.getDefault();
        // a German phone asks for the German guide (-de), which the server does not hold
        Locale.setDefault(Locale.GERMANY);
        try {
            // The dialog shown before the click is remembered, so the wait accepts only a dialog
            // that appears after it.
            Dialog before = ShadowDialog.getLatestDialog();
            openUserGuide();
            app.waitFor("an alert", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
            // The language suffix in the requested path shows that the locale's choice reached the
            // download.
            assertTrue(server.calls.stream().anyMatch(c -> c.path.equals("help/DreamMapperMobileUserGuide-de.pdf")));
            assertEquals(learn.getString(R.string.ALERT_ERROR_TITLE), Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
            // After the error the pager still has no adapter, so no page is shown.
            assertNull(added(UserGuideFragment.class).getBinding().pdfPager.getAdapter());
        } finally {
            Locale.setDefault(phone);
        }
    }

    /** The equipment tab's user guide row, clicked. */
    private void openUserGuide() {
        // Index 1 of the inner tabs leads to the equipment screen.
        learn.binding.tabsLayout.getTabAt(1).select();
        app.waitFor("equipment", () -> added(EquipmentFragment.class) != null);
        View root = added(EquipmentFragment.class).requireView();
        String row = learn.getString(R.string.EQUIPMENT_USER_GUIDE);
        // Each poll lays out the root so the row's view exists before its string resource text is
        // searched.
        app.waitFor("the user guide row", () -> { SignedInApp.layout(root); return SignedInApp.withText(root, row) != null; });
        click(root, row);
    }

    /** Whether the guide page of the pager's fragment tag shows its rendered image. */
    private boolean pageShown(String tag) {
        // Page fragments are looked up in the activity's fragment manager by tag; a page counts as
        // shown only when its view exists and its image view holds a bitmap.
        Fragment page = app.activity.getSupportFragmentManager().findFragmentByTag(tag);
        return page instanceof UserGuideItemFragment && page.getView() != null
                && ((ImageView) ((UserGuideItemFragment) page).binding.view).getDrawable() instanceof BitmapDrawable;
    }

    /** Clicks the view showing the text (or its first clickable parent). */
    static void click(View root, String text) {
        // The view with the text may be a child inside a row; the climb stops at the first
        // clickable ancestor, or at the top when the parent is no longer a View.
        View v = SignedInApp.withText(root, text);
        assertNotNull(text, v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        try {
            // the app's click debounce: one click in half a second (real time) for all rows
            Thread.sleep(600);
        } catch (InterruptedException e) {
            // An interrupted wait fails the test rather than clicking inside the debounce window.
            throw new AssertionError(e);
        }
        // performClick runs the click listener on the test thread; callers then wait for what it
        // opens.
        v.performClick();
    }

    <T extends Fragment> T added(Class<T> type) {
        // Idling first runs pending work such as fragment transactions, so a screen just requested
        // can be found; only fragments with a created view match, and the first in list order is
        // returned, or null.
        app.idle();
        for (Fragment f : app.activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }
}

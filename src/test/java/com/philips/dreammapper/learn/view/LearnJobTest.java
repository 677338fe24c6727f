package com.philips.dreammapper.learn.view;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.tabs.TabLayout;
import com.philips.dreammapper.dashboard.view.DashBoardContainerFragment;
import com.philips.dreammapper.learn.view.videoDetail.VideoDetailFragmentDF;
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
 * The learn tab from the start: the apnea tab lists the server's apnea videos and plays one; a
 * troubleshooting topic lists its videos (POST V004/Contentful/Videos) and plays one; a learn tip
 * opens its swipe guide (read from the JSON file the code names), paged with Next.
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
        app.waitFor("home", () -> app.shown() instanceof DashBoardContainerFragment);
        DashBoardContainerFragment container = (DashBoardContainerFragment) app.shown();
        TabLayout tabs = container.mBinding.tabLayout;
        String tag = container.getString(R.string.TAG_TAB_ID_LEARN);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            if (tab != null && tag.equals(String.valueOf(tab.getTag()))) {
                tabs.getTabAt(i).select();
            }
        }
        NavHostFragment tabHost = (NavHostFragment) container.getChildFragmentManager().findFragmentById(R.id.fragmentContainerView);
        app.waitFor("learn tab", () -> tabHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof LearnFragment);
        learn = (LearnFragment) tabHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theApneaTabListsTheServersVideosAndPlaysOne() {
        app.waitFor("apnea videos", () -> {
            View root = learn.requireView();
            SignedInApp.layout(root);
            return SignedInApp.withText(root, "What is sleep apnea") != null;
        });
        assertNotNull(SignedInApp.withText(learn.requireView(), "Why therapy every night"));
        click(learn.requireView(), "What is sleep apnea");
        app.waitFor("video player", () -> added(VideoDetailFragmentDF.class) != null);
        VideoDetailFragmentDF player = added(VideoDetailFragmentDF.class);
        SignedInApp.layout(player.requireView());
        assertNotNull(SignedInApp.withText(player.requireView(), "What is sleep apnea"));
    }

    @Test
    public void aTroubleshootingTipListsItsVideosAndPlaysOne() {
        learn.binding.tabsLayout.getTabAt(2).select();
        app.waitFor("tips", () -> added(com.philips.dreammapper.learn.view.troubleshoot.TroubleshootingFragment.class) != null);
        View root = added(com.philips.dreammapper.learn.view.troubleshoot.TroubleshootingFragment.class).requireView();
        app.waitFor("tips", () -> { SignedInApp.layout(root); return SignedInApp.withText(root, "Troubleshooting getting rid of pressure points") != null; });
        click(root, "Troubleshooting getting rid of pressure points");
        app.waitFor("video list", () -> added(com.philips.dreammapper.learn.view.videolist.VideoListFragment.class) != null);
        View list = added(com.philips.dreammapper.learn.view.videolist.VideoListFragment.class).requireView();
        app.waitFor("tip videos", () -> { SignedInApp.layout(list); return SignedInApp.withText(list, "Getting rid of pressure points") != null; });
        click(list, "Getting rid of pressure points");
        app.waitFor("video player", () -> added(com.philips.dreammapper.learn.view.videoDetail.VideoDetailFragment.class) != null);
        View player = added(com.philips.dreammapper.learn.view.videoDetail.VideoDetailFragment.class).requireView();
        SignedInApp.layout(player);
        assertNotNull(SignedInApp.withText(player, "Getting rid of pressure points"));
    }

    @Test
    public void aLearnTipOpensItsSwipeGuidePageByPage() {
        learn.binding.tabsLayout.getTabAt(2).select();
        app.waitFor("tips", () -> added(com.philips.dreammapper.learn.view.troubleshoot.TroubleshootingFragment.class) != null);
        View root = added(com.philips.dreammapper.learn.view.troubleshoot.TroubleshootingFragment.class).requireView();
        app.waitFor("tips", () -> { SignedInApp.layout(root); return SignedInApp.withText(root, "Equipment comfort fitting") != null; });
        click(root, "Equipment comfort fitting");
        app.waitFor("swipe guide", () -> added(com.philips.dreammapper.learn.view.galreRex.GalreRexFragment.class) != null);
        View guide = added(com.philips.dreammapper.learn.view.galreRex.GalreRexFragment.class).requireView();
        SignedInApp.layout(guide);
        assertNotNull(SignedInApp.withText(guide, "1 of 3"));
        assertNotNull(SignedInApp.withText(guide, "Not too tight"));
        click(guide, "Next");
        app.waitFor("second page", () -> { SignedInApp.layout(guide); return SignedInApp.withText(guide, "2 of 3") != null; });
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

    <T extends Fragment> T added(Class<T> type) {
        app.idle();
        for (Fragment f : app.activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }
}

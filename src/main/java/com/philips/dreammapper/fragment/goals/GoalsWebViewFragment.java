/*
 * Shows the goals web page in an authenticated web view and sends back presses through its page
 * history. onCreate stores the instance in the static currentInstance field and sets the goals URL
 * before the base class runs. onCreateView attaches the shared web view to a newly inflated
 * layout, and onDestroyView detaches it again. goBack leaves the screen through the activity only
 * when the web view is on the goals start page; otherwise it steps back in page history. Each
 * resume logs a goals-screen analytics event.
 */
package com.philips.dreammapper.fragment.goals;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.philips.dreammapper.controls.DMWebViewFragment;
import com.philips.sleepmapper.activity.HomePannelActivity;
import com.philips.sleepmapper.root.R;

import unnamed.AnalyticsEvent;
import unnamed.AnalyticsTracker;
import unnamed.BackPressHandler;
import unnamed.NavMessage;
import unnamed.NavigationItem;
import unnamed.UrlProvider;

@SuppressLint("ClickableViewAccessibility")
public class GoalsWebViewFragment extends DMWebViewFragment implements NavigationItem, BackPressHandler {
    /**
     * Holds the most recently created instance; it is set in onCreate and never cleared here.
     */
    public static BackPressHandler currentInstance = null;

    private LinearLayout contentLayout;

    @Override
    protected void onPageLoaded(String url) {
    }


    @Override
    protected void updateTitle(String url) {
    }

    @Override
    protected void onPageLoadError() {

        showNetworkError();
    }

    @Override
    public void goBack() {
        // The match ignores case; any other page, including deeper pages of the goals site, steps
        // back in the web view's history instead of leaving the screen.
        if (webView.getUrl().equalsIgnoreCase(UrlProvider.getGoalsUrl())) {
            ((HomePannelActivity) getActivity()).defaultBackPress();
        } else {
            webView.goBack();
            hideHeaderAndShowTitle();
        }
    }

    @Override
    protected Boolean shouldHandleUri(Uri uri) {

        return true;
    }

    @Override
    public int navButtonId() {
        return myMessage.getNavButtonId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These assignments come before super.onCreate, so they are already in place when the base
        // class's onCreate runs.
        currentInstance = this;
        this.url = UrlProvider.getGoalsUrl();
        this.authenticated = true;
        this.updateTitleFromPage = false;
        super.onCreate(savedInstanceState);
    }

    @SuppressLint({"InflateParams", "SetJavaScriptEnabled"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the base class is discarded; only the layout inflated below is
        // returned.
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.html_fragment_webview, null);

        contentLayout = (LinearLayout) v.findViewById(R.id.parent_layout);
        // The web view is added here and removed in onDestroyView because an Android view can have
        // only one parent, and it is added again on each onCreateView.
        contentLayout.addView(webView);

        requestCode = 3;

        showHeader(v, false);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentLayout.removeView(webView);
    }

    @Override
    protected void loginAfterRegister(String user, String pass, boolean createProfile) {
    }

    @Override
    public boolean handleUrl(String url) {
        return false;
    }

    @Override
    public void setMessage(NavMessage msg) {
        myMessage = msg;

    }

    @Override
    public void setStackType(int stackType) {
        myStackType = stackType;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.getInstance()
                .trackEvent(AnalyticsEvent.DM_ANALYTICS_GOALS_SCREEN, null);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

}

/*
 * Shows the coaching web page in the shared web-view base, with authentication on and page titles
 * ignored, and reports a screen view to analytics on each resume. The base class's WebView is
 * attached to this fragment's layout when the view is built and detached when the view is
 * destroyed, so the same WebView can be added again if the view is recreated.
 */
package com.philips.dreammapper.fragment.coaching;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.philips.dreammapper.controls.DMWebViewFragment;
import com.philips.sleepmapper.root.R;

import unnamed.NavigableScreen;
import unnamed.UrlProvider;
import unnamed.NavMessage;
import unnamed.AnalyticsTracker;
import unnamed.AnalyticsScreen;

public class CoachingWebViewFragment extends DMWebViewFragment implements NavigableScreen {

	private LinearLayout parentLayout;

    @Override
    protected void onPageLoaded(String url) {
    }

    @Override
    protected void loginAfterRegister(String email, String password, boolean loggedIn) {
    }

    @Override
    protected void updateTitle(String title) {
    }

    @Override
    protected void onPageLoadError() {
        showNetworkError();
    }

	@Override
	public boolean shouldOverrideUrl(String url) {
        return false;
    }

	@Override
    protected Boolean shouldHandleUri(Uri uri) {
		return true;
    }

    /**
     * Requires setMessage to have been called first, since myMessage is otherwise unset.
     */
    @Override
    public int navButtonId() {
        return myMessage.getButtonId();
    }

	@Override
	public void setMessage(NavMessage message) {
		this.myMessage = message;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// These fields are assigned before super.onCreate, so any use the base class makes of them
		// during its own onCreate sees these values.
		url = UrlProvider.getCoachingUrl();
        authenticated = true;
        updateTitleFromPage = false;
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View rootView = inflater.inflate(R.layout.html_fragment_webview, container, false);
		parentLayout = (LinearLayout) rootView.findViewById(R.id.parent_layout);

        parentLayout.addView(webView);

        requestCode = 4;
		showHeader(rootView, false);
		return rootView;
	}

    @Override
    public void onDestroyView () {
        super.onDestroyView();
        // A View may have only one parent, so removing it here keeps the next onCreateView's
        // addView from failing.
        parentLayout.removeView(webView);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.DM_ANALYTICS_COACHING_SCREEN, null);
    }

    @Override
	public void setStackType(int type) {
		this.myStackType = type;
	}
}

/*
 * Shows one of three authenticated feed pages, chosen by the SCREEN argument, in the base class's
 * WebView, and takes the screen title from the loaded page. A global-layout listener judges
 * whether the soft keyboard is open from how much of the root view is hidden, then scrolls the
 * WebView to match. A touch listener scrolls the WebView back when a keyboard had been detected,
 * and keyboardVisible is the state these two listeners share.
 */
package com.philips.dreammapper.fragment.coaching;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.philips.dreammapper.controls.DMWebViewFragment;
import com.philips.sleepmapper.root.R;

import unnamed.NavigableScreen;
import unnamed.UrlProvider;
import unnamed.NavMessage;

public class FeedsNavigationWebViewFragment extends DMWebViewFragment implements NavigableScreen {

	private LinearLayout parentLayout;
	private Boolean keyboardVisible;

    @Override
    protected void onPageLoaded(String url) {
    }

    @Override
    protected void loginAfterRegister(String email, String password, boolean loggedIn) {
    }

    @Override
    protected void updateTitle(String title) {
        showScreenTitle(title);
    }

    @Override
    protected void onPageLoadError() {
        showNetworkError();
    }

	@Override
    public int navButtonId() {
        return myMessage.getButtonId();
    }

	@Override
	public boolean shouldOverrideUrl(String url) {
		return false;
	}

	@Override
    protected Boolean shouldHandleUri(Uri uri) {
		return true;
    }

	@Override
	public void setMessage(NavMessage message) {
		this.myMessage = message;
	}

	/**
	 * Maps 1 to goals, 2 to insights and 3 to tips. Any other id leaves url as it was.
	 */
	private void setFeedSource(int pageId) {
		switch (pageId) {
			case 1:
                url = UrlProvider.getFeedGoalsUrl();
				break;
			case 2:
                url =  UrlProvider.getFeedInsightsUrl();
				break;
			case 3:
                url =  UrlProvider.getFeedTipsUrl();
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
        requestCode = 1;
        updateTitleFromPage = true;
		// getInt returns 0 when SCREEN is absent, and 0 matches no case in setFeedSource.
		setFeedSource(getArguments().getInt("SCREEN"));
        authenticated = true;
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

        this.getActivity().getWindow().setSoftInputMode(20);
		View rootView = inflater.inflate(R.layout.html_fragment_webview, container, false);
		parentLayout = (LinearLayout) rootView.findViewById(R.id.parent_layout);
        parentLayout.addView(webView);
		parentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				Rect r = new Rect();
				parentLayout.getWindowVisibleDisplayFrame(r);
				// Measures the height hidden below the visible frame. For example, a root of 2000
				// px with a visible bottom at 1400 px gives 600, which is above the 300 px (15%)
				// threshold, so the page scrolls by 600.
				int heightDiff = parentLayout.getRootView().getHeight() - r.bottom;
				if (heightDiff > (parentLayout.getRootView().getHeight() * 0.15)) { // if more than 15% of the screen, its probably a keyboard...
					webView.scrollTo(0,heightDiff);
					keyboardVisible = true;
				} else {
					webView.scrollTo(0,0);
					keyboardVisible = false;
				}
			}
		});

		webView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (keyboardVisible) {
					webView.scrollTo(0, 0);
					keyboardVisible = false;
				}
				// Returning false lets the WebView still process the touch after the scroll reset.
				return false;
			}
		});

		showHeader(rootView, false);

		return rootView;

    }

    @Override
    public void onDestroyView () {
        super.onDestroyView();
        // Detaching the WebView lets the next onCreateView add the same instance to a new layout.
        parentLayout.removeView(webView);
    }

	@Override
	public void onPause () {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		webView.onResume();
	}

	@Override
	public void setStackType(int type) {
		this.myStackType = type;
	}
}

/*
 * Shows an authenticated URL, supplied through setUrl, in the base class's WebView and takes the
 * title from the page. setUrl must be called before onCreate, which copies url2 into the base url
 * field. The WebView is attached in onCreateView and detached in onDestroyView, and is paused and
 * resumed with the fragment. On API 30 and later it gets extra bottom padding when showing the
 * promotion URL.
 */
package com.philips.dreammapper.fragment.coaching;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.philips.dreammapper.controls.DMWebViewFragment;
import com.philips.sleepmapper.root.R;

import unnamed.UrlProvider;
import unnamed.AppUtils;
import unnamed.WindowHelper;

public class ModalWebViewFragment extends DMWebViewFragment {
    private String url2;
    private LinearLayout parentLayout;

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
    protected Boolean shouldHandleUri(Uri uri) {
		return true;
    }

    public void setUrl(String url) {
        this.url2 = url;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Takes the request code from AppUtils rather than using a fixed value as the other
        // web-view screens do.
        requestCode = AppUtils.getRequestCode();
        updateTitleFromPage = true;
        url = url2;
        authenticated = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.html_fragment_webview, container, false);
        parentLayout = (LinearLayout) rootView.findViewById(R.id.parent_layout);

        parentLayout.addView(webView);

        showHeader(rootView, false);

        return rootView;
    }

    @Override
    public void onDestroyView () {
        super.onDestroyView();
        parentLayout.removeView(webView);
    }

	@Override
    public void onPause () {
        // Pauses the WebView before the base fragment pauses, and onResume resumes it before the
        // base fragment resumes.
        webView.onPause();
        super.onPause();
    }

    @Override
	public void onResume() {
        webView.onResume();
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reapplies the window adjustments from WindowHelper on every start.
        WindowHelper.apply(getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Calling equals on the promotion URL means a null url simply fails the check instead of
        // throwing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && UrlProvider.getPromoUrl().equals(url))
            parentLayout.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.padding_webView_bottom));
    }

	@Override
	public void setStackType(int type) {
        this.myStackType = type;
    }
}

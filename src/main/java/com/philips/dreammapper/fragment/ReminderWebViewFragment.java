/*
 * Shows the reminders page in the inherited web view, loaded with authentication, with the header
 * hidden and the title never taken from the page. An analytics screen event is logged on every
 * resume.
 */
package com.philips.dreammapper.fragment;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.philips.dreammapper.controls.DMWebViewFragment;
import com.philips.sleepmapper.root.R;

import unnamed.UrlProvider;
import unnamed.AnalyticsTracker;
import unnamed.AnalyticsEvent;

@SuppressLint("ClickableViewAccessibility")
public class ReminderWebViewFragment extends DMWebViewFragment {

    private LinearLayout parentLayout;

    @Override
    protected void onPageLoaded(String url) {
        // nop
    }

    @Override
    protected void updateTitle(String title) {
        // nop
    }

    @Override
    protected void onPageLoadError() {
        showNetworkError();
    }


    @Override
    protected Boolean shouldHandleUri(Uri uri) {
        // Accepts every URI, whatever its scheme or host.
        return true;
    }


    @Override
    public void setStackType(int stackType) {
        myStackType = stackType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        url = UrlProvider.getRemindersUrl();
        authenticated = true;
        updateTitleFromPage = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated against the container without attaching it, so the container's layout params
        // apply to the root.
        View parent = inflater.inflate(R.layout.html_fragment_webview, container, false);

        parentLayout = parent.findViewById(R.id.parent_layout);
        // Added here and removed in onDestroyView, so the shared web view has no parent when the
        // next view is created.
        parentLayout.addView(webView);

        // Writes this fragment's value into the static request code shared with the other web view
        // fragments.
        DMWebViewFragment.requestCode = 5;

        showHeader(parent, false);

        return parent;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        parentLayout.removeView(webView);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Logged on every resume, including a return to this screen from another one.
        AnalyticsTracker.getInstance().trackScreen(AnalyticsEvent.DM_ANALYTICS_REMINDERS_SCREEN, null);
    }

    @Override
    protected void loginAfterRegister(String email, String password, boolean shouldReload) {
        // nop
    }
}

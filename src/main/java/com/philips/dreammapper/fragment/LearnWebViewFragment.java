/*
 * Shows learning pages (apnea, equipment, troubleshooting) in the inherited web view, placed under
 * a radio submenu, and logs an analytics screen event each time a page is picked. It starts on the
 * apnea url. The is_From_dashboard argument, read in onCreate, decides whether the page sets the
 * title; onCreateView uses that same flag to show a fixed header or hide it. The web view is added
 * to this layout when the view is created and removed when it is destroyed.
 */
package com.philips.dreammapper.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.philips.dreammapper.controls.DMWebViewFragment;
import com.philips.sleepmapper.root.R;

import unnamed.Logger;
import unnamed.NavigableFragment;
import unnamed.UrlProvider;
import unnamed.NavMessage;
import unnamed.AnalyticsTracker;
import unnamed.AnalyticsEvent;

public class LearnWebViewFragment extends DMWebViewFragment implements NavigableFragment {

    private RadioGroup submenuGroup;
    private RelativeLayout parentLayout;

    private RadioGroup.OnCheckedChangeListener submenuCheckedListener = new RadioGroup.OnCheckedChangeListener() {
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Each branch sets url, loads it with authentication, then logs its matching screen.
            // An unrecognised id does nothing.
            if (group == submenuGroup) {
                if (checkedId == R.id.apnea_menu_item) {
                    url = UrlProvider.getApneaUrl();
                    loadUrlWithAuth(url);

                    AnalyticsTracker.getInstance().trackScreen(AnalyticsEvent.DM_ANALYTICS_LEARN_APNEA_SCREEN, null);

                } else if (checkedId == R.id.equipment_menu_item) {
                    url =  UrlProvider.getEquipmentUrl();
                    loadUrlWithAuth(url);

                    AnalyticsTracker.getInstance().trackScreen(AnalyticsEvent.DM_ANALYTICS_LEARN_EQUIPMENT_SCREEN, null);

                } else if (checkedId == R.id.troubleshoot_menu_item) {
                    url = UrlProvider.getTroubleshootUrl();
                    loadUrlWithAuth(url);

                    AnalyticsTracker.getInstance().trackScreen(AnalyticsEvent.DM_ANALYTICS_LEARN_TROUBLESHOOT_SCREEN, null);
                }
            }
        }
    };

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
    public void setMessage(NavMessage navMessage) {
        myMessage = navMessage;
    }

    @Override
    public void setStackType(int stackType) {
        myStackType = stackType;
    }

    @Override
    public int navButtonId() {
        return myMessage.getNavButtonId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        url = UrlProvider.getApneaUrl();
        authenticated = true;
        Bundle bundle = getArguments();
        // With no arguments, updateTitleFromPage keeps the value set by the base class. If the key
        // is missing, getBoolean returns false, so the flag becomes true. Opening from the
        // dashboard (true) turns it off and hides the header.
        if (bundle != null) {
            updateTitleFromPage = !bundle.getBoolean("is_From_dashboard");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        Logger.d("SM-Detail", "onCreateView start");

        View parent = inflater.inflate(R.layout.learn_screen_fragment, null, false);

        submenuGroup = parent.findViewById(R.id.learn_submenu);
        submenuGroup.setOnCheckedChangeListener(submenuCheckedListener);

        parentLayout = parent.findViewById(R.id.parent_layout);
        // The web view fills the parent and sits below the submenu through the BELOW rule.
        RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        ll.addRule(RelativeLayout.BELOW, R.id.learn_submenu);

        // Writes this fragment's value into the static request code shared with the other web view
        // fragments.
        DMWebViewFragment.requestCode = 2;

        parentLayout.addView(webView, ll);

        // The header shows the fixed learn title rather than a title read from the page.
        if (updateTitleFromPage) {
            showHeader(parent, true);
            TextView titleText = parent.findViewById(R.id.title_bar);
            titleText.setText(getString(R.string.SCREEN_LEARN_TITLE));
        } else {
            showHeader(parent, false);
        }
        return parent;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaches the shared web view so a later onCreateView can add it to a fresh layout.
        parentLayout.removeView(webView);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only the apnea tab is logged again on resume. The other tabs are logged only when they
        // are selected.
        if (submenuGroup.getCheckedRadioButtonId() == R.id.apnea_menu_item) {
            AnalyticsTracker.getInstance().trackScreen(AnalyticsEvent.DM_ANALYTICS_LEARN_APNEA_SCREEN, null);
        }
    }

    @Override
    protected void loginAfterRegister(String email, String password, boolean shouldReload) {
        // nop
    }

    @Override
    public boolean shouldInterceptUrl(String url) {
        // Every URL is intercepted, with no condition.
        return true;
    }
}

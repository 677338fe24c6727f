/*
 * Shows the change-phone web page for the signed-in user in an authenticated web view whose title
 * comes from the loaded page. onCreate appends the stored user's email to the URL before the base
 * class runs. onCreateView moves the shared web view into a new layout, and onDestroyView removes
 * it so the next view creation can attach it again. Load failures show the network error.
 */
package com.philips.dreammapper.fragment.settings;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.philips.dreammapper.controls.DMWebViewFragment;
import com.philips.dreammapper.models.RespironicsUser;
import com.philips.sleepmapper.root.R;

import unnamed.Logger;
import unnamed.NavMessage;
import unnamed.NavigationItem;
import unnamed.UrlProvider;
import unnamed.UserBuilder;

public class ChangePhoneWebViewFragment extends DMWebViewFragment implements NavigationItem {
    private LinearLayout contentLayout;

    @Override
    protected void onPageLoaded(String url) {
    }


    @Override
    protected void updateTitle(String url) {
        showScreenTitle(url);
    }

    @Override
    protected void onPageLoadError() {

        showNetworkError();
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
        RespironicsUser user = new UserBuilder().build();
        // Uri.encode turns characters such as '+' and '@' into %2B and %40, so the email cannot
        // break the query string.
        this.url = UrlProvider.getChangePhoneUrl() + "?Username=" + Uri.encode(user.useremail);
        this.authenticated = true;
        this.updateTitleFromPage = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        Logger.d("SM-Detail", "onCreateView start");
        // Unlike the password screen, the container is passed with attachToRoot false, so layout
        // parameters come from the container while attaching is left to the fragment manager.
        View v = inflater.inflate(R.layout.html_fragment_webview, container, false);

        contentLayout = (LinearLayout) v.findViewById(R.id.parent_layout);
        contentLayout.addView(webView);
        requestCode = 6;
        showHeader(v, false);
        return v;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // An Android view can have only one parent, so the web view must leave this layout before
        // it is added to the next one.
        contentLayout.removeView(webView);
    }

    @Override
    protected void loginAfterRegister(String user, String pass, boolean createProfile) {
    }

    @Override
    public boolean handleUrl(String url) {
        return true;
    }

    @Override
    public void setMessage(NavMessage msg) {
        myMessage = msg;

    }

    @Override
    public void setStackType(int stackType) {
        myStackType = stackType;
    }
}

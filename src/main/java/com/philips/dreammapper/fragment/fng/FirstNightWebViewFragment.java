/*
 * Web page shown during first-night setup: it loads the first-night URL as an authenticated page
 * and takes its header title from the page. A "Next" button is added to the header. Inside
 * FirstNightActivity, that button clears the user's first-time flag and opens HomePannelActivity.
 * The base class's webView is attached to a new layout in onCreateView and detached in
 * onDestroyView, so the same instance can be attached again when the view is rebuilt.
 */
package com.philips.dreammapper.fragment.fng;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.philips.dreammapper.controls.DMWebViewFragment;
import com.philips.dreammapper.models.RespironicsUser;
import com.philips.sleepmapper.activity.FirstNightActivity;
import com.philips.sleepmapper.activity.HomePannelActivity;
import com.philips.sleepmapper.root.R;

import unnamed.NavigationHost;
import unnamed.TitleHost;
import unnamed.UrlProvider;
import unnamed.UserBuilder;
import unnamed.NavMessage;

public class FirstNightWebViewFragment extends DMWebViewFragment implements NavigationHost{
    private LinearLayout parentLayout;
    private String title;
    /**
     * Must be set before the view is created, since addNextButton reads it only then.
     */
    public boolean hideNextButton;

    private View.OnClickListener nextClickListener = view -> onNextClicked(view);

    /**
     * Does nothing outside FirstNightActivity. The user is saved before the activity changes, and
     * finish() removes the setup screen from the back stack.
     */
    private void onNextClicked(View view){
        if(FirstNightActivity.class.isInstance(this.getActivity())){
            UserBuilder userBuilder = new UserBuilder();
            RespironicsUser user = userBuilder.getUser();
            if(user!= null){
                user.firstTimeUse = false;
                userBuilder.saveUser(user);
            }
            Intent intent = new Intent(this.getActivity(), HomePannelActivity.class);
            startActivity(intent);
            getActivity().finish();

        }
    }

    /**
     * Inflates the title button into the header. When hidden, INVISIBLE keeps its layout space,
     * and the host's app title is also hidden.
     */
    private void addNextButton(View view) {
        View row = getLayoutInflater().inflate(R.layout.lyt_fragment_title_button, null, false);
        RelativeLayout header_screen = (RelativeLayout) view.findViewById(R.id.lyt_header_screen);
        header_screen.addView(row);

        TextView txtTitle = (TextView) header_screen.findViewById(R.id.title_button);

        txtTitle.setText(R.string.SCREEN_NAVIGATION_NEXT);
        header_screen.setVisibility(View.VISIBLE);
        txtTitle.setVisibility(View.VISIBLE);


        txtTitle.setOnClickListener(nextClickListener);
        if(hideNextButton){
            txtTitle.setVisibility(View.INVISIBLE);
            ((TitleHost) getActivity()).setupAppTitle(false);
        }
    }

    /**
     * Requires a created view, since it looks the title view up through getView().
     */
    private void setTitleText(String newTitle) {

        TextView genericTitle = (TextView) getView().findViewById(R.id.generic_titlebar_text);
        genericTitle.setText(newTitle);
        genericTitle.setVisibility(View.VISIBLE);
        ((TitleHost) getActivity()).setupAppTitle(false);
    }
    @Override
    protected void onPageLoaded(String url) {

    }

    @Override
    protected void updateTitle(String title) {

        // Kept so onResume can show it again after the view is rebuilt.
        this.title = title;
        setTitleText(title);
    }

    @Override
    public int navButtonId() {
        // Reads the message given to setMessage, which must be called first.
        return myMessage.getButtonId();
    }

    @Override
    protected void loginAfterRegister(String emailAddress, String username, boolean promoOptIn) {
    }

    @Override
    protected void onPageLoadError() {
        showNetworkError();
    }

    @Override
    public boolean handleUrl(String urlString) {
        return false;
    }

    @Override
    protected Boolean shouldHandleUri(Uri uri) {
        return Boolean.TRUE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so they are already in place while the base class is created.
        this.url = UrlProvider.getFirstNightUrl();
        this.authenticated = true;
        this.updateTitleFromPage = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.html_fragment_webview,null);
        parentLayout = (LinearLayout) v.findViewById(R.id.parent_layout);
        parentLayout.addView(this.webView);
        addNextButton(v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A view can have only one parent, so the webView is detached here before any new layout
        // adds it again.
        parentLayout.removeView(this.webView);
    }

    @Override
    public void setMessage(NavMessage msg) {
        this.myMessage = msg;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplies the last page title, but only inside FirstNightActivity.
        if(FirstNightActivity.class.isInstance(this.getActivity())){
            this.setTitleText( this.title);
        }
    }
    @Override
    public void setStackType(int myStackType) {
        this.myStackType = myStackType;

    }

}

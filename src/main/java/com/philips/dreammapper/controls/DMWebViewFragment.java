/*
 * Hosts one WebView that loads a page, signed or unsigned, and turns links with the app's custom
 * scheme into native actions such as closing the screen, opening modal screens, refreshing the
 * profile or showing alerts. The WebView is built once in onCreate and returned by every
 * onCreateView, which starts the load unless the url is the session-expired page. A WebViewClient
 * follows each load through pageLoading, reloadPending and a shared progress dialog, and hands
 * errors and finished pages to hooks that subclasses implement. The fragment passes itself to the
 * preference and profile refreshers, and its callback methods dismiss that same progress dialog.
 */
package com.philips.dreammapper.controls;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;

import com.philips.dreammapper.communication.EncodingException;
import com.philips.dreammapper.fragment.LearnWebViewFragment;
import com.philips.dreammapper.fragment.coaching.ModalWebViewFragment;
import com.philips.dreammapper.fragmentsupport.AbstractBaseFragment;
import com.philips.dreammapper.models.RespironicsUser;
import com.philips.sleepmapper.activity.FirstNightActivity;
import com.philips.sleepmapper.activity.HomePannelActivity;
import com.philips.sleepmapper.activity.SelectCountryActivity;
import com.philips.sleepmapper.root.R;

import java.net.HttpURLConnection;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.joda.time.a;

import unnamed.Logger;
import unnamed.Environment;
import unnamed.AppConfig;
import unnamed.FragmentNavigator;
import unnamed.VideoPlayer;
import unnamed.SignatureUtils;
import unnamed.BluetoothAdapterState;
import unnamed.PreferenceManager;
import unnamed.ErrorCallbacks;
import unnamed.AppTitleHost;
import unnamed.DialogFactory;
import unnamed.UserBuilder;
import unnamed.AppUtils;
import unnamed.NavigationCallbacks;
import unnamed.NavMessage;
import unnamed.DayDate;
import unnamed.ProfileRefresher;

/**
 * Subclasses must set url, and authenticated when the page needs signed headers, before the view
 * is created, and must supply the hooks for title, load errors, finished pages, custom uris and
 * post-registration login.
 */
public abstract class DMWebViewFragment extends AbstractBaseFragment implements NavigationCallbacks, ErrorCallbacks {

    protected String url;
    /**
     * Static, so every instance and subclass shares one value; openModal copies it into the
     * message of each modal it opens.
     */
    protected static int requestCode;
    protected WebView webView;
    protected boolean shouldReload;
    /**
     * When true, each finished load passes the page title to updateTitle; the done link switches
     * it off.
     */
    protected boolean updateTitleFromPage;
    /**
     * Chooses in onCreateView whether the first load carries the signed headers from
     * buildAuthHeaders.
     */
    protected boolean authenticated;
    /**
     * Set in onPageStarted and cleared at the end of onPageFinished, so onPageFinished does its
     * work once per started load.
     */
    private boolean pageLoading;
    /**
     * Set when the achievements popup is closed; the next finished load that finds a progress
     * dialog reloads the page instead of dismissing the dialog.
     */
    private boolean reloadPending;
    /**
     * Shared by page loads and the refresh calls; null whenever no dialog is held, and every place
     * that creates one checks for null first.
     */
    private ProgressDialog progressDialog;

    /**
     * Headers of the most recent signed load.
     */
    private Map<String, String> authHeaders;

    /**
     * Limits the newer onReceivedError to one error view per navigation; reset in onCreateView and
     * on each intercepted link.
     */
    private boolean errorShown = false;


    /* constants for URLs */
    private final String firstNightGuideHost = "firstnightguide_learn_navigation";
    /**
     * Hosts and path pieces matched against intercepted links: hosts are compared ignoring case,
     * while paths and suffixes are matched by a plain contains.
     */
    private final String achievementsPopupPath = "Goals/AchievementsPopupMobile";
    private final String sessionExpiredPath = "SessionExpiredMobile";
    private final String changePasswordSuccessHost = "changepassword_success";
    private final String editPhoneSuccessHost = "editphone_success";
    private final String preferencesChangedHost = "preferences-changed";
    /**
     * Query parameter names read from the register_success link.
     */
    private final String usernameParam = "username";
    private final String passwordParam = "password";
    private final String youtubeHost = "www.youtube.com";
    private final String sessionExpiredHost = "session_expired";
    private final String emptyReportHost = "EmptyPatientReportData";
    private final String licenseAgreementPath = "Legal/LicenseAgreementMobile?country";
    private final String doneHost = "done";
    private final String modalHost = "modal";
    private final String reloadHost = "RELOAD";
    /**
     * Any link whose full text contains this suffix opens outside the app, not only links that end
     * with it.
     */
    private final String pdfSuffix = ".pdf";
    private final String mailtoScheme = "mailto:";
    private final String telScheme = "tel:";
    private final String externalHost = "external";

    /**
     * The WebView is made here rather than in onCreateView, so it and its history outlive the
     * fragment's view; caching is off so each load fetches the page again, and form data is not
     * saved.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(getActivity());
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setSaveFormData(false);
        setupWebViewClient();
        enableWebDebugging();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A fresh view starts with no error shown, so the first main-frame error after it is
        // reported.
        errorShown = false;

        // A url containing the session-expired path is never loaded; only the alert leading back
        // to login appears. url must be set by now, or contains throws on null.
        if (this.url.contains(sessionExpiredPath)) {
            showSessionExpiredAlert();
        } else {
            loadUrlWithOptionalAuth(this.url, this.authenticated);
        }


        return webView;
    }

    // override these method for case-specific handling of events
    protected abstract void updateTitle(String title);
    /**
     * Called from the error path after the WebView has been hidden.
     */
    protected abstract void onPageLoadError();
    /**
     * Called once per started load, after any title update, with the url of the finished page.
     */
    protected abstract void onPageLoaded(String url);

    /**
     * Gives the initial result of shouldOverrideUrlLoading for the intercepted uri.
     * @param uri url to be intercepted
     * @return True if the WebView should not load the url itself, False otherwise.
     */
    protected abstract Boolean shouldHandleUri(final Uri uri);

    /**
     * Logs in with the credentials received after a successful registration.
     */
    protected abstract void loginAfterRegister(final String uname, final String passwd, boolean rememberCheck);

    /**
     * Every page event and link interception goes through this one client, which reads and writes
     * the fragment's loading flags, errorShown and progress dialog.
     */
    private void setupWebViewClient() {
        this.webView.setWebViewClient(new WebViewClient() {

            // Holds the value shouldOverrideUrlLoading returns; each call first overwrites it with
            // the subclass answer from shouldHandleUri.
            private Boolean urlHandled = true;

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                 // Code -11 goes to the default handling, -10 and -1 are ignored, and any other
                 // code hides the page; unlike the newer overload there is no main-frame or
                 // errorShown check.
                 if (-11 == errorCode) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                } else if (errorCode != -10 && errorCode != -1) {
                    showErrorView(view);
                }
            }

            @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError err) {
                // Same code rules as above, but only main-frame errors count and only the first
                // per navigation shows the error view, so a failing subresource leaves the page
                // visible.
                if (-11 == err.getErrorCode()) {
                    super.onReceivedError(view, request, err);

                } else if (err.getErrorCode() != -10 && err.getErrorCode() != -1 && request.isForMainFrame()) {
                    if (!errorShown) {
                        errorShown = true;
                        showErrorView(view);
                    }
                }

            }

            private void showErrorView(WebView view) {
                // onPageStarted makes the view visible again on the next load.
                view.setVisibility(View.INVISIBLE);
                onPageLoadError();
            }

            @Override
            public void onLoadResource(WebView view, String url) {

                // Registration success is detected on resource loads, not in
                // shouldOverrideUrlLoading; scheme and host are matched exactly, with case, and
                // login starts only when both parameters are non-empty, with the remember flag
                // true.
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                String authority = uri.getHost();
                if ("philips-mobile-app-sleep".equals(scheme)) {
                    if ("register_success".equals(authority)) {
                        // the url carries the credentials, so it is not logged
                        Logger.debug("SM-Detail", "register_success called in onLoadResource");
                        String uname = uri.getQueryParameter(usernameParam);
                        String passwd = uri.getQueryParameter(passwordParam);
                        if (isNonEmpty(uname) && isNonEmpty(passwd)) {
                            loginAfterRegister(uname, passwd, true);
                        }
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Any exception from these steps is logged and swallowed, and pageLoading then
                // stays true.
                try {
                    if (pageLoading) {
                        if (progressDialog != null) {
                            // Example: after the done link closes the achievements popup,
                            // reloadPending is true, so this finish reloads the page and keeps the
                            // dialog; the reload's own finish then dismisses it.
                            if (reloadPending) {
                                webView.reload();
                                reloadPending = false;
                            } else {
                                progressDialog.dismiss();
                                progressDialog = null;
                            }
                        }

                        if (updateTitleFromPage && view.getTitle() != null) {
                            updateTitle(view.getTitle());
                        }

                        // The achievements popup page gets the goals title in the native header.
                        if (url.contains(achievementsPopupPath)) {
                            showScreenTitle(getString(R.string.SCREEN_GOALS_TITLE));
                        }
                        onPageLoaded(url);

                        // Cleared last, so the steps above run once per load.
                        pageLoading = false;
                    }
                }
                catch(Exception e){
                    Logger.debug("SM-Detail", "onPagefinished " + e.toString());
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Set first so the coming onPageFinished does its work.
                pageLoading = true;
                // A dialog left from an earlier step is reused; a new one is made only while the
                // activity is alive, and the user cannot cancel it.
                if (progressDialog == null) {
                    FragmentActivity activity = getActivity();
                    if(activity != null && !activity.isFinishing()){
                        progressDialog = new ProgressDialog(activity, R.style.TransparentDialog);
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                    }
                }
                // Undoes the hiding done by the error view.
                if (view.getVisibility() == View.INVISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Only logs, then leaves the decision to the default WebViewClient handling.
                Logger.debug("SM-Detail", "onReceivedSslError");
                super.onReceivedSslError(view, handler, error);
            }

            // Returns true when the WebView must not load the link itself. The result starts as
            // shouldHandleUri's answer; the done link forces false, the license page forces true,
            // and links in another scheme that are not tel, mailto or the license page force
            // false. Other custom-scheme hosts, tel and mailto keep the subclass answer. Branches
            // are tried in order, so a custom-scheme query containing the video host plays video
            // even when the link also contains the pdf suffix.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                String urlStr = request.getUrl().toString();
                Uri parsedUrl = Uri.parse(urlStr);

                String host = parsedUrl.getHost();
                // The encoded query carries the target url for the video, external and modal
                // actions, which receive it without decoding.
                String query = parsedUrl.getEncodedQuery();

                urlHandled = shouldHandleUri(parsedUrl);
                 /* Navigation uris and their handling */
                errorShown = false;
                // For custom-scheme links the host names the action.
                if ("philips-mobile-app-sleep".equalsIgnoreCase(parsedUrl.getScheme())) {
                    if (doneHost.equalsIgnoreCase(host)) {
                        // Stops later loads from overwriting the title.
                        updateTitleFromPage = false;
                        // the achievements popup is closed by going back inside the WebView
                        if (webView.getUrl().contains(achievementsPopupPath)) {
                            // Makes the page revealed by goBack reload once it finishes; the
                            // native header is then hidden again.
                            reloadPending = true;
                            webView.goBack();  // Go back from popup
                            hideHeaderAndShowTitle();
                        } else {
                            returnToParent();
                        }

                        urlHandled = false;
                    } else if (sessionExpiredHost.equalsIgnoreCase(host)) {
                        showSessionExpiredAlert();

                    } else if (reloadHost.equalsIgnoreCase(host)) {
                        // Reloads the current page with freshly signed headers, since a new
                        // timestamp is signed on each call.
                        loadUrlWithAuth(webView.getUrl());
                    } else if (query != null && query.contains(youtubeHost)) {
                        // YouTube player
                        playVideo(query);
                    } else if (urlStr.contains(pdfSuffix) || externalHost.equalsIgnoreCase(host)) {
                        // Both the pdf case and the external host hand the query, not the full
                        // link, to another app.
                        openExternalLink(query);
                    } else if (modalHost.equalsIgnoreCase(host)) {
                        // The achievements popup loads in this WebView only when its host matches
                        // the host of this fragment's url, ignoring case; any other modal url,
                        // including a popup on a different host, opens in a modal fragment.
                        if (query != null && query.contains(achievementsPopupPath)
                                && Uri.parse(query).getHost() != null
                                && Uri.parse(query).getHost().equalsIgnoreCase(Uri.parse(DMWebViewFragment.this.url).getHost()))
                            loadUrlWithAuth(query);
                        else {
                            openModal(query);
                        }
                    } else if (changePasswordSuccessHost.equalsIgnoreCase(parsedUrl.getHost())) {
                        ((HomePannelActivity) getActivity()).showMenuItem(1);
                    } else if (editPhoneSuccessHost.equalsIgnoreCase(parsedUrl.getHost())) {
                        // Both refresh calls show the progress dialog and pass this fragment as
                        // the callback target, whose callback methods dismiss the dialog.
                        refreshAfterEditPhone();
                    } else if (preferencesChangedHost.equalsIgnoreCase(parsedUrl.getHost())) {
                        onPreferencesChanged();
                    } else if (emptyReportHost.equalsIgnoreCase(host)) {
                        showNoReportDataAlert();
                    } else if("deleteaccount_success".equalsIgnoreCase(host)) {
                        // Deletion removes the stored user and blocks back; a separate
                        // acknowledgement host opens country selection in a new task.
                        onDeleteAccountSuccess();
                    } else if ("deleteaccount_success_acknowledgement".equalsIgnoreCase(host)) {
                        openCountrySelection();
                    } else if(firstNightGuideHost.equalsIgnoreCase(host)) {
                           openLearnScreen();
                    }

                }
                //email and call
                else if (urlStr.startsWith(telScheme) || urlStr.startsWith(mailtoScheme)) {
                    openContactLink(urlStr);
                }
                //license agreement
                else if(urlStr.contains(licenseAgreementPath)) {
                    // The license page always opens as a modal, so true keeps the WebView from
                    // loading it as well.
                    openModal(urlStr);
                    urlHandled = true;
                }

                else {
                    urlHandled = false;
                }

                return (urlHandled);
            }

        });

    }

    /**
     * Removes the current user, disconnects through the Bluetooth adapter state, then registers a
     * callback tied to this fragment's lifecycle that takes over back presses while the fragment
     * is started.
     */
    private void onDeleteAccountSuccess(){

        UserBuilder builder = new UserBuilder();
        builder.removeUser(builder.getCurrentUser());
        BluetoothAdapterState adapterState = new BluetoothAdapterState(getActivity().getApplicationContext());
        adapterState.disconnect();
        requireActivity().getOnBackPressedDispatcher().addCallback(this,backPressedCallback);

    }

    /**
     * Enabled from creation with an empty body, so once added it consumes back presses and nothing
     * happens.
     */
    OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
        }
    };

    /***
     * onSessionExpiredOk onClick callback.
     * @param callingView the clicked view
     */
    private void onSessionExpiredOk(View callingView) {
        // Only a HomePannelActivity host returns to login; with any other activity the OK does
        // nothing more.
        if (getActivity() instanceof HomePannelActivity)
            ((HomePannelActivity) getActivity()).returnToLogin();
    }

    @Override
    public void onServerError(int code) {
        dismissProgressDialog();
        // HTTP 410 gets the host activity's server-gone dialog; any other code gets the generic
        // dialog, which is also kept in openDialogs.
        if (code == HttpURLConnection.HTTP_GONE) {
            showAbsoluteServerDialog();
            return;
        }
        showErrorDialog(code);
    }

    @Override
    public void onRequestCancelled() {
        dismissProgressDialog();
    }

    @Override
    public void onCancelled(int reqCode) {
        dismissProgressDialog();
        // reqCode is not consulted; any cancel calls showMenuItem(1) on the activity, cast to
        // HomePannelActivity.
        if (getActivity() != null) {
            ((HomePannelActivity) getActivity()).showMenuItem(1);
        }
    }

    private void dismissProgressDialog() {
        // A second call finds null and does nothing.
        if (null != progressDialog) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    protected void showNetworkError() {
        FragmentActivity activity = getActivity();
        // The alert is skipped when there is no live activity.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            Dialog dialog = DialogFactory.createAlertDialog(activity, R.string.ALERT_ERROR_TITLE,
                    R.string.ALERT_CHECK_INTERNET_MESSAGE, R.drawable.icon_launcher, R.string.ALERT_OK_BUTTON);
            dialog.show();
        }
    }

    protected void hideHeaderAndShowTitle() {
        // Needs the fragment's view to contain lyt_header_screen and the activity to implement
        // AppTitleHost; hiding the header passes true to setupAppTitle, showing it passes false.
        getView().findViewById(R.id.lyt_header_screen).setVisibility(View.GONE);
        ((AppTitleHost) getActivity()).setupAppTitle(true);
    }

    protected void showScreenTitle(String title) {
        getView().findViewById(R.id.lyt_header_screen).setVisibility(View.VISIBLE);
        ((TextView) getView().findViewById(R.id.title_bar)).setText(title);
        ((AppTitleHost) getActivity()).setupAppTitle(false);
    }

    @Override
    public void onNavigateHome() {
        if (getActivity() != null) {
            dismissProgressDialog();
            ((HomePannelActivity) getActivity()).showMenuItem(1);
        }
    }

    private void refreshAfterEditPhone() {
        // The dialog shows before the refresh starts.
        showProgressDialog2();
        PreferenceManager preferenceManager = new PreferenceManager();
        preferenceManager.refresh(this);
    }


    /**
     * With no current user the map is empty and the load goes unsigned. Otherwise the url's path,
     * then '?' and the raw query if there is one, then the timestamp are signed with the session
     * key, and Authorization is sessionKeyId, a colon and the signature. Example: path /a/b with
     * query c=1 signs "/a/b?c=1" plus the timestamp; with no or an empty query it signs "/a/b"
     * plus the timestamp. URI.create throws on a url it cannot parse.
     */
    public Map<String, String> buildAuthHeaders(String url) {
        Map<String, String> headers = new HashMap<>();

        RespironicsUser user = new UserBuilder().getCurrentUser();
        if (user != null) {
            // The same timestamp is signed and sent as TimeStamp, so the two always match.
            String timeStamp = AppUtils.timestampFormat.formatDate(new DayDate(a.g));
            String rawQuery = URI.create(url).getRawQuery();
            String queryPortion = "";
            if (rawQuery != null && rawQuery.length() != 0) {
                queryPortion = "?"+rawQuery;
            }


            StringBuilder sb = new StringBuilder(URI.create(url).getPath());
            sb.append(queryPortion);
            sb.append(timeStamp);
            String authHeader = null;
            try {
                String sig = SignatureUtils.sign(user.sessionKey, sb.toString());
                authHeader = user.sessionKeyId + ":" + sig;
            } catch (EncodingException e) {
                // On an encoding failure the error is logged and the Authorization entry is stored
                // as null.
                Logger.error("SM-Server", "Could not encode url " + sb.toString(),
                        e);
            }
            headers.put("Authorization", authHeader);
            headers.put("TimeStamp", timeStamp);
            headers.put("Language", AppUtils.getLanguage());
        }
        return headers;

    }

    /**
     * Shows error dialog
     */
    public void showErrorDialog(int statusCode) {
        Dialog dialog = unexpectedHttpError(statusCode, true, true);
        // openDialogs comes from the base fragment.
        this.openDialogs.add(dialog);
    }

    private void showSessionExpiredAlert() {
        // requireActivity throws if the fragment is detached; the dialog cannot be dismissed
        // without pressing OK.
        FragmentActivity activity = requireActivity();
        final Dialog dialog = DialogFactory.createActionDialog(activity, R.string.ALERT_ERROR_TITLE,
                R.string.ALERT_SESSION_EXPIRED_MESSAGE, R.drawable.icon_launcher, R.string.ALERT_OK_BUTTON,
                v -> onSessionExpiredOk( v ), false);
        dialog.show();
    }

    public void showAbsoluteServerDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((HomePannelActivity)getActivity()).showServerGoneDialog();
        }
    }

    protected boolean isNonEmpty(final String s) {
        // Rejects only null and the empty string; whitespace counts as non-empty.
        return (s != null && !"".equals(s));
    }

    private void openExternalLink(final String query) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(query));
            startActivity(intent);
        } catch (ActivityNotFoundException | IllegalStateException e) {
            Logger.error("SM-Detail", e.getMessage(), e);
        }
    }

    private void openContactLink(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException anfe) {
            Logger.error("SM-Detail", anfe.getMessage(), anfe);
        }
    }

    /**
     * Builds a modal web fragment for the url, tags its message with the shared static
     * requestCode, and navigates through the host activity, which must implement
     * FragmentNavigator; without an activity nothing happens.
     */
    private void openModal(final String query) {
        NavMessage message = new NavMessage();
        ModalWebViewFragment fragment = new ModalWebViewFragment();
        int codeVal = DMWebViewFragment.requestCode;
        message.setRequestCode(codeVal);
        fragment.setUrl(query);
        fragment.myMessage = message;
        fragment.myStackType = 3;
        if (getActivity()!=null) {
            ((FragmentNavigator)getActivity()).navigateFragmentTo(1, fragment);
        }
    }

    private void playVideo(String query) {
        VideoPlayer player = new VideoPlayer(getActivity());
        player.play(query);
    }

    private void showNoReportDataAlert() {
        FragmentActivity activity = getActivity();
        if (null != activity && !activity.isFinishing()) {
            Dialog dialog = DialogFactory.createAlertDialog(getActivity(), -1,
                    R.string.ALERT_REPORT_NO_DATA_MESSAGE, R.drawable.icon_launcher, R.string.ALERT_OK_BUTTON);
            dialog.show();
        }
    }

    private void enableWebDebugging() {
        // Turns on remote debugging of web contents only in DEV mode; the setting is static and
        // covers every WebView in the process.
        if (AppConfig.mode == Environment.Mode.DEV) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    public void onPreferencesChanged() {
        // Unlike refreshAfterEditPhone, the refresh starts before the progress dialog shows.
        ProfileRefresher profileRefresher = new ProfileRefresher();
        profileRefresher.refresh(this);
        showProgressDialog2();
    }

    private void showProgressDialog2() {
        FragmentActivity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            // A held dialog is reused and shown again; nothing shows without a live activity.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(activity, R.style.TransparentDialog);
                progressDialog.setCancelable(false);
            }
            progressDialog.show();
        }
    }

    protected void loadUrlWithAuth(String url) {
        // Headers are built anew on each call, so each signed load gets a fresh timestamp.
        authHeaders = buildAuthHeaders(url);
        webView.loadUrl(url, authHeaders);
    }

    private void returnToParent(){
        navigateToParentActivity();

    }
    private void openLearnScreen(){
        LearnWebViewFragment fragment;
            fragment = new LearnWebViewFragment();
            fragment.myStackType = 3;
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_From_dashboard", false);
            fragment.setArguments(bundle);
        // Any host that is not a HomePannelActivity is cast to FirstNightActivity.
        if (getActivity() instanceof HomePannelActivity) {
            ((HomePannelActivity) getActivity()).navigateFragmentTo(1, fragment);
        }else {

            ((FirstNightActivity) getActivity()).navigateFragmentTo(1, fragment);
        }

    }

    /**
     * Chooses between a plain load and a signed one; only onCreateView calls it.
     */
    private void loadUrlWithOptionalAuth(String url, Boolean authenticated) {
        if (!authenticated){
            webView.loadUrl(url);
        }else{
            loadUrlWithAuth(url);
        }
    }

    private void openCountrySelection(){
        Intent intent = new Intent(getActivity(), SelectCountryActivity.class);
        // These flags clear the current task, so the country screen starts in a fresh task with
        // nothing below it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}

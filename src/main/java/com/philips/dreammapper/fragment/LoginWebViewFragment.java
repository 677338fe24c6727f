/*
 * Hosts the web login and registration page and turns the page's custom-scheme links into native
 * actions: signing in, scanning a barcode into a form field, and signing in after registration or
 * a password reset. Credentials from those links go to loginAfterRegister, which passes them to
 * LoginPresenter. The presenter answers through the LoginView methods. checkLoginState then uses
 * the firstTimeUse and loginComplete flags to open either the first-night screen or the home
 * panel, and finishes the activity. A load failure switches to offlineMode, hides the web view and
 * offers to retry or leave.
 */
package com.philips.dreammapper.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.philips.dreammapper.barcodescanner.BarcodeScanner;
import com.philips.dreammapper.controls.DMWebViewFragment;
import com.philips.dreammapper.models.RespironicsUser;
import com.philips.sleepmapper.activity.FirstNightActivity;
import com.philips.sleepmapper.activity.HomePannelActivity;
import com.philips.sleepmapper.activity.SelectServerActivity;
import com.philips.sleepmapper.root.R;

import unnamed.StringUtils;
import unnamed.Logger;
import unnamed.ServerConfig;
import unnamed.UserValidator;
import unnamed.LoginView;
import unnamed.BluetoothAdapterState;
import unnamed.LoginPresenter;
import unnamed.UrlProvider;
import unnamed.DialogFactory;
import unnamed.UserBuilder;
import unnamed.PermissionCallback;

public class LoginWebViewFragment extends DMWebViewFragment implements LoginView {

    /**
     * Request code for the scanner activity, checked again in onActivityResult.
     */
    private final int startRequestCode = 1;

    private ProgressDialog progressDialog2;
    /**
     * Id of the page element named by the startscanner link; the scanned text is written into its
     * value.
     */
    private String scannedElementId;
    /**
     * Kept after it is loaded, so onResume loads the same script again.
     */
    private String pendingJavascript;
    private boolean offlineMode;
    private boolean firstTimeUse;
    private boolean loginComplete;

    private LoginPresenter loginPresenter;
    private RelativeLayout parentLayout;
    private TextView headerTitle;

    private void requestCameraPermissionAndScan() {
        // Permission request code 100. If the camera permission is already granted the scanner
        // starts at once; otherwise the callback starts it once permission is granted, and a
        // denial does nothing.
        if (doesAppHavePermission(createPermissionCallback(), "android.permission.CAMERA", 100)) {
            startBarcodeScanner();
        }
    }

    private String buildLoginUrl() {
        // Clearing offlineMode here lets onPageLoaded show the web view again after a retry.
        offlineMode = false;
        Uri.Builder builder = new Uri.Builder();
        BluetoothAdapterState cm = new BluetoothAdapterState(getActivity());
        String countryCode = cm.getCountryCode();

        builder.appendQueryParameter("country", countryCode);
        String authUrl = UrlProvider.getLoginUrl(getActivity());
        // The encoded query is appended after "?". For example, country code "US" gives the login
        // url followed by "?country=US".
        authUrl += "?";
        authUrl += builder.build().getEncodedQuery();
        Logger.d("SM-Detail", "Attempting to logon with url " + authUrl);
        return authUrl;
    }

    private PermissionCallback createPermissionCallback() {
        return new PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                startBarcodeScanner();
            }

            @Override
            public void onPermissionDenied() {
                //nop
            }
        };
    }

    @Override
    protected void onPageLoaded(String url) {
        Uri uri = Uri.parse(url);
        // Registration success is also handled when a page finishes loading. Login, with the
        // reload flag set, starts only when both username and password are non-empty.
        if ("philips-mobile-app-sleep".equals(uri.getScheme()) && "register_success".equals(uri.getHost())) {
            Logger.d("SM-Detail", "register_success called in onPageFinished");
            String username = uri.getQueryParameter("username");
            String password = uri.getQueryParameter("password");

            if (isNonEmpty(username) && isNonEmpty(password)) {
                loginAfterRegister(username, password, true);
            }
        }

        // In offline mode the web view stays hidden behind the error dialog.
        if (!offlineMode) {
            showWebView();
        }
        Logger.d("SM-Detail", "onpagefinished ");

    }

    @Override
    public void checkLoginState() {
        if (getActivity() != null) {
            if (!getActivity().isFinishing()) {
                RespironicsUser user = new UserBuilder().getUser();

                if (user != null) {
                    // A user missing a device or a mask clears both flags. The next check can set
                    // them again: a device is assigned and shouldReload was set by a
                    // register_success link. Example: device assigned, no mask, shouldReload true;
                    // the flags are cleared and then set, so the first-night screen opens.
                    if (!UserValidator.isPrimaryDeviceAssigned(user) || !UserValidator.isMaskSelected(user)) {
                        firstTimeUse = false;
                        loginComplete = false;
                    }
                }
                if (UserValidator.isPrimaryDeviceAssigned(user) && shouldReload) {
                    firstTimeUse = true;
                    loginComplete = true;
                }
                if ((firstTimeUse && loginComplete)) {
                    navigateAfterLogin(true, null);
                } else {
                    navigateAfterLogin(false, null);
                }
            }
        }
    }

    @Override
    public boolean isLoginComplete() {
        return loginComplete;
    }

    @Override
    public void setStackType(int stackType) {
        myStackType = stackType;
    }

    @Override
    protected void updateTitle(String title) {
        // The title argument is ignored; the header shows the web view's current title.
        headerTitle.setText(webView.getTitle());
    }

    @Override
    public void showLoginFailedDialog() {
        if (getActivity() != null) {
            DialogFactory.createOkDialog(getActivity(), R.string.ALERT_ERROR_TITLE, R.string.ALERT_LOGIN_FAILED_MESSAGE, R.drawable.icon_launcher, R.string.ALERT_OK_BUTTON).show();
        }
    }

    @Override
    protected void onPageLoadError() {
        if (getActivity() != null) {
            offlineMode = true;
            showLoadErrorDialog();
        }
    }

    @Override
    protected Boolean shouldHandleUri(Uri uri) {
        boolean doLoadUrl = true;
        // The custom scheme is matched without regard to case and returns true after its host is
        // handled. The offline page path runs the load error handling and returns true. Any other
        // URI returns false.
        if ("philips-mobile-app-sleep".equalsIgnoreCase(uri.getScheme())) {
            String host = uri.getHost();
            if ("login_submit".equals(host)) {
                String username = uri.getQueryParameter("username");
                String password = uri.getQueryParameter("password");
                if (isNonEmpty(username) && isNonEmpty(password)) {
                    loginAfterRegister(username, password, false);
                }
            } else if ("startscanner".equals(host)) {
                scannedElementId = uri.getQueryParameter("replace_inner_html_element_id");
                requestCameraPermissionAndScan();
            } else if ("register_success".equals(host)) {
                // Sets the inherited shouldReload flag, which checkLoginState reads later.
                shouldReload = true;
                String username = uri.getQueryParameter("username");
                String password = uri.getQueryParameter("password");

                if (isNonEmpty(username) && isNonEmpty(password)) {
                    loginAfterRegister(username, password, true);
                }
            } else if ("resetpassword_success".equals(host)) {
                String username = uri.getQueryParameter("username");
                String password = uri.getQueryParameter("password");
                if (isNonEmpty(username) && isNonEmpty(password)) {
                    loginAfterRegister(username, password, false);
                }
            }
        } else if (StringUtils.contains(uri.toString(), "EncoreAnywhere/offline.htm")) {
            onPageLoadError();
        } else {
            doLoadUrl = false;
        }

        return doLoadUrl;
    }

    public void goBackOrFinish() {
        // Steps back through the web history if it can, and closes the activity once there is
        // nothing left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onLoadError() {
        // Reloads the login page, which also clears offlineMode, and shows a generic error.
        webView.loadUrl(buildLoginUrl());
        DialogFactory.createOkDialog(getActivity(), R.string.ALERT_ERROR_TITLE, R.string.ALERT_HTTP_GENERIC_ERROR_MESSAGE, R.drawable.icon_launcher, R.string.ALERT_OK_BUTTON).show();
    }

    @Override
    public void hideProgressDialog() {
        if (getActivity() != null) {
            if (progressDialog2 != null && progressDialog2.isShowing()) {
                progressDialog2.dismiss();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.d("SM-Detail", "onActivityResult");
        // Only a successful result from the scanner request is used. A missing result extra
        // becomes an empty string, which produces the literal ''.
        if (requestCode == startRequestCode && resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("result");
            if (result == null) {
                result = "";
            }
            // Encode the element id and the scanned text as JavaScript string literals
            pendingJavascript = "javascript:" + "(function(){document.getElementById(" + toJsStringLiteral(String.valueOf(scannedElementId)) + ").value =" + toJsStringLiteral(result) + "})()";
            webView.loadUrl(pendingJavascript);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The login url is built before super.onCreate. The page is loaded unauthenticated and
        // sets the title. The presenter is created after the base setup.
        url = buildLoginUrl();
        authenticated = false;
        updateTitleFromPage = true;

        super.onCreate(savedInstanceState);
        loginPresenter = new LoginPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        Logger.d("SM-Detail", "onCreateView start");

        View parent = inflater.inflate(R.layout.login, null, false);

        progressDialog2 = new ProgressDialog(getActivity(), R.style.TransparentDialog_active);
        // One progress dialog per created view; it cannot be dismissed by tapping outside it.
        progressDialog2.setCanceledOnTouchOutside(false);
        parentLayout = parent.findViewById(R.id.parent_layout);

        RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        ll.addRule(RelativeLayout.BELOW, R.id.header);

        headerTitle = parent.findViewById(R.id.header);
        parentLayout.addView(webView, ll);
        // The listener returns false, so the web view still handles each touch itself.
        webView.setOnTouchListener((view, motionEvent) -> focusOnTouch(view, motionEvent));
        return parent;
    }

    @Override
    public void onDestroy() {
        // Detaches this view from the presenter before the base teardown.
        loginPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        parentLayout.removeView(webView);
    }

    @Override
    public void onLoginSuccess(final RespironicsUser respironicsUser) {
        // The user's first-use flag is stored before the presenter is told the login finished.
        firstTimeUse = respironicsUser.firstTimeUse;
        loginPresenter.onLoginFinished();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cache is cleared on every resume. Any pending script runs again, so the last scanned
        // value is written back into the page.
        webView.clearCache(true);
        Logger.d("SM-Detail", "onResume ");
        if (pendingJavascript != null) {
            Logger.d("SM-Detail", "trying to load JS " + pendingJavascript);
            webView.loadUrl(pendingJavascript);
        }
    }

    @Override
    public void showInvalidDateTimeDialog() {
        DialogFactory.createOkDialogWithListener(getActivity(), R.string.ALERT_ERROR_TITLE, R.string.ALERT_INVALID_DATE_TIME_MESSAGE, R.drawable.icon_launcher, R.string.ALERT_OK_BUTTON, this::onDialogOkClicked).show();
    }

    @Override
    protected void loginAfterRegister(String email, String password, boolean shouldReload) {
        // Only a reload login (after registration) hides the page, restarts the progress dialog
        // and marks loginComplete. Any other login clears the flag. The password is handed over as
        // a char array.
        loginComplete = false;
        if (shouldReload) {
            hideWebView();
            progressDialog2.cancel();
            progressDialog2.show();
            loginComplete = true;
        }
        loginPresenter.login(email, password.toCharArray());
    }

    private void onDialogOkClicked(View dialogButton) {
        goBackOrFinish();
    }

    private static String toJsStringLiteral(String value) {
        StringBuilder sb = new StringBuilder("'");
        for (char c : value.toCharArray()) {
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                // OR-ing with 0x10000 always yields five hex digits, and dropping the first leaves
                // four zero-padded ones. For example, a space (0x20) gives 10020, then 0020.
                sb.append("\\u").append(Integer.toHexString(c | 0x10000).substring(1));
            }
        }
        return sb.append('\'').toString();
    }

    // Gives the web view focus on touch so its input fields can take text
    private static boolean focusOnTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_DOWN:
                if (!v.hasFocus()) {
                    v.requestFocus();
                }
                break;
        }
        return false;
    }

    private void navigateAfterLogin(boolean isFirstNightRequired, final String email) {
        // Callers in this class pass a null email, so no extra text is added to the intent.
        if (isFirstNightRequired) {
            Intent intent = new Intent(getActivity(), FirstNightActivity.class);
            if (email != null) {
                intent.putExtra(Intent.EXTRA_TEXT, email);
            }
            startActivity(intent);
        } else {
            startActivity(new Intent(getActivity(), HomePannelActivity.class));
        }
        // The login activity is finished after either screen is started.
        getActivity().finish();
    }

    @Override
    public void showProgressDialog() {
        if (progressDialog2 != null && getActivity() != null) {
            progressDialog2.show();
        }
    }

    private void startBarcodeScanner() {
        // Falls back to cameraNotSupported when there is no back camera.
        if (checkForBackCamera()) {
            Intent intent = new Intent(getActivity(), BarcodeScanner.class);
            startActivityForResult(intent, this.startRequestCode);
        } else {
            cameraNotSupported();
        }
    }

    private void hideWebView() {
        webView.setVisibility(View.GONE);
    }

    private void showWebView() {
        webView.setVisibility(View.VISIBLE);
    }

    private void showLoadErrorDialog() {
        hideWebView();
        // Retry reloads the login url. The second button depends on the server lock: when locked
        // it reads OK and closes the activity; otherwise it opens server selection and then closes
        // the activity.
        DialogFactory.createTwoButtonDialog(
                getActivity(),
                R.string.ALERT_ERROR_TITLE,
                R.string.ALERT_HTTP_GENERIC_ERROR_MESSAGE,
                R.drawable.icon_launcher,
                R.string.ALERT_RETRY_BUTTON,
                ServerConfig.instance.isServerSelectionLocked() ? (R.string.ALERT_OK_BUTTON) : (R.string.SCREEN_SETTINGS_TITLE),
                new View.OnClickListener() {
                    public void onClick(View v) {
                        webView.loadUrl(buildLoginUrl());
                    }
                },
                new View.OnClickListener() {
                    public void onClick(View v) {
                        if (ServerConfig.instance.isServerSelectionLocked()) {
                            getActivity().finish();
                        } else {
                            startActivity(
                                    new Intent(getActivity(), SelectServerActivity.class));
                            getActivity().finish();
                        }
                    }
                },
                false).show();
    }
}

/*
 * Shows help pages (FAQ, support, about) in the inherited web view, placed under a radio submenu,
 * plus a banner asking the user to add a primary device serial number or choose a mask. Picking a
 * submenu item replaces the inherited url and reloads it with authentication. onCreate makes the
 * FAQ page the starting url before the base class runs. The banner is rebuilt from a freshly built
 * user on every resume and after back navigation. Tapping it opens the device-serial screen or the
 * mask screen, checking the same two conditions in the same order. The web view belongs to the
 * base class; this layout only holds it between onCreateView and onDestroyView.
 */
package com.philips.dreammapper.fragment;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.philips.dreammapper.controls.DMWebViewFragment;
import com.philips.dreammapper.fragment.settings.ChangeDeviceSerialNumberFragment;
import com.philips.dreammapper.fragment.settings.MaskTypeFragment;
import com.philips.dreammapper.models.RespironicsUser;
import com.philips.sleepmapper.root.R;

import unnamed.AppUtils;
import unnamed.Logger;
import unnamed.UserValidator;
import unnamed.UrlProvider;
import unnamed.UserBuilder;
import unnamed.NavMessage;
import unnamed.NavigableFragment;

public class HelpWebViewFragment extends DMWebViewFragment implements NavigableFragment {

    private RadioGroup submenuGroup;
    private RelativeLayout webViewContainer;
    private View notificationBanner;

    /**
     * Reacts only to the help submenu. An unrecognised checked id leaves url as it was, so the
     * current page is simply reloaded.
     */
    private RadioGroup.OnCheckedChangeListener submenuCheckedListener = new RadioGroup.OnCheckedChangeListener() {
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (group == submenuGroup) {
                if (checkedId == R.id.faq_menu_item) {
                    url = UrlProvider.getFaqUrl();
                } else if (checkedId == R.id.support_menu_item) {
                    url =  UrlProvider.getSupportUrl();

                } else if (checkedId == R.id.about_menu_item) {
                    url = UrlProvider.getAboutUrl();
                    // The version string is appended straight onto the about url, with no
                    // separator added here.
                    String appVersion = AppUtils.getAppVersion();
                    url += appVersion;
                }

                loadUrlWithAuth(url);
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

    /**
     * Accepts every URI, whatever its scheme or host.
     */
    @Override
    protected Boolean shouldHandleUri(Uri uri) {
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

    /**
     * The banner is refreshed after the base back handling, so it shows the user's current device
     * and mask state once this screen is visible again.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Logger.d("HelpWebViewFragment", "HelpWebViewFragment -- onBackPressed");
        setupMessagingBanner(getView());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These three fields are set before super.onCreate, so they are already in place for
        // whatever the base class does there.
        url = UrlProvider.getFaqUrl();
        authenticated = true;
        updateTitleFromPage = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        Logger.d("SM-Detail", "onCreateView start");

        // Inflated without a parent; the returned view is attached by the fragment framework.
        View parent = inflater.inflate(R.layout.help_screen_fragment, null, false);

        submenuGroup = parent.findViewById(R.id.help_submenu);
        submenuGroup.setOnCheckedChangeListener(submenuCheckedListener);

        webViewContainer = parent.findViewById(R.id.container_web_view);
        // The inherited web view is added here and removed again in onDestroyView. A View can have
        // only one parent, so it must be detached before a later onCreateView adds it again.
        webViewContainer.addView(webView);

        // A static code shared by all subclasses. Each web view fragment that sets it writes its
        // own value (7 here, 2 for learn, 5 for reminders), so the most recently created view's
        // value is the one in effect.
        DMWebViewFragment.requestCode = 7;

        return parent;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        webViewContainer.removeView(webView);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        setupMessagingBanner(getView());
        super.onResume();
    }

    @Override
    protected void loginAfterRegister(String email, String password, boolean shouldReload) {
        // nop
    }

    /**
     * Every URL is intercepted, with no condition.
     */
    @Override
    public boolean shouldInterceptUrl(String url) {
        return true;
    }

    @Override
    protected void setupMessagingBanner(View view) {
        // Runs only with both a view and an attached activity, because getString and
        // ContextCompat.getDrawable need a context.
        if (view != null) {
            if (getActivity() != null) {
                // Looked up again on every call because hideMessagingBanner clears this reference.
                notificationBanner = view.findViewById(R.id.lyt_notification_add_dsn);
                respironicsUser = new UserBuilder().getUser();
                Logger.d("HelpWebViewFragment", "PRIMARY DEVICE ASSIGNED : " + UserValidator.isPrimaryDeviceAssigned(respironicsUser)
                        + "\tMASK SELECTED : " + UserValidator.isMaskSelected(respironicsUser));
                (notificationBanner.findViewById(R.id.lyt_notification_add_dsn)).setOnClickListener(view1 -> handleClickAddDsnMask());
                // A missing device is checked first and takes priority, with the orange warning
                // icon. The mask prompt with the blue icon appears only once a device is assigned.
                if (!UserValidator.isPrimaryDeviceAssigned(respironicsUser)) {
                    TextView messageTitleTextView = view.findViewById(R.id.title_message_view);
                    messageTitleTextView.setText(getString(R.string.TITLE_DSN_REQUIRED));
                    TextView messageDescriptionTextView = view.findViewById(R.id.desc_message_view);
                    messageDescriptionTextView.setText(getString(R.string.DESC_DSN_REQUIRED));
                    ImageView messageImageView = view.findViewById(R.id.img_warning_message_view);
                    Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_waring_orange);
                    messageImageView.setImageDrawable(drawable);
                    notificationBanner.setVisibility(View.VISIBLE);
                } else if (!UserValidator.isMaskSelected(respironicsUser)) {
                    // Before showing the mask prompt, a global mask-required flag is also set
                    // through UserValidator.
                    UserValidator.setMaskRequired(true);
                    TextView messageTitleTextView = view.findViewById(R.id.title_message_view);
                    messageTitleTextView.setText(getString(R.string.TITLE_MASK_REQUIRED));
                    TextView messageDescriptionTextView = view.findViewById(R.id.desc_message_view);
                    messageDescriptionTextView.setText(getString(R.string.DESC_MASK_REQUIRED));
                    ImageView messageImageView = view.findViewById(R.id.img_warning_message_view);
                    Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_waring_blue);
                    messageImageView.setImageDrawable(drawable);
                    notificationBanner.setVisibility(View.VISIBLE);
                } else {
                    // With both a device and a mask present, the banner is hidden.
                    hideMessagingBanner();
                }
            }
        }
    }

    private void handleClickAddDsnMask() {
        // The user is rebuilt at tap time instead of reusing respironicsUser. If both a device and
        // a mask are present by then, the tap does nothing.
        RespironicsUser user = new UserBuilder().getUser();
        if (!UserValidator.isPrimaryDeviceAssigned(user)) {
            // The static flow flag and the add_primary_dsn argument both mark this as adding a
            // primary device rather than changing an existing one.
            AppUtils.addPrimaryDsnFlow = true;
            ChangeDeviceSerialNumberFragment fragment = new ChangeDeviceSerialNumberFragment();
            Bundle args = new Bundle();
            args.putBoolean("add_primary_dsn", true);
            args.putString("Device", getString(R.string.SCREEN_THERAPY_DEVICE_PRIMARY_DEVICE_LABEL));
            fragment.setArguments(args);
            navigateTo(fragment);
        } else if (!UserValidator.isMaskSelected(user)) {
            navigateTo(new MaskTypeFragment());
        }

    }

    @Override
    protected void hideMessagingBanner() {
        // Hides the banner and drops the reference only while it is visible. A banner that is
        // already hidden keeps its reference.
        if (notificationBanner != null && notificationBanner.getVisibility() == View.VISIBLE) {
            notificationBanner.setVisibility(View.GONE);
            notificationBanner = null;
        }
    }

}

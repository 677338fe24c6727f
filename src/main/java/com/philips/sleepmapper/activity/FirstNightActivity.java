/*
 * Hosts the first-night guide screens in one content frame. On a fresh start it records an
 * analytics event. It then shows the mask-type picker when the user has neither a mask nor a
 * connection type, and otherwise the first-night web view. A recreated instance restarts at the
 * splash screen instead. Fragments are swapped through FragmentNavigator under id 2, and
 * dismissing the obsolete-app dialog ends the process.
 */
package com.philips.sleepmapper.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.philips.dreammapper.fragment.fng.FirstNightWebViewFragment;
import com.philips.dreammapper.fragment.settings.MaskTypeFragment;
import com.philips.dreammapper.models.RespironicsUser;
import com.philips.sleepmapper.root.R;

import unnamed.AnalyticsTracker;
import unnamed.BaseActivity;
import unnamed.DialogFactory;
import unnamed.FragmentNavigator;
import unnamed.Logger;
import unnamed.NavMessage;
import unnamed.UserBuilder;
import unnamed.AnalyticsEvent;

/**
 * Activity for first night guide.
 */

public class FirstNightActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If the activity is being recreated after it was killed,
        // start again with the splash screen.
        if (savedInstanceState != null && !savedInstanceState.isEmpty()) {
            // Passing null instead of the saved state means no saved state is handed up the chain
            // while this instance immediately finishes and hands over to the splash screen.
            super.onCreate(null);
            Intent splashIntent = new Intent();
            splashIntent.setClass(this, SplashScreenActivity.class);
            startActivity(splashIntent);
            finish();
            return;
        }

        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fragment_containers);

        // track analytic event for first-night-guide screen
        AnalyticsTracker.getInstance().trackEvent(AnalyticsEvent.DM_ANALYTICS_FIRST_NIGHT_GUIDE, null);

        // get logged in user
        RespironicsUser user = new UserBuilder().getUser();
        // A null user also falls through to the web view. The mask picker appears only when both
        // the mask and the connection type are still unset.
        if (null != user && null == user.getMask() && null == user.mDeviceConfigState.getConnectionType()) {
            MaskTypeFragment maskTypeFragment = new MaskTypeFragment();
            maskTypeFragment.setMessage2(new NavMessage());
            navigateFragmentTo(2, maskTypeFragment);
        } else {
            loadFirstNightWebView();
        }
    }

    private void loadFirstNightWebView() {
        FirstNightWebViewFragment fragment = new FirstNightWebViewFragment();
        fragment.myMessage = new NavMessage();
        navigateFragmentTo(2, fragment);
    }

    @Override
    public void navigateFragmentTo(int fragmentID, Fragment fragment) {
        // Every fragment of this activity goes into R.id.content_frame from the
        // fragment_containers layout, keyed by the given id.
        FragmentNavigator.navigateTo(this, R.id.content_frame, fragmentID, fragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * This method exits the Application
     *
     * @param dialog Alert Dialog
     */
    private static void exitApp(DialogInterface dialog) {
        // Dismissing the obsolete-app dialog ends the whole process with exit status 0, not just
        // this activity.
        System.exit(0);
    }

    /**
     * This method shows the obsolete app Dialog
     */
    public void showObsoleteAppDialog() {
        Dialog dialog = DialogFactory.createAlertDialog(this,
                R.string.ALERT_ERROR_TITLE,
                R.string.ALERT_APP_OBSOLETE_MESSAGE,
                R.string.ALERT_OK_BUTTON);
        dialog.setOnDismissListener(dialog1 -> FirstNightActivity.exitApp(dialog1));
        dialog.show();
    }

    /**
     * Lookup goes through FragmentNavigator with the same ids that navigateFragmentTo uses, such
     * as 2 for the screens shown here.
     */
    public Fragment findFragment(int fragmentID) {
        // Returns the fragment shown for the given id.
        return FragmentNavigator.getFragment(
                this,
                fragmentID);
    }

    @Override
    public void setupAppTitle(boolean sendMailIcon) {
        // nothing to do
    }

    @Override
    protected void onDestroy() {
        Logger.d("SM-Detail", String.format("%s onDestroy()  ", this.getClass().getName()));
        super.onDestroy();
    }
}

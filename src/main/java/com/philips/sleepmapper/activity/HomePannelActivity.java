/*
 * Runs the main signed-in screen: a header bar, a sliding drawer menu and a content frame that
 * holds one top-level fragment at a time. onCreate builds the header, drawer and sleep screen,
 * then requests the current user; the device flags then pick a WiFi, modem or Bluetooth setup
 * path. Drawer taps flow through onItemClick to the show*Screen methods, which set the title and
 * menu button before swapping the fragment. Fragments ask the activity to enable Bluetooth or
 * location and get answers through stored listeners, while local broadcasts drive menu refreshes
 * and forced logout.
 */
package com.philips.sleepmapper.activity;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.BLUETOOTH_SCAN;
import static android.Manifest.permission.POST_NOTIFICATIONS;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.webkit.CookieManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.philips.dreammapper.application.DreamMapperApp;
import com.philips.dreammapper.controls.FeedBadge;
import com.philips.dreammapper.controls.SlidingPaneLayout;
import com.philips.dreammapper.fragment.CustomDialogFragment;
import com.philips.dreammapper.fragment.FeedsFragment;
import com.philips.dreammapper.fragment.HelpWebViewFragment;
import com.philips.dreammapper.fragment.LearnWebViewFragment;
import com.philips.dreammapper.fragment.ReminderWebViewFragment;
import com.philips.dreammapper.fragment.SettingsFragment;
import com.philips.dreammapper.fragment.SleepFragment;
import com.philips.dreammapper.fragment.coaching.CoachingWebViewFragment;
import com.philips.dreammapper.fragment.dataconnection.BluetoothSetupFragment;
import com.philips.dreammapper.fragment.goals.GoalsWebViewFragment;
import com.philips.dreammapper.fragment.settings.ChangeDeviceSerialNumberFragment;
import com.philips.dreammapper.fragment.wifi.WiFiIntroductionFragment;
import com.philips.dreammapper.fragmentsupport.AbstractBaseFragment;
import com.philips.dreammapper.models.ConnectionType;
import com.philips.dreammapper.models.DeviceConfigurationState;
import com.philips.dreammapper.models.RespironicsDevice;
import com.philips.dreammapper.models.RespironicsUser;
import com.philips.dreammapper.patientsummary.PatientSummaryManager;
import com.philips.sleepmapper.root.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import unnamed.AbstractActivity;
import unnamed.AppUtils;
import unnamed.BadgeHost;
import unnamed.BluetoothAdapterState;
import unnamed.BluetoothClient;
import unnamed.BluetoothDeviceRegistry;
import unnamed.BluetoothStateListener;
import unnamed.DeviceRequest;
import unnamed.DialogFactory;
import unnamed.FeatureGate;
import unnamed.FragmentNavigator;
import unnamed.Logger;
import unnamed.LocationServiceListener;
import unnamed.MenuAdapter;
import unnamed.MenuController;
import unnamed.MenuRefresher;
import unnamed.MessageCache;
import unnamed.NavMessage;
import unnamed.PatientMessage;
import unnamed.RatingPrompt;
import unnamed.Request;
import unnamed.RequestParams;
import unnamed.RequestResult;
import unnamed.RequestTask;
import unnamed.SessionManager;
import unnamed.UserBuilder;
import unnamed.UserValidator;
import unnamed.VolleySingleton;

/**
 * The same instance is handed out as the menu button click listener, the drawer item-click
 * listener and the MenuController listener, so all drawer and header input ends up in this class.
 */
public class HomePannelActivity
extends AbstractActivity
implements AdapterView.OnItemClickListener, View.OnClickListener,
MenuController.Listener, BadgeHost {
    /**
     * Launches the system Bluetooth enable request; the outcome is forwarded to bluetoothCallback
     * by onBluetoothResult.
     */
    ActivityResultLauncher<Intent> bluetoothEnableLauncher;
    /**
     * suspendDialog sets isDialogSuspended and clears isDialogRestorable; resumeDialogState clears
     * the suspension and keeps isDialogRestorable only through updateDialogState.
     */
    private boolean isDialogSuspended;
    private boolean isDialogRestorable;
    /**
     * Last message list read from MessageCache in onNotificationsUpdated; its size becomes
     * notificationCount.
     */
    private List<PatientMessage> feedItems;
    private MenuController menuController;
    private ImageButton drawerButton, menuButton;
    private ListView drawerListView;
    private SlidingPaneLayout slidingPane;
    private FeedBadge feedBadge;
    /**
     * Static, so the flag is shared by every instance of this activity in the process rather than
     * kept per screen.
     */
    private static boolean receiverRegistered;
    private RelativeLayout headerLayout;
    private TextView titleView;
    /**
     * Static Bluetooth library readiness sampled in onStart; onDestroy disconnects an active
     * session only when this is false.
     */
    private static boolean prbtlibReady;
    /**
     * Holds the most recent dialog from the setup prompts or the forced-logout alert;
     * dismissDialog and updateDialogState look only at this single reference.
     */
    public DialogFactory alertDialog;
    /**
     * Position last chosen in the drawer; menu rebuilds reuse it so a fresh adapter keeps the same
     * highlight.
     */
    private int selectedMenuIndex = 0;
    private Context appContext;
    private Handler handler;
    /**
     * Starts at -1, which no layout resource id equals, so the first setLayoutWithTitle call
     * always inflates.
     */
    private int currentLayoutRes = -1;
    @Nullable
    private MenuAdapter menuAdapter;
    /**
     * Number of feed messages shown on the badge; closing the drawer through
     * closeDrawerAndShowBadge re-shows the badge only while this is above zero.
     */
    private int notificationCount = 0;
    /**
     * Set only by returnToLogin; onDestroy skips removing web cookies when it is true.
     */
    private boolean isLoggedOut = false;
    /**
     * Kept until the next requestBluetoothEnable call replaces it, so only the latest caller hears
     * the result.
     */
    private BluetoothStateListener bluetoothCallback;
    /**
     * Kept until the next requestLocationEnable call replaces it; both the settings check and
     * onActivityResult report through it.
     */
    private LocationServiceListener locationCallback;
    /**
     * Request code for the notification permission request; onRequestPermissionsResult handles
     * only code 101, so the answer to this request is not processed there.
     */
    public static int permissionRequestCode = 10023;
    /**
     * Single-entry array passed to requestPermissions on Android 13 and later.
     */
    String[] notificationPermissions = {POST_NOTIFICATIONS};

    public HomePannelActivity() {
        // Registration happens in the constructor because the Activity Result API rejects
        // registrations made after the activity is STARTED; the callback forwards to
        // onBluetoothResult.
        bluetoothEnableLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onBluetoothResult(result)
        );
    }

    public ImageButton getMenuButton() { return menuButton; }

    // region Layout
    @Override
    protected void setHeaderVisibility(boolean visible) {
        if (headerLayout != null) {
            headerLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void navigateFragmentTo(int pos, Fragment f) {
        // Delegates to FragmentNavigator with content_frame as the container.
        FragmentNavigator.navigateTo(this,R.id.content_frame,pos,f);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 102 is the request code given to startResolutionForResult in onLocationSettingsFailure,
        // so this branch receives the answer to the location settings dialog; locationCallback
        // must already be set by requestLocationEnable.
        if (requestCode == 102) {
            if (resultCode == Activity.RESULT_OK) {
                locationCallback.onLocationServiceEnabled();
            } else {
                locationCallback.onLocationServiceDisabled();
            }
            // The location settings popup can leave an empty fragment on top
            Fragment fragment = FragmentNavigator.currentFragment(this);
            // The match is on the simple class name containing "zz", so any current fragment whose
            // class name has that substring is removed here.
            if (fragment != null && fragment.getClass().getSimpleName().contains("zz")) {
                Logger.debug("HomeScreen",
                    "Remove empty Fragment(zzc) by Location Service popup : " + fragment.getClass().getSimpleName());
                FragmentNavigator.removeFragment(this, fragment);
            }
        }
    }

    private void setLayoutWithTitle(int layoutId, int title) {
        // Returns before touching titleView when there is no header; setScreenTitle depends on
        // titleView, so a header with a title must have been inflated here first.
        if (headerLayout == null) return;
        try {
            // Same layout already shown: the existing header views stay and only the title text
            // changes.
            if (currentLayoutRes == layoutId) {
                titleView = headerLayout.findViewById(R.id.layoutTitle);
                titleView.setText(getResources().getString(title));
                return;
            } else if (layoutId > 0) {
                currentLayoutRes = layoutId;
                // The old header content is cleared so only the new stub, or the view it inflates
                // into, remains as a child.
                headerLayout.removeAllViews();
                ViewStub stub = new ViewStub(this);
                headerLayout.addView(stub);
                stub.setLayoutResource(layoutId);
                // With a title of 0 or below the stub is added but never inflated, so the header
                // stays empty and titleView keeps its previous value.
                if (title > 0) {
                    View inflated = stub.inflate();
                    titleView = inflated.findViewById(R.id.layoutTitle);
                    titleView.setText(getResources().getString(title));
                }
                // ViewStub.inflate puts the inflated root in the stub's place inside headerLayout,
                // so this loop sees that root and insets it only if it is itself an ImageButton;
                // nested buttons are not reached.
                for (int i = 0; i < headerLayout.getChildCount(); i++) {
                    View v = headerLayout.getChildAt(i);
                    if (v instanceof ImageButton) {
                        AppUtils.setIconInset(v, 30);
                    }
                }
            }
        } catch (Exception e) {
            Logger.error("SM-Detail", "Exception in onItemClick method", e);
        }
    }
    // endregion

    // region Navigate
    private void navigateToModemSetup() {
        // Modem setup stores the MODEM connection type, then sends a separate UPDATE_FIRSTTIME
        // request with firstTime false; each runs as its own RequestTask with no result handler.
        setConnectionType(ConnectionType.MODEM);
        DeviceRequest req = new DeviceRequest();
        req.action = DeviceRequest.Action.UPDATE_FIRSTTIME;
        req.params = new RequestParams();
        req.firstTime = false;
        new RequestTask(false, appContext, null, null).execute(new Request[]{req});
    }

    private void setConnectionType(ConnectionType connectionType) {
        // Builds a SET_CONNECTION request marked connectionChanged and runs it without a handler,
        // so the caller gets no completion signal.
        DeviceRequest req = new DeviceRequest();
        req.connectionType = connectionType;
        req.params = new RequestParams();
        req.connectionChanged = true;
        req.action = DeviceRequest.Action.SET_CONNECTION;
        new RequestTask(false, this, null, null).execute(new Request[]{req});
    }
    // endregion

    // region Sync
    /**
     * Copies the configured device into the active device and saves the user.
     */
    private void syncActiveDevice() {
        UserBuilder userObj = new UserBuilder();
        RespironicsUser usrDetails = userObj.getCurrentUser();
        // This assigns the reference, so afterwards both fields point to the same configuration
        // object before the user is saved.
        usrDetails.mActiveDevice = usrDetails.mDeviceConfigState;
        userObj.saveUser(usrDetails);
    }
    // endregion

    // region Menu Icon Color
    /** Sets menu button tint; disabled color when the user is not valid. */
    private void tintMenuButton(RespironicsUser user) {
        // The disabled color is used whenever UserValidator rejects the user; menuButton must
        // already be looked up, which onCreate does before its first call here.
        boolean isSessionValid = UserValidator.isValid(user);
        int tintColor = ContextCompat.getColor(menuButton.getContext(),
            isSessionValid ? R.color.white : R.color.text_color_disabled);
        menuButton.setColorFilter(tintColor);
    }
    // endregion

    // region Permission Handling
    /**
     * If ALL denied are permanently blocked (don't-ask-again),
     * show settings dialog and return true.
     */
    private boolean handlePermissionDenial(String[] permissions) {
        // Also returns true when nothing is denied, because collectDeniedPermissions then returns
        // an empty list rather than null; showPermissionDialog then builds no message and shows
        // nothing.
        ArrayList<String> denied = collectDeniedPermissions(permissions);
        if (denied != null) {
            showPermissionDialog(denied);
            return true;
        }
        return false;
    }

    private boolean allGranted(int[] results) {
        // An empty results array counts as all granted; onRequestPermissionsResult returns early
        // on empty arrays before calling this.
        for (int r : results) if (r != PackageManager.PERMISSION_GRANTED) return false;
        return true;
    }

    private static void exitApp(DialogInterface dialog) {
        // Ends the whole process with status 0 once the obsolete-app dialog is dismissed; the
        // dialog argument is not used.
        System.exit(0);
    }
    // endregion

    // region Location Settings
    /** LocationSettings success: location service is ON, notify callback. */
    private void onLocationSettingsSuccess(LocationSettingsResponse response) {
        Logger.debug("HomeScreen", "addOnFailureListener");
        locationCallback.onLocationServiceEnabled();
    }

    /** LocationSettings failure: cast to Resolvable and launch resolution dialog. */
    private void onLocationSettingsFailure(Exception e) {
        Logger.debug("HomeScreen", "addOnFailureListener");
        // Only a ResolvableApiException can be resolved here; any other failure type is reported
        // as disabled.
        if (!(e instanceof ResolvableApiException)) {
            locationCallback.onLocationServiceDisabled();
            return;
        }
        ResolvableApiException resolvable = (ResolvableApiException) e;
        try {
            // Reuses request code 102 so the dialog outcome lands in onActivityResult, which maps
            // RESULT_OK to enabled and anything else to disabled; if the intent cannot be sent,
            // only a debug log is written and locationCallback gets no answer.
            resolvable.startResolutionForResult(this, 102);
        } catch (IntentSender.SendIntentException sendEx) {
            String msg = sendEx.getMessage();
            Objects.requireNonNull(msg);
            Logger.debug("HomeScreen", msg);
        }
    }
    // endregion

    // region Lambda: Bluetooth Setup Handlers
    private void onBluetoothSetupClick(View v) {
        // The Bluetooth path records connection type SD, the same value both prompt "No" answers
        // send, and then opens the setup screen.
        setConnectionType(ConnectionType.SD);

        UserBuilder userBuilder = new UserBuilder();
        RespironicsUser user = userBuilder.getCurrentUser();

        NavMessage navMessage = new NavMessage();
        BluetoothSetupFragment bluetoothSetupFragment = new BluetoothSetupFragment(1);

        bluetoothSetupFragment.myMessage = navMessage;
        bluetoothSetupFragment.myStackType = 3;

        Bundle b = new Bundle();
        DeviceConfigurationState d = user.mDeviceConfigState;
        // The user's current configuration state is marked primary in memory and attached as the
        // "Device" argument; nothing in this method saves the user after that change.
        d.isPrimary = true;
        b.putParcelable("Device", d);
        bluetoothSetupFragment.setArguments(b);

        FragmentNavigator.navigateTo(this, R.id.content_frame,1, bluetoothSetupFragment);
    }

    private void onSettingsClick(View v) { openAppSettings(); }
    // endregion

    private void openAppSettings() {
        // Opens this app's details page in system settings; FLAG_ACTIVITY_NEW_TASK starts it in
        // its own task.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            android.net.Uri.fromParts("package", getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    // region Lambda: WiFi Setup Handlers
    private void onWifiSetupClick(View v) {
        setConnectionType(ConnectionType.SD);
        // The flag is raised before navigating, so it is already true when the WiFi introduction
        // fragment is created.
        AppUtils.wifiSetupPending = true;
        NavMessage navMessage = new NavMessage();
        AbstractBaseFragment wifiFragment = new WiFiIntroductionFragment();
        wifiFragment.myMessage = navMessage;
        wifiFragment.myStackType = 3;
        navigateFragmentTo(1, wifiFragment);
    }

    private void onWifiSkipClick(View v) {
        // Declining WiFi setup still records connection type SD.
        setConnectionType(ConnectionType.SD);
    }
    // endregion

    // region Menu Refresh & Logout
    private void refreshMenu(int selectedPos) {
        // Each call builds a fresh adapter from the current menu titles, restricted indices and
        // badge count, so a changed store link, user validity or message count shows only after
        // the next refresh.
        String[] menuItems = getMenuItems();
        List<Integer> restrictedItems = getRestrictedMenuIndices(menuItems);
        menuAdapter = new MenuAdapter(appContext, menuItems, restrictedItems, notificationCount);
        menuAdapter.setSelectedPosition(selectedPos);
        drawerListView.setAdapter(menuAdapter);
        // Re-attached on every rebuild, so this activity receives each drawer tap.
        drawerListView.setOnItemClickListener(this);
        drawerListView.invalidateViews();
    }

    @SuppressLint("HandlerLeak")
    private final Handler logoutHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (!isFinishing()) {
                returnToLogin();
            }
        }
    };
    // endregion

    // region Activity Result (BT enable only)
    /**
     * Forwards the Bluetooth enable outcome to the registered callback.
     */
    private void onBluetoothResult(ActivityResult result) {
        // Only RESULT_OK counts as enabled; a cancelled or any other result reports disabled.
        // bluetoothCallback is set by requestBluetoothEnable right before the launch.
        if (result.getResultCode() == Activity.RESULT_OK) {
            bluetoothCallback.onBluetoothEnabled();
        } else {
            bluetoothCallback.onBluetoothDisabled();
        }
    }
    // endregion

    private final Handler userHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            RequestResult result = (RequestResult) msg.obj;
            if (!result.success || result.data == null) return;

            RespironicsUser user = (RespironicsUser) result.data;
            if (UserValidator.isValid(user)) {
                // A null connection type on a valid user's config state triggers syncActiveDevice,
                // which reloads the stored user instead of using this result object.
                boolean timedOut = user.mDeviceConfigState.getConnectionType() == null;
                if (timedOut) {
                    // Copy mDeviceConfigState → mActiveDevice and persist user
                    syncActiveDevice();
                }
            }
        }
    };

    // region Setup Prompt Dialogs
    /**
     * Asks whether to set up a Bluetooth connection.
     */
    private void promptBluetoothEnable() {
        // Answering Yes runs onBluetoothSetupClick; answering No only stores connection type SD.
        // The dialog replaces whatever alertDialog held before.
        alertDialog = DialogFactory.createChoiceDialog(this, -1, R.string.ALERT_USE_BLUETOOTH_MESSAGE, R.drawable.icon_launcher,
            R.string.ALERT_YES_BUTTON, R.string.ALERT_NO_BUTTON,
            this::onBluetoothSetupClick,
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setConnectionType(ConnectionType.SD);
                }
            }, false);
        alertDialog.show();
    }

    private void promptWifiSetup() {
        // Yes goes to onWifiSetupClick and No to onWifiSkipClick; both store connection type SD
        // first.
        alertDialog = DialogFactory.createChoiceDialog(this, -1, R.string.ALERT_USE_WIFI_MESSAGE, R.drawable.icon_launcher,
            R.string.ALERT_YES_BUTTON, R.string.ALERT_NO_BUTTON,
            this::onWifiSetupClick,
            this::onWifiSkipClick, false);
        alertDialog.show();
    }

    /**
     * Collects permissions that are denied. Returns null unless ALL denied
     * are permanently blocked.
     */
    private ArrayList<String> collectDeniedPermissions(String[] permissions) {
        // First pass collects every permission that is not currently granted.
        ArrayList<String> denied = new ArrayList<>();
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                denied.add(perm);
            }
        }
        int restricted = 0;
        for (String perm : denied) {
            if (!shouldShowRequestPermissionRationale(perm)) {
                restricted++;
            }
        }
        // Example: denied [ACCESS_FINE_LOCATION, BLUETOOTH_SCAN] with no rationale for either
        // gives 2 == 2 and returns the list; if one still allows a rationale, 1 != 2 returns null.
        // With nothing denied, 0 == 0 returns an empty list.
        return (restricted != denied.size()) ? null : denied;
    }

    /**
     * Builds a combined permission message and shows a settings dialog.
     * Draws message dynamically based on which permissions are denied.
     */
    private void showPermissionDialog(ArrayList<String> deniedPermissions) {
        StringBuilder builder = new StringBuilder();
        // Only ACCESS_FINE_LOCATION and BLUETOOTH_SCAN add text. For [ACCESS_FINE_LOCATION,
        // BLUETOOTH_SCAN] the location text is appended first, then BLUETOOTH_SCAN finds a
        // non-empty builder and replaces it with the combined message; in the reverse order the
        // nearby text comes first and the location text is appended after it.
        for (String permission : deniedPermissions) {
            if (permission.equals(ACCESS_FINE_LOCATION)) {
                // Android 12 and later use the precise-location wording.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    builder.append(getString(R.string.ALERT_LOCATION_PRECISE_PERMISSION));
                } else {
                    builder.append(getString(R.string.ALERT_LOCATION_PERMISSION));
                }
            }
            if (permission.equals(BLUETOOTH_SCAN)) {
                if (builder.length() > 0) {
                    builder.setLength(0);
                    builder.append(getString(R.string.ALERT_LOCATION_AND_NEAR_BY_PERMISSION));
                } else {
                    builder.append(getString(R.string.ALERT_NEAR_BY_PERMISSION));
                }
            }
        }

        // No dialog appears when the message is empty, for example when only other permissions
        // were denied; the settings button opens app settings through onSettingsClick.
        if (!builder.toString().isEmpty()) {
            DialogFactory.createPermissionDialog(this, -1,
                builder.toString(), R.drawable.icon_launcher,
                R.string.SCREEN_SETTINGS_TITLE, R.string.ALERT_CANCEL_BUTTON,
                this::onSettingsClick, null, true).show();
        }
    }
    // endregion

    // region Navigation Helpers
    private void navigateToMenuItem(int position) {
        // Positions 0 to 7 map to the fixed screens; any other position swaps no fragment but
        // still closes the drawer.
        switch (position) {
            case 0:
                showSleepScreen();
                break;
            case 1:
                showFeedsScreen();
                break;
            case 2:
                showLearnScreen();
                break;
            case 3:
                showGoalsScreen();
                break;
            case 4:
                showCoachingScreen();
                break;
            case 5:
                showRemindersScreen();
                break;
            case 6:
                showSettingsScreen();
                break;
            case 7:
                showHelpScreen();
                break;
        }
        // The drawer closes 100 ms after the fragment swap is requested, using the handler created
        // in onCreate.
        handler.postDelayed(() -> {
            closeDrawerAndShowBadge();
        },100);
    }
    // endregion

    // region Sliding Pane / Drawer
    private void closeDrawerAndShowBadge() {
        // The badge is shown again only when there are messages; with a zero count its visibility
        // is left as it was.
        slidingPane.closePane();
        if (notificationCount > 0) {
            feedBadge.setVisibility(View.VISIBLE);
        }
    }

    private void showHomeScreen() {
        showSleepScreen();
    }

    private void showFeedsScreen() {
        // Each secondary screen sets the header title, hides the menu button, tags a NavMessage
        // with its screen type and replaces the content frame without clearing the back stack.
        setScreenTitle(R.string.SCREEN_FEED_TITLE);
        menuButton.setVisibility(View.INVISIBLE);
        NavMessage navMessage = new NavMessage();
        navMessage.setType(1);
        FeedsFragment fragment = new FeedsFragment();
        fragment.setMessage2(navMessage);
        fragment.setStackType(2);
        FragmentNavigator.replaceFragment(this, R.id.content_frame, fragment);
    }

    private void showLearnScreen() {
        menuButton.setVisibility(View.INVISIBLE);

        setScreenTitle(R.string.SCREEN_LEARN_TITLE);
        NavMessage navMessage = new NavMessage();
        navMessage.setType(2);
        LearnWebViewFragment learnWebViewFragment = new LearnWebViewFragment();
        learnWebViewFragment.myMessage = navMessage;
        learnWebViewFragment.myStackType = 2;

        Bundle bundle = new Bundle();
        // Tells the learn fragment it was opened from the drawer.
        bundle.putBoolean("is_From_dashboard", true);
        learnWebViewFragment.setArguments(bundle);

        FragmentNavigator.replaceFragment(this, R.id.content_frame, learnWebViewFragment);
    }

    private void showGoalsScreen() {
        setScreenTitle(R.string.SCREEN_GOALS_TITLE);
        menuButton.setVisibility(View.INVISIBLE);
        NavMessage navMessage = new NavMessage();
        navMessage.setType(3);
        AbstractBaseFragment goalsWebViewFragment = new GoalsWebViewFragment();
        goalsWebViewFragment.myMessage = navMessage;
        goalsWebViewFragment.myStackType = 2;
        FragmentNavigator.replaceFragment(this, R.id.content_frame, goalsWebViewFragment);
    }

    private void showCoachingScreen() {
        setScreenTitle(R.string.SCREEN_COACHING_TITLE);
        menuButton.setVisibility(View.INVISIBLE);
        NavMessage navMessage = new NavMessage();
        navMessage.setType(4);
        AbstractBaseFragment coachingWebViewFragment = new CoachingWebViewFragment();
        coachingWebViewFragment.myMessage = navMessage;
        coachingWebViewFragment.myStackType = 2;
        FragmentNavigator.replaceFragment(this, R.id.content_frame, coachingWebViewFragment);
    }

    private void showRemindersScreen() {
        setScreenTitle(R.string.SCREEN_REMINDERS_TITLE);
        menuButton.setVisibility(View.INVISIBLE);
        NavMessage navMessage = new NavMessage();
        navMessage.setType(5);
        AbstractBaseFragment reminderWebViewFragment = new ReminderWebViewFragment();
        reminderWebViewFragment.myMessage = navMessage;
        reminderWebViewFragment.myStackType = 2;
        FragmentNavigator.replaceFragment(this, R.id.content_frame, reminderWebViewFragment);
    }

    public void showSleepScreen() {
        // Unlike the other screens, the sleep screen re-tints the menu button from the stored
        // user, clears the back stack before replacing, and makes the menu button visible again.
        tintMenuButton(new UserBuilder().getCurrentUser());
        FragmentNavigator.clearBackStack(this);
        setScreenTitle(R.string.SCREEN_SLEEP_TITLE);
        menuButton.setVisibility(View.VISIBLE);
        NavMessage navMessage = new NavMessage();
        navMessage.setType(0);
        AbstractBaseFragment sleepFragment = new SleepFragment();
        sleepFragment.myMessage = navMessage;
        sleepFragment.myStackType = 2;
        FragmentNavigator.replaceFragment(this, R.id.content_frame, sleepFragment);
    }

    private void showHelpScreen() {
        setScreenTitle(R.string.SCREEN_HELP_TITLE);
        menuButton.setVisibility(View.INVISIBLE);
        NavMessage navMessage = new NavMessage();
        navMessage.setType(7);

        AbstractBaseFragment helpSettingsFragment = new HelpWebViewFragment();
        helpSettingsFragment.myMessage = navMessage;
        helpSettingsFragment.myStackType = 2;
        FragmentNavigator.replaceFragment(this, R.id.content_frame, helpSettingsFragment);
    }

    public void showSettingsScreen() {
        setScreenTitle(R.string.SCREEN_SETTINGS_TITLE);
        menuButton.setVisibility(View.INVISIBLE);
        NavMessage navMessage = new NavMessage();
        navMessage.setType(6);
        AbstractBaseFragment settingsFragment = new SettingsFragment();
        settingsFragment.myMessage = navMessage;
        settingsFragment.myStackType = 2;
        FragmentNavigator.replaceFragment(this, R.id.content_frame, settingsFragment);
    }
    // endregion

    @NonNull
    private String[] getMenuItems() {
        String[] menuItems = null;
        // The store variant is used only when a store URL exists and MenuRefresher resolves it to
        // a link; otherwise the plain menu array is loaded.
        if (AppUtils.storeUrl != null && MenuRefresher.getStoreLink(AppUtils.storeUrl) != null) {
            menuItems = getResources().getStringArray(R.array.hamburger_menu_array_with_store);
        }
        if (menuItems == null) {
            menuItems = getResources().getStringArray(R.array.hamburger_menu_array);
        }
        return menuItems;
    }

    private List<Integer> getRestrictedMenuIndices(String[] menuItems) {
        // Restriction works by title match against four screen titles, so indices follow whichever
        // menu array was loaded. Example: an invalid user whose menu lists Learn, Goals, Coaching
        // and Reminders at 2 to 5 gets [2, 3, 4, 5]. A null user or a valid user gets an empty
        // list, so nothing is restricted.
        List<Integer> filteredMenu = new ArrayList<>();
        final UserBuilder userBuilder = new UserBuilder();
        RespironicsUser user = userBuilder.getCurrentUser();
        if (user != null) {
            if (!UserValidator.isValid(user)) {
                for (int i = 0; i < menuItems.length; i++) {
                    if (getString(R.string.SCREEN_LEARN_TITLE).equals(menuItems[i]) ||
                        getString(R.string.SCREEN_GOALS_TITLE).equals(menuItems[i]) ||
                        getString(R.string.SCREEN_COACHING_TITLE).equals(menuItems[i]) ||
                        getString(R.string.SCREEN_REMINDERS_TITLE).equals(menuItems[i])) {
                        filteredMenu.add(i);
                    }
                }
            }
        }
        return filteredMenu;
    }

    private void setScreenTitle(int title) {
        // Needs titleView from a header that setLayoutWithTitle inflated with a title.
        titleView.setText(getResources().getString(title));
    }

    // region Logout & Session Lifecycle
    private void logout() {
        // Queued requests are cancelled first, then the LOGOUT request runs with logoutHandler,
        // whose message leads to returnToLogin.
        VolleySingleton.getInstance().cancelAll();
        RatingPrompt.clearTransientState();
        Request request = new DeviceRequest();
        request.action = DeviceRequest.Action.LOGOUT;
        request.params = new RequestParams();
        new RequestTask(true, this, logoutHandler, null).execute(new Request[] { request });
    }

    public void returnToLogin() {
        // Local user, Bluetooth and session state are cleared before the login screen starts;
        // isLoggedOut is set so onDestroy keeps cookies, and finish removes this activity after
        // the login activity is launched.
        UserBuilder userBuilder = new UserBuilder();
        userBuilder.clearUser();
        isLoggedOut = true;
        BluetoothDeviceRegistry.clear();
        AppUtils.lastSyncTime = 0;
        new BluetoothAdapterState(getApplicationContext()).reset();
        SessionManager.getInstance().setSessionActive(false);
        Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
        startActivity(loginIntent);
        finish();
    }
    // endregion

    /**
     * Tints the menu button, starts data connection setup and, for a valid
     * user, syncs the active device.
     */
    public final void onUserLoaded(RespironicsUser user) {
        // Data connection setup runs for every user, while the active device copy runs only for a
        // valid one.
        tintMenuButton(user);
        navigateToDataConnection(user);
        if (UserValidator.isValid(user)) {
            syncActiveDevice();
        }
    }

    public void navigateToDataConnection(@NonNull RespironicsUser user) {
        DeviceRequest req = new DeviceRequest();
        // Sends UPDATE_FIRSTTIME with firstTime false before choosing a setup path; the modem path
        // sends the same request again from navigateToModemSetup.
        req.action = DeviceRequest.Action.UPDATE_FIRSTTIME;
        req.params = new RequestParams();
        req.firstTime = false;
        new RequestTask(true, appContext, null, null).execute(new Request[] { req });
        try {
            // WiFi takes precedence over modem, and a device with neither gets the Bluetooth
            // prompt; a null config state or device throws here and is logged, so no setup prompt
            // appears.
            RespironicsDevice mCurrentDevice = user.mDeviceConfigState.mCurrentDevice;
            if (mCurrentDevice.builtWithWifi) {
                promptWifiSetup();
            } else if (mCurrentDevice.pcmHasModem) {
                navigateToModemSetup();
            } else {
                promptBluetoothEnable();
            }
        } catch (Exception e) {
            Logger.error("SM-Detail", "Exception in navigateToAppropriateDataConnection method", e);
        }
    }

    // region Override onTouchEvent
    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent event) {
        try {
            // While the drawer is open, a touch right of the header's on-screen left edge closes
            // the drawer and goes to the pane instead of the views below; other touches fall
            // through to normal dispatch.
            if (null != slidingPane && slidingPane.isPaneOpen()) {
                int[] _slidingPanePosition = new int[2];
                headerLayout.getLocationOnScreen(_slidingPanePosition);
                if (event.getX() > _slidingPanePosition[0]) {
                    slidingPane.closePane();
                    feedBadge.setVisibility(View.VISIBLE);
                    return slidingPane.onTouchEvent(event);
                }
            } else if (View.VISIBLE == headerLayout.getVisibility()) {
                // With the drawer closed and the header visible, MenuController sees each touch
                // before normal dispatch.
                menuController.handleTouch(event);
            }
            return super.dispatchTouchEvent(event);
        } catch (Exception e) {
            // Any exception during dispatch is logged and the event is reported as not handled.
            Logger.error("SM-Detail", e.getMessage(), e);
            return false;
        }
    }
    // endregion

    public void handleNavigationHamburgerMenu(View parentItemView) {
        try {
            // Toggles the drawer; closing always shows the badge view, unlike
            // closeDrawerAndShowBadge, which checks the message count.
            if (slidingPane.isPaneOpen()) {
                slidingPane.closePane();
                feedBadge.setVisibility(View.VISIBLE);
            } else {
                feedBadge.setVisibility(View.INVISIBLE);
                slidingPane.openPane();
            }
        } catch (Exception e) {
            Logger.error("SM-Detail", e.getMessage());
        }
    }

    @Override
    public void keepScreenOn(boolean screenOn) {
        super.keepScreenOn(screenOn);
    }

    // region OnClickListener
    /**
     * Handles revamped sleep screen — popup menu anchor clicks.
     */
    @Override
    public void onClick(View v) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);

        // Only a SleepFragment in the content frame reacts; clicks while other screens are shown
        // do nothing.
        if (fragment instanceof SleepFragment) {
            ((SleepFragment) fragment).showPopupMenu(v);
        }
    }
    // endregion

    @SuppressLint("UseSparseArrays")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // A non-empty saved state means the system recreated the activity; super receives null so
        // no fragments are restored, and the app restarts from SplashScreenActivity.
        if (savedInstanceState != null && !savedInstanceState.isEmpty()) {
            super.onCreate(null);
            Intent intent = new Intent();
            intent.setClass(this, SplashScreenActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sliding_menu);
        // Created on the main thread and used for the delayed drawer close in navigateToMenuItem.
        handler = new Handler();
        appContext = this;
        try {
            IntentFilter filter = new IntentFilter(
                "com.philips.dreammapper.RECOMMENDED_STACK_RECEIVER");
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            drawerListView = (ListView) findViewById(R.id.leftSlidingdrawer);
            slidingPane = (SlidingPaneLayout) findViewById(R.id.spSlidingPage);
            slidingPane.setSliderFadeColor(android.R.color.transparent);

            headerLayout = (RelativeLayout) findViewById(R.id.headerLayout);
            // Must run after headerLayout is found and before setScreenTitle or the drawerButton
            // lookup, both of which use views from this header.
            setLayoutWithTitle(R.layout.navigation_bar_home_screen, R.string.SCREEN_SLEEP_TITLE);

            menuButton = (ImageButton) findViewById(R.id.menuImageButton);
            menuButton.setOnClickListener(this);
            tintMenuButton(new UserBuilder().getCurrentUser());

            drawerButton = headerLayout.findViewById(R.id.slidingDrawer);
            feedBadge = new FeedBadge(this, drawerButton);

            menuController = new MenuController(this, this, slidingPane);
            // The adapter is built before showHomeScreen so the drawer is ready when the first
            // fragment appears.
            refreshMenu(0);
            showHomeScreen();

            Request req = new DeviceRequest();
            req.params = new RequestParams();
            req.action = DeviceRequest.Action.GET;
            // Asks for the current user; the reply goes to userHandler.
            new RequestTask(false, this, userHandler, null).execute(new Request[] { req });
        } catch (Exception e) {
            Logger.error("SM-Detail", e.getMessage(), e);
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("UPDATE_MENU");
        // Registered on the application-wide manager outside the try, so it is registered even if
        // view setup above threw; onDestroy unregisters it from the same manager.
        LocalBroadcastManager.getInstance(DreamMapperApp.getAppContext()).registerReceiver(menuUpdateReceiver, intentFilter);
    }

    @SuppressLint("MissingPermission")
    @Override
    protected void onDestroy() {
        Logger.debug("SM-Detail", String.format("%s onDestroy()  ", getClass().getName()));

        // The stored dialog is dismissed before super.onDestroy runs.
        dismissDialog();
        AppUtils.isForeground = false;
        super.onDestroy();

        com.philips.prbtlib.BluetoothSession session = BluetoothClient.getActiveConnection();
        // An active Bluetooth session owned by this activity is disconnected only when onStart
        // found the library not ready.
        if (!prbtlibReady && null != session) {
            if(session.isActiveFor(this)) {
                BluetoothClient.getActiveConnection().disconnect(null, false);
            }
        }
        // The flag check avoids a second unregister when onStop already removed the receiver.
        if (receiverRegistered) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(sessionReceiver);
            receiverRegistered = false;
        }
        menuAdapter = null;

        LocalBroadcastManager.getInstance(DreamMapperApp.getAppContext()).unregisterReceiver(menuUpdateReceiver);

        // Web cookies are removed on destroy unless returnToLogin ran.
        if (!isLoggedOut) {
            CookieManager.getInstance().removeAllCookie();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int _selectedMenuIndex, long id) {
        try {
            // Items the adapter reports as disabled only close the drawer.
            if (menuAdapter.isItemDisabled(_selectedMenuIndex)) {
                Logger.debug("HomeScreen", "Menu item Disabled ==>" + _selectedMenuIndex);
                slidingPane.closePane();
                return;
            }
            String menuItem = menuAdapter.getItemTitle(_selectedMenuIndex);
            // The store entry opens its link in another app and leaves selectedMenuIndex
            // unchanged, so the highlight stays on the current screen.
            if (menuItem.equalsIgnoreCase(getString(R.string.SCREEN_STORE_TITLE))){
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MenuRefresher.getStoreLink(AppUtils.storeUrl)));
                startActivity(intent);
                closeDrawerAndShowBadge();
                return;
            } else {
                selectedMenuIndex = _selectedMenuIndex;
            }
            // Tapping the already selected item just closes the drawer; no fragment is replaced.
            if (menuAdapter.getSelectedPosition() == _selectedMenuIndex) {
                slidingPane.closePane();
                if (notificationCount > 0) {
                    feedBadge.setVisibility(View.VISIBLE);
                }
                return;
            }
            menuAdapter.setSelectedPosition(selectedMenuIndex);
            menuAdapter.notifyDataSetChanged();

            navigateToMenuItem(selectedMenuIndex);
        } catch (Exception ignored) {}
    }

    // region BadgeHost
    @Override
    public void onNotificationsUpdated() {
        feedItems = MessageCache.getMessages();
        // Example: three cached messages set notificationCount to 3 and the badge text to "3"; a
        // null or empty list hides the badge and sets the count to 0. The menu is rebuilt
        // afterwards so the adapter gets the new count.
        if (feedItems != null && feedItems.size() > 0) {
            feedBadge.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
            feedBadge.setBadgePosition(2);
            feedBadge.setBadgeMargin(getResources().getInteger(R.integer.badge_horizontal_margin),
                getResources().getInteger(R.integer.badge_vertical_margin));
            notificationCount = feedItems.size();
            String countText = String.valueOf(notificationCount);
            feedBadge.setText(countText);
            feedBadge.show();
            feedBadge.setVisibility(View.VISIBLE);
        } else {
            notificationCount = 0;
            feedBadge.hide();
            feedBadge.setVisibility(View.INVISIBLE);
        }
        refreshMenu(selectedMenuIndex);
    }
    // endregion

    // region MenuController.Listener
    /**
     * Opens the drawer on menu event 4 unless a dialog fragment is on top.
     */
    @Override
    public void onMenuStateChanged(int event) {
        final Fragment mCurrentFragment = FragmentNavigator.currentFragment(this);
        if (!(mCurrentFragment instanceof CustomDialogFragment) && event == 4) {
            // The badge is hidden while the pane is open and shown again by the closing paths.
            feedBadge.setVisibility(View.INVISIBLE);
            slidingPane.openPane();
        }
    }
    // endregion

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 101 with a non-empty result is handled.
        if (requestCode != 101 || grantResults.length <= 0) return;

        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Reversed so the most recently added fragments are checked first; the first visible
        // BluetoothSetupFragment or SleepFragment ends the search, and only that one is notified.
        Collections.reverse(fragments);

        BluetoothSetupFragment connFragment = null;
        SleepFragment homeFragment = null;

        for (Fragment fragment : fragments) {
            if (fragment instanceof BluetoothSetupFragment && fragment.isVisible()) {
                connFragment = (BluetoothSetupFragment) fragment;
                break;
            } else if (fragment instanceof SleepFragment && fragment.isVisible()) {
                homeFragment = (SleepFragment) fragment;
                break;
            }
        }

        // Granted: the setup fragment retries its connection. Denied: the settings dialog may
        // appear and the fragment's connection status dialog is hidden.
        if (connFragment != null) {
            if (allGranted(grantResults)) {
                connFragment.reInitiateBluetoothConnection2();
            } else {
                handlePermissionDenial(permissions);
                connFragment.hideConnectionStatusDialog();
            }
            return;
        }

        // Same split for the sleep screen: granted rechecks the Bluetooth adapter, denied may show
        // the settings dialog and runs its cancel callback.
        if (homeFragment != null) {
            if (allGranted(grantResults)) {
                Log.d("SleepFragment","Location Permission denied");
                homeFragment.checkBluetoothAdapter();
            } else {
                handlePermissionDenial(permissions);
                homeFragment.onCancelPressedCallback();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.markResumed(this);
        // Because onStop unregisters every time, this block runs again on each return to the
        // foreground.
        if (!receiverRegistered) {
            if (!"prod".toLowerCase(Locale.ROOT).contains("china")) {
                BluetoothAdapterState blobj = new BluetoothAdapterState(this);
                if (!blobj.getCountryCode().equalsIgnoreCase("CN")) {
                    if (FeatureGate.isEnabled(this)){
                        new RatingPrompt();
                    }
                }
            }
            // Registers three actions, but sessionReceiver acts only on FORCE_LOGOUT and
            // AUTOMATIC_SESSION_EXPIRED.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("ACTION_BT_FAILED_TO_READ");
            intentFilter.addAction("FORCE_LOGOUT");
            intentFilter.addAction("AUTOMATIC_SESSION_EXPIRED");
            LocalBroadcastManager.getInstance(this).registerReceiver(sessionReceiver, intentFilter);
            receiverRegistered = true;
        }
    }

    // region Receivers
    // receiverRegistered: onResume() registers, onStop() and onDestroy() unregister.
    private final BroadcastReceiver sessionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Actions are compared case-insensitively.
            if ("FORCE_LOGOUT".equalsIgnoreCase(intent.getAction())) {
                View.OnClickListener confirmLogout = v -> onLogoutConfirmed(v);

                // The session-expired alert is created only when alertDialog is null; once any
                // dialog has been stored there, this branch shows nothing. Pressing OK calls
                // returnToLogin without sending a LOGOUT request.
                if (alertDialog == null) {
                    alertDialog = DialogFactory.createAlertDialog(HomePannelActivity.this,
                        R.string.ALERT_ERROR_TITLE, R.string.ALERT_SESSION_EXPIRED_MESSAGE,
                        R.drawable.icon_launcher,
                        R.string.ALERT_OK_BUTTON, confirmLogout, false);
                    alertDialog.show();
                }
            } else if ("AUTOMATIC_SESSION_EXPIRED".equalsIgnoreCase(intent.getAction())) {
                // Automatic expiry goes straight to logout and its LOGOUT request without asking
                // the user.
                logout();
            }
        }

        private void onLogoutConfirmed(View v) {
            returnToLogin();
        }
    };

    @NonNull
    private final BroadcastReceiver menuUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any UPDATE_MENU broadcast rebuilds the menu and keeps the current selection.
            if ("UPDATE_MENU".equalsIgnoreCase(intent.getAction())) {
                refreshMenu(selectedMenuIndex);
            }
        }
    };
    // endregion

    // region Public API
    /**
     * Marks dialogs as suspended.
     */
    public void suspendDialog() {
        isDialogRestorable = false;
        isDialogSuspended = true;
    }

    /**
     * Lifts the suspension; optionally drops the restorable state.
     */
    public void resumeDialogState(boolean dismiss) {
        this.isDialogSuspended = false;
        if (dismiss)
            this.isDialogRestorable = false;

        // Trace: isDialogSuspended was cleared just above, so updateDialogState, when no dialog is
        // showing, sets isDialogRestorable to false; with a dialog showing it stays true.
        if (isDialogRestorable) {
            updateDialogState();
        }
    }

    private void updateDialogState() {
        if (alertDialog == null || !alertDialog.isShowing()) {
            isDialogRestorable = isDialogSuspended;
        }
    }

    /**
     * Clears the cached patient summary, messages and last sync time.
     */
    public void clearCachedData() {
        // Called from onStop, so patient summary, messages and sync time are reset each time the
        // screen leaves the foreground.
        PatientSummaryManager.deleteCachedPatienSummary();
        MessageCache.clearCache();
        AppUtils.lastSyncTime = 0;
    }

    /**
     * Rebuilds the menu with the currently selected item.
     */
    public void refreshCurrentMenu() {
        refreshMenu(selectedMenuIndex);
    }

    public void showSleepFromMenu() {
        // Unlike showSleepScreen, this resets the drawer selection to 0 and shows the header, but
        // gives the fragment no NavMessage or stack type and leaves the menu button's visibility
        // and tint untouched.
        FragmentNavigator.clearBackStack(this);
        setScreenTitle(R.string.SCREEN_SLEEP_TITLE);
        setupAppTitle(true);
        selectedMenuIndex = 0;
        menuAdapter.setSelectedPosition(0);
        menuAdapter.notifyDataSetChanged();
        AbstractBaseFragment sleepFragment = new SleepFragment();
        FragmentNavigator.replaceFragment(this, R.id.content_frame,
                sleepFragment);
    }

    /**
     * Pops the fragment back stack to the specified fragment ID.
     */
    public void popStackTo(int fragmentId) {
        FragmentNavigator.popToStack(this, fragmentId);
    }

    /**
     * Runs the default back handling without this activity's override.
     */
    public void defaultBackPress() {
        // Bypasses the drawer and fragment checks in this class's onBackPressed.
        super.onBackPressed();
    }

    /**
     * Dismisses the currently showing dialog.
     */
    public void dismissDialog() {
        // Only alertDialog is affected; the permission and obsolete-app dialogs are not stored
        // there and are not dismissed.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    public void showObsoleteAppDialog() {
        Dialog obsoleteAppdialog = DialogFactory.createMessageDialog(this,
                R.string.ALERT_ERROR_TITLE, R.string.ALERT_APP_OBSOLETE_MESSAGE,
                R.string.ALERT_OK_BUTTON);
        // Dismissing the dialog in any way ends the process through exitApp.
        obsoleteAppdialog.setOnDismissListener(HomePannelActivity::exitApp);
        obsoleteAppdialog.show();
    }

    @Override
    public void setupAppTitle(boolean shouldVisible) {
        headerLayout.setVisibility(shouldVisible ? View.VISIBLE : View.GONE);
    }
    // endregion

    // region Override onBackPressed
    /**
     * Called when the user press the back button.
     * If the menu is open, close it first.
     * Otherwise, navigate back through the fragment stack.
     */
    @Override
    public void onBackPressed() {
        // Order matters: an open drawer consumes back first, a CustomDialogFragment then swallows
        // it, and fragments with their own back handling get a turn before the default.
        if (slidingPane.isPaneOpen()) {
            slidingPane.closePane();
        } else {
            Fragment mCurrentFragment = FragmentNavigator.currentFragment(this);
            if (mCurrentFragment instanceof CustomDialogFragment) {
                return;
            }
            if (mCurrentFragment instanceof ChangeDeviceSerialNumberFragment) {
                ChangeDeviceSerialNumberFragment serialNumberFragment = (ChangeDeviceSerialNumberFragment) mCurrentFragment;
                if (serialNumberFragment.hasSerialChanged()) {
                    serialNumberFragment.showSaveChangesDialog();
                } else {
                    super.onBackPressed();
                }
            } else if (mCurrentFragment instanceof GoalsWebViewFragment) {
                // Relies on the static currentInstance being the Goals fragment currently shown.
                GoalsWebViewFragment.currentInstance.navigateBack();
            } else {
                super.onBackPressed();
            }
        }
    }
    // endregion

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Called when the activity becomes visible.
     * Records the Bluetooth library state and starts the app services.
     */
    @Override
    public void onStart() {
        // prbtlibReady is refreshed only when not offline and a Bluetooth client exists; otherwise
        // it keeps its previous static value.
        if (!AppUtils.isOfflineMode() &&
                null != BluetoothClient.getClient(this)) {
            prbtlibReady = com.philips.prbtlib.BluetoothSession.isReady();
        }

        // App services are started before super.onStart runs.
        AbstractActivity.startAppServices(getApplicationContext());
        super.onStart();
    }

    /**
     * Called when the activity is no longer visible to the user.
     * Clears cached data, dismisses dialogs, unregisters receivers and
     * unregisters from the Bluetooth client.
     */
    @Override
    public void onStop() {
        super.onStop();
        Logger.debug("SM-Detail", String.format("%s onStop()  ", getClass().getName()));
        // Each stop resets the foreground flag, the cached data, the stored dialog and the drawer.
        AppUtils.isForeground = false;
        SleepFragment.resetApptentiveLoggingSleepScreen();
        Logger.debug("SM-Detail", "Application has gone to background");
        clearCachedData();

        dismissDialog();
        if (null != slidingPane) {
            slidingPane.closePane();
        }
        if (receiverRegistered) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(sessionReceiver);
            receiverRegistered = false;
        }
        // Removes this activity as a listener of the Bluetooth client when one exists.
        BluetoothClient client = BluetoothClient.getClient(this);
        if (client != null) {
            client.unregisterListener(this);
        }
    }

    // region BluetoothStateProvider
    public void requestBluetoothEnable(BluetoothStateListener callback) {
        // The callback is stored before launching so onBluetoothResult has a target; a second
        // request before the first returns replaces it.
        this.bluetoothCallback = callback;
        bluetoothEnableLauncher.launch(
            new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
    }
    // endregion

    // region LocationServiceProvider
    public void requestLocationEnable(LocationServiceListener callback) {
        this.locationCallback = callback;
        LocationManager locationManager = (LocationManager)
            getSystemService(LOCATION_SERVICE);

        // A null LocationManager or an enabled GPS provider is reported as enabled at once;
        // otherwise a high-accuracy settings check runs, with setAlwaysShow asking for the dialog
        // to be shown.
        if (locationManager != null && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            SettingsClient settingsClient = LocationServices.getSettingsClient(this);
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
            builder.setAlwaysShow(true);
            LocationSettingsRequest locationSettingsRequest = builder.build();
            // Success reports enabled; the failure listener is scoped to this activity, so it is
            // dropped when the activity stops, and failures go through onLocationSettingsFailure.
            settingsClient.checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener(HomePannelActivity.this::onLocationSettingsSuccess)
                .addOnFailureListener(this, HomePannelActivity.this::onLocationSettingsFailure);
        } else {
            Logger.debug("HomeScreen", "requestLocation:: Location Already Enabled");
            locationCallback.onLocationServiceEnabled();

        }

    }
    // endregion

    /**
     * Returns true on Android 13+ when a Bluetooth adapter exists but is off.
     */
    public boolean isBluetoothDisabled() {
        // Below Android 13 this always returns false, even with Bluetooth off; on 13 and later a
        // missing adapter also returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BluetoothManager bluemanager = getSystemService(BluetoothManager.class);
            BluetoothAdapter blueAdapter = bluemanager.getAdapter();
            return blueAdapter != null && !blueAdapter.isEnabled();
        }
        return false;
    }

    public void requestNotificationPermission() {
        // Requests only on Android 13 and later, and only when not yet granted, using
        // permissionRequestCode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PackageManager.PERMISSION_GRANTED !=
                ContextCompat.checkSelfPermission(appContext, POST_NOTIFICATIONS)) {
                ActivityCompat.requestPermissions(this, notificationPermissions,permissionRequestCode);
            }
        }
    }
}

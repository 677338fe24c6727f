/*
 * Drives the sleep summary screen: it shows one selected night's usage, AHI and mask-fit values, a
 * seven-bar graph for the current page of nights, and a details list, and it runs Bluetooth syncs
 * with one or two therapy devices before reloading data from the server. Server work goes to a
 * SleepPresenter, which reports back through the PatientSummaryView callbacks such as
 * showGraphData; these feed showData and the populate methods. Bluetooth progress arrives as local
 * broadcasts handled by btListener and as mIBluetoothClient callbacks, and each final event
 * records a status for the active device and then starts the secondary sync or fetches from the
 * server. The selected night is kept in the static index, where 0 is the page's newest day, and
 * the chosen graph in the static CURRENT_GRAPH. Whether the graph is collapsed is read from the
 * details scroll view's scrolling flag.
 */
package com.philips.dreammapper.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.philips.dreammapper.application.DreamMapperApp;
import com.philips.dreammapper.controls.AHIMultiDayControl;
import com.philips.dreammapper.controls.BluetoothProgressDialog;
import com.philips.dreammapper.controls.CustomScrollView;
import com.philips.dreammapper.controls.DreamMapperAnimation;
import com.philips.dreammapper.controls.MaskFitMultiDayControl;
import com.philips.dreammapper.controls.TherapyMultiDayControl;
import com.philips.dreammapper.controls.TriangleView;
import com.philips.dreammapper.fragment.coaching.ModalWebViewFragment;
import com.philips.dreammapper.fragment.dataconnection.BluetoothHelpFragment;
import com.philips.dreammapper.fragmentsupport.AbstractBaseFragment;
import com.philips.dreammapper.models.ConnectionType;
import com.philips.dreammapper.models.DetailsSummaryModel;
import com.philips.dreammapper.models.MessageType;
import com.philips.dreammapper.models.RespironicsUser;
import com.philips.dreammapper.patientsummary.PatientSummaryManager;
import com.philips.prbtlib.ConnectedState;
import com.philips.sleepmapper.activity.HomePannelActivity;
import com.philips.sleepmapper.root.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.a;

import unnamed.SummarySection;
import unnamed.StringUtils;
import unnamed.Logger;
import unnamed.UserValidator;
import unnamed.DateFormatUtils;
import unnamed.PatientMessage;
import unnamed.PermissionRequester;
import unnamed.FragmentNavigator;
import unnamed.SleepSummaryResponse;
import unnamed.DetailsAdapter;
import unnamed.BadgeHost;
import unnamed.BluetoothStateListener;
import unnamed.BluetoothClientCallback;
import unnamed.DayRecord;
import unnamed.EulaListener;
import unnamed.GraphController;
import unnamed.PrescriptionListener;
import unnamed.DateTimeValue;
import unnamed.BluetoothProgressCallback;
import unnamed.SummaryItem;
import unnamed.BluetoothAdapterState;
import unnamed.BluetoothClient;
import unnamed.BluetoothSyncController;
import unnamed.BluetoothDeviceRegistry;
import unnamed.DeviceProfile;
import unnamed.PatientSummaryView;
import unnamed.UrlProvider;
import unnamed.LocationServiceListener;
import unnamed.DialogFactory;
import unnamed.UserBuilder;
import unnamed.AnalyticsEventType;
import unnamed.PrescriptionPusher;
import unnamed.AppUtils;
import unnamed.AnalyticsEvent;
import unnamed.SwipeListener;
import unnamed.NavMessage;
import unnamed.MenuRefresher;
import unnamed.GraphSwipeListener;
import unnamed.AnalyticsTracker;
import unnamed.DayDate;

/**
 * Fragment that renders the sleep screen and acts as view, prescription, EULA, Bluetooth-state and
 * location-service listener at once, so activity callbacks, presenter results and Bluetooth
 * broadcasts all land on this one object and share its fields.
 */
@SuppressLint("ClickableViewAccessibility")
public class SleepFragment extends AbstractBaseFragment implements PatientSummaryView, PrescriptionListener, EulaListener, BluetoothStateListener, LocationServiceListener {

    /**
     * Which metric drives the graph and details list; compared case-insensitively against AHI,
     * USAGE and MASKFIT. It is static, so every instance shares it, and onPause and a manual
     * refresh put it back to USAGE.
     */
    private static String CURRENT_GRAPH = "USAGE";
    public static final int RECOMMENDED_LIST_LOADER_ID = 2;
    private static final String TAG = "SleepFragment";
    private static final String AHI = "AHI";
    private static final String USAGE = "USAGE";
    private final String MASKFIT = "MASKFIT";
    /**
     * Set when a serial-number mismatch broadcast arrives and cleared on ACTION_BT_CONNECTED;
     * while set, checkForSilentPrescriptionAndUpdate ignores prescription messages so no Rx push
     * is started.
     */
    private static boolean btWrongSerialNumber;
    private static boolean mHasLoggedSleepScreenToApptentive = false;
    private static final String HYPHEN = "-";
    /**
     * Sentinel value for the summary's lastUpdated field; when the field's string form equals it,
     * the "last updated" label shows a hyphen instead of a parsed date.
     */
    private static final String LAST_UPDATED_CONSTANT = "10101000000";
    private RespironicsUser mRespironicsUser;
    private ImageView mAhiCircleImageButton;
    private ImageView mUsageCircleImageButton;
    private ImageView mMaskfitCircleImageButton;
    private LinearLayout ahi;
    private LinearLayout usage;
    private LinearLayout maskfit;
    private LinearLayout therapyDataSection;
    private LinearLayout dayOfTheWeek;
    private RelativeLayout mGraphSection;
    private TriangleView buttonTriangleAHI;
    private TriangleView buttonTriangleUsage;
    private TriangleView buttonTriangleMaskfit;
    private TriangleView mDownTriangleViewAhi;
    private TriangleView mDownTriangleViewUsage;
    private TriangleView mDownTriangleViewMaskFit;
    private TextView mTvAhiValue, mTvAhiUnit, mTvUsageValue, mTvUsageUnit, mTvUsageCaption;
    private TextView mTvMaskFitValue, mTvMaskFitUnit, mTvAhiCaption, mTvMaskFitCaption, lastUpdatedDate, detailsSectionHeader, dayOfMonth,
            headerDateRange, leftChevron, rightChevron, tvDayOfTherapy;
    private ArrayList<Rect> rectArray;
    private List<DayRecord> mNightDataListValues;
    private FrameLayout mGraphLayout;
    /**
     * Raised when a broadcast reports new device data and lowered when the upload broadcast
     * arrives; public and static so other code can read it.
     */
    public static boolean isNewBluetoothDataFound = false;
    private GraphController ahiGraph, therapyGraph, maskfitGraph;
    private AHIMultiDayControl ahiMultiDay;
    private MaskFitMultiDayControl maskfitMultiDay;
    private UserBuilder mUserBuilder;
    private SleepPresenter sleepFragmentPresenter;
    private TherapyMultiDayControl therapyMultiDay;
    private ListView mDetailedSectionList;
    private ProgressDialog progressDialog;
    private Dialog deviceMatchDialog, mDialog;
    private CustomScrollView mDetailsScrollView;
    private LinearLayout mDetailsSection;
    private PopupWindow menuPopupWindow;
    /**
     * Static selection state: index is the position of the selected night in sleepDataArray (0 is
     * the newest) and totalCount is the size of the last list passed to showData.
     */
    private static int index, totalCount;
    /**
     * Set by a graph swipe towards older data so the next showData can clamp the selection to the
     * account registration day if that day is inside the newly loaded page.
     */
    private boolean isSwipeGraphData;
    private BluetoothSyncController mIxsaLioController;
    /**
     * True while a prescription push over Bluetooth is under way; it keeps
     * closeProgressDialog(false) from dismissing the spinner, makes connectWithCPAPDevice skip,
     * and changes how ACTION_BT_FAILED is handled.
     */
    private boolean isRXPush;
    /**
     * Set by the cancel button in the Bluetooth dialog; a later onClientConnect sees it and does
     * nothing, and connectWithCPAPDevice clears it at the start of each attempt.
     */
    private boolean btTransferCancelled;
    private BluetoothProgressCallback updateBluetoothCallBack;
    private BluetoothProgressDialog bluetoothProgressDialog;
    /**
     * Marks a refresh started from the popup menu; showGraphData consumes it to put the graph back
     * on USAGE when the new data arrives.
     */
    private boolean manualRefresh;
    private BadgeHost badgeHost;
    private BluetoothClient mBluetoothClient;
    private Handler mStartSyncHandler;
    private Runnable mStartSyncRunnable;
    private List<DayRecord> sleepDataArray;
    private DayRecord lastSleepData;
    private boolean scrollListView;
    private static final int NUMBER_OF_DAYS = 7;
    private static final int STARTING_INDEX_OF_DAYS_IN_A_WEEK = 0;
    private static final int MAX_INDEX_OF_DAYS_IN_A_WEEK = 6;
    /**
     * Last status per device, stored by updateSyncStatusMessage according to whether the active
     * device is primary; values are string resource ids or raw codes, and
     * getAppropriateSyncStatusMessage folds both into one message and resets them to 0.
     */
    private int mPrimarySyncStatusMessage;
    private int mSecondarySyncStatusMessage;
    /**
     * Percentage from the latest pull-progress broadcast; onClientDisconnect treats any value
     * other than 100 as a disconnect during transfer.
     */
    private int syncProgress;
    private long accountRegistrationDate;
    /**
     * Guards the request to turn Bluetooth on so it is made once per attempt; the enable/disable
     * callbacks only act while it is set, and getDataFromServer clears it.
     */
    private boolean isBTPopupShown;
    /**
     * Set by the cancel button so the next prescription found by
     * checkForSilentPrescriptionAndUpdate is skipped once instead of being pushed.
     */
    private boolean mStopPrescriptionDelivery;

    /**
     * Minimum gap in milliseconds between automatic refreshes: 3,600,000 ms is one hour, compared
     * against AppUtils.lastRefreshTime in checkIfAppCanRefresh.
     */
    private static final int TIME_INTERVAL_FOR_DATA_UPDATE_FROM_SERVER = 3600000;
    /**
     * Modes for showSyncProgress's second argument; SYNC_STARTED is also passed as a progress
     * value of 0 and as the lower bound a progress update must exceed.
     */
    private static final int SYNC_CLOSED = 2;
    private static final int SYNC_PROGRESS = 1;
    private static final int SYNC_STARTED = 0;
    /**
     * Delay in milliseconds before startSyncTaskWithCPAP's posted runnable calls startSync,
     * letting a newer request replace a pending one.
     */
    private final long DEFAULT_SYNC_DELAY = 500;
    /**
     * Record for the selected night; the populate methods, showGraphView and the chevron checks
     * read it, and it keeps its last value if a loaded list is empty.
     */
    private DayRecord dataSummary;

    @Override
    public int navButtonId() {
        return myMessage.getNavId();
    }

    /**
     * Stack type for the navigator: 0 means unset and is reported as 3, any other stored value is
     * returned as is.
     */
    public int stackType() {
        return (myStackType == 0) ? 3 : myStackType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static selection index is shared by all instances, so each new fragment starts again
        // at the newest night.
        SleepFragment.index = 0;
        UrlProvider.init(getActivity());
        sleepFragmentPresenter = new SleepPresenter(this);

    }

    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the sleep theme wrapped around the activity so this layout gets its own
        // styling without changing the activity's theme.
        LayoutInflater localInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.sleepTheme));
        View rootView = localInflater.inflate(R.layout.fragment_home, container, false);
        mDetailedSectionList = rootView.findViewById(R.id.details_section);
        mDetailedSectionList.setDivider(null);
        mDetailedSectionList.setFocusable(false);
        mDetailsScrollView = rootView.findViewById(R.id.scroll_layout);
        // The graph starts expanded, and a disabled scroll view is what the rest of the fragment
        // reads as "expanded"; collapseGraphView turns scrolling on.
        mDetailsScrollView.setEnableScrolling(false);
        mDetailsSection = rootView.findViewById(R.id.details_section_layout);
        progressDialog = AppUtils.createProgressDialog(getActivity());
        progressDialog.setCanceledOnTouchOutside(false);
        rectArray = new ArrayList<>();
        mNightDataListValues = new ArrayList<>();
        tvDayOfTherapy = rootView.findViewById(R.id.dayOfTherapy);
        // Assign AHI button
        mAhiCircleImageButton = rootView.findViewById(R.id.ahi_expand_button);
        mAhiCircleImageButton.setOnClickListener(triangleClickListener);
        buttonTriangleAHI = rootView.findViewById(R.id.up_arrow_ahi);
        buttonTriangleAHI.setVisibility(View.INVISIBLE);
        buttonTriangleAHI.setOnClickListener(triangleClickListener);

        //Assign Usage button
        mUsageCircleImageButton = rootView.findViewById(R.id.usage_expand_button);
        mUsageCircleImageButton.setOnClickListener(triangleClickListener);
        buttonTriangleUsage = rootView.findViewById(R.id.up_arrow_usage);
        buttonTriangleUsage.setVisibility(View.INVISIBLE);
        buttonTriangleUsage.setOnClickListener(triangleClickListener);

        //Assign Mask Fit button
        mMaskfitCircleImageButton = rootView.findViewById(R.id.maskfit_expand_button);
        mMaskfitCircleImageButton.setOnClickListener(triangleClickListener);
        buttonTriangleMaskfit = rootView.findViewById(R.id.up_arrow_maskfit);
        buttonTriangleMaskfit.setVisibility(View.INVISIBLE);
        buttonTriangleMaskfit.setOnClickListener(triangleClickListener);
        // Assign date picker layout
        dayOfMonth = rootView.findViewById(R.id.dateOfMonth);
        lastUpdatedDate = rootView.findViewById(R.id.lastUpdated);
        ahi = rootView.findViewById(R.id.ahi);
        usage = rootView.findViewById(R.id.usage);
        maskfit = rootView.findViewById(R.id.maskfit);
        //Assign ahi text views
        mTvAhiCaption = rootView.findViewById(R.id.ahiCaption);
        mTvAhiValue = rootView.findViewById(R.id.ahiValue);

        mTvUsageCaption = rootView.findViewById(R.id.usageCaption);
        mTvUsageValue = rootView.findViewById(R.id.usageValue);

        mTvMaskFitCaption = rootView.findViewById(R.id.maskfitCaption);
        mTvMaskFitValue = rootView.findViewById(R.id.maskfitValue);

        mTvUsageUnit = rootView.findViewById(R.id.usageUnit);
        mTvMaskFitUnit = rootView.findViewById(R.id.maskfitUnit);
        mTvAhiUnit = rootView.findViewById(R.id.ahiUnit);

        leftChevron = rootView.findViewById(R.id.left_chevron);
        rightChevron = rootView.findViewById(R.id.right_chevron);
        leftChevron.setOnClickListener(dataClickListener);
        rightChevron.setOnClickListener(dataClickListener);
        // The right chevron starts greyed because the first selection is index 0, the newest
        // night, so there is no newer day to move to.
        rightChevron.setTextColor(ContextCompat.getColor(getActivity(), R.color.inactive_button_color));
        ahi.setOnClickListener(dataClickListener);
        usage.setOnClickListener(dataClickListener);
        maskfit.setOnClickListener(dataClickListener);
        headerDateRange = rootView.findViewById(R.id.graph_header_date_range);
        ahiMultiDay = rootView.findViewById(R.id.graph_ahi_multiday);
        therapyMultiDay = rootView.findViewById(R.id.graph_therapy_multiday);
        maskfitMultiDay = rootView.findViewById(R.id.graph_maskfit_multiday);
        badgeHost = (BadgeHost) getActivity();
        detailsSectionHeader = rootView.findViewById(R.id.detailsHeader);
        dayOfTheWeek = rootView.findViewById(R.id.dayOfTheWeek);
        therapyDataSection = rootView.findViewById(R.id.therapyDataSection);
        mGraphLayout = rootView.findViewById(R.id.graphLayout);
        ahiGraph = ahiMultiDay;
        therapyGraph = therapyMultiDay;
        maskfitGraph = maskfitMultiDay;
        mGraphSection = rootView.findViewById(R.id.graph_section);
        // Gives the usage tile the focused colours and upward triangle to match the default
        // CURRENT_GRAPH of USAGE.
        focusOnUsage();
        mGraphLayout.setOnTouchListener(swipeTouchListener);
        mUserBuilder = new UserBuilder();
        mRespironicsUser = mUserBuilder.build();
        mIxsaLioController = new BluetoothSyncController(getActivity().getApplicationContext(), this);
        // One progress dialog is created up front and also acts as updateBluetoothCallBack, so all
        // sync progress text and percentages go through it; its target is this fragment with
        // request code 1.
        bluetoothProgressDialog = BluetoothProgressDialog.newInstance(0);
        bluetoothProgressDialog.setTargetFragment(this, 1);
        updateBluetoothCallBack = bluetoothProgressDialog;
        mDetailsSection.setOnTouchListener(swipeDetailsSectionListener);
        mDetailedSectionList.setOnScrollListener(listScrollListener);
        mDownTriangleViewAhi = rootView.findViewById(R.id.down_arrow_ahi);
        mDownTriangleViewUsage = rootView.findViewById(R.id.down_arrow_usage);
        mDownTriangleViewMaskFit = rootView.findViewById(R.id.down_arrow_maskfit);
        // The downward triangles reuse the triangle view turned 180 degrees; they are shown under
        // the selected tile while the graph is collapsed.
        mDownTriangleViewAhi.setRotation(180);
        mDownTriangleViewUsage.setRotation(180);
        mDownTriangleViewMaskFit.setRotation(180);
        return rootView;
    }

    @Override
    public void onStart() {
        // Attaches the presenter before anything below can trigger a fetch; the matching detach
        // happens in onDestroy.
        sleepFragmentPresenter.attach();
        super.onStart();
        Fragment fragment = FragmentNavigator.getCurrentFragment(getActivity());
        // If another fragment is on top, nothing else runs: no receiver is registered and no
        // refresh starts.
        if (!(fragment instanceof SleepFragment)) {
            return;
        }
        setupMessagingBanner(getView());
        // Valid user: a fresh user is built so device config reflects storage, the broadcast
        // receiver is registered for every sync action btListener handles, and data is loaded
        // either by a Bluetooth sync, the server, or the cache depending on how old the last
        // refresh is.
        if (UserValidator.isValidUser(respironicsUser)) {
            isRXPush = false;
            mRespironicsUser = new UserBuilder().build();
            Logger.debug("SM-BTooth", "SleepFragment - OnStart method");
            // Each action here must match a case string in btListener; an action missing from the
            // filter is never delivered even if a case exists for it.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("ACTION_BT_CONNECTED");
            intentFilter.addAction("ACTION_BT_FAILED");
            intentFilter.addAction("ACTION_BT_FAILED_TO_CONNECT");
            intentFilter.addAction("NEW_UDF_DATA");
            intentFilter.addAction("ACTION_PULL_COMPLETED");
            intentFilter.addAction("ACTION_PULL_STARTED");
            intentFilter.addAction("ACTION_PULL_PROGRESS");
            intentFilter.addAction("ACTION_INVALID_SERIAL");
            intentFilter.addAction("ACTION_BT_HELP_REQUESTED");
            intentFilter.addAction("ACTION_NO_NEW_DATA");
            intentFilter.addAction("ACTION_DEVICE_NOT_PAIRED");
            intentFilter.addAction("ACTION_LOG_FAILED_TO_UPLOAD");
            intentFilter.addAction("ACTION_RX_PUSH_STARTED");
            intentFilter.addAction("RX_PUSH_COMPLETED");
            intentFilter.addAction("ACTION_RX_PUSH_FAILED");
            intentFilter.addAction("ACTION_CONNECT_TO_BT_DEVICE");
            intentFilter.addAction("ACTION_BT_NOT_AVAILABLE");
            intentFilter.addAction("ACTION_DEVICE_DISCONNECT");
            intentFilter.addAction("ACTION_PULL_LOG_FAILED");
            intentFilter.addAction("ACTION_DEVICE_ENABLE_LOCATION");
            intentFilter.addAction("DATA_UPLOAD");
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(btListener, intentFilter);

            // checkIfAppCanRefresh also hides the sleep layouts when it returns true, so the
            // screen stays blank until the sync or server fetch delivers new data.
            if (checkIfAppCanRefresh()) {
                if (isBluetoothEnableForSync()) {
                    checkLocationPermissionsGranted();
                } else {
                    getDataFromServer();
                }
            } else {
                // Inside the refresh window the cached summary is shown instead; if the cache is
                // null, displayPatientDataOnSleep only records the registration date and leaves
                // the layouts as they were.
                SleepSummaryResponse summary = PatientSummaryManager.getCachedPatientSummary();
                displayPatientDataOnSleep(summary);
                updateBadge();
            }

            focusOnUsage();
            shouldDisplayDataConnectionPrompt();

        } else {
            // Without a valid user only the settings-related data is requested, the sleep widgets
            // are hidden, today's date is shown, and the menu button is disabled.
            getSettingScreenData();
            hideSleepLayouts();
            showTodayDate();
            ((HomePannelActivity) getActivity()).getMenuButton().setEnabled(false);
            closeProgressDialog();
        }
    }

    /**
     * True while the activity's alert dialog is up; getDataFromServer uses it to avoid opening the
     * spinner on top of that dialog.
     */
    private boolean isConnectionTypePopupDialogIsShowing() {
        return ((HomePannelActivity) getActivity()).alertDialog != null && ((HomePannelActivity) getActivity()).alertDialog.isShowing();
    }

    /**
     * Folds the primary and secondary statuses into one message by priority: success on either
     * device wins, then a generic HTTP error, then "not fruitful", then raw codes 2007, 3001, the
     * group 3002/2008/2006, and 2011, then uploading, pull-log failure, upload failure, 2013, and
     * disconnect (2010 or DEVICE_DISCONNECTED), with the Bluetooth communication error as
     * fallback. Example: primary 3001 and secondary STATUS_BT_TRANSFER_NOT_FRUITFUL gives
     * NOT_FRUITFUL, because that check comes first.
     */
    private int getAppropriateSyncStatusMessage() {
        int finalSyncStatus = R.string.STATUS_BT_TRANSFER_FRUITFUL;
        // Success is reported if either device's status is STATUS_BT_TRANSFER_FRUITFUL, so one
        // successful device hides the other's failure.
        if (mPrimarySyncStatusMessage != R.string.STATUS_BT_TRANSFER_FRUITFUL && mSecondarySyncStatusMessage != R.string.STATUS_BT_TRANSFER_FRUITFUL) {
            finalSyncStatus = R.string.ALERT_HTTP_GENERIC_ERROR_MESSAGE;
            if (mPrimarySyncStatusMessage == R.string.ALERT_HTTP_GENERIC_ERROR_MESSAGE || mSecondarySyncStatusMessage == R.string.ALERT_HTTP_GENERIC_ERROR_MESSAGE) {
                finalSyncStatus = R.string.ALERT_HTTP_GENERIC_ERROR_MESSAGE;
            } else {
                finalSyncStatus = R.string.STATUS_BT_TRANSFER_NOT_FRUITFUL;
                if (mPrimarySyncStatusMessage != R.string.STATUS_BT_TRANSFER_NOT_FRUITFUL && mSecondarySyncStatusMessage != R.string.STATUS_BT_TRANSFER_NOT_FRUITFUL) {
                    // Raw numbers reach these checks when onClientConnectionFail passes its error
                    // code, or when hideConnectionStatusDialog passes 2013, into showSyncProgress.
                    if (mPrimarySyncStatusMessage != 2007 && mSecondarySyncStatusMessage != 2007) {
                        if (mPrimarySyncStatusMessage != 3001 && mSecondarySyncStatusMessage != 3001) {
                            if (mPrimarySyncStatusMessage != 3002 && mPrimarySyncStatusMessage != 2008
                                    && mPrimarySyncStatusMessage != 2006 && mSecondarySyncStatusMessage != 3002
                                    && mSecondarySyncStatusMessage != 2008 && mSecondarySyncStatusMessage != 2006) {
                                if (mPrimarySyncStatusMessage != 2011 && mSecondarySyncStatusMessage != 2011) {
                                    // With no connection code present, the remaining resource-id
                                    // statuses are checked in order; uploading beats pull-log
                                    // failure, which beats upload failure.
                                    finalSyncStatus = R.string.STATUS_UPLOADING_DATA_TO_SERVER;
                                    if (mPrimarySyncStatusMessage == R.string.STATUS_UPLOADING_DATA_TO_SERVER
                                            || mSecondarySyncStatusMessage == R.string.STATUS_UPLOADING_DATA_TO_SERVER) {
                                        finalSyncStatus = R.string.STATUS_UPLOADING_DATA_TO_SERVER;
                                    } else {
                                        finalSyncStatus = R.string.STATUS_PULL_LOG_FAILED_MESSAGE;
                                        if (mPrimarySyncStatusMessage == R.string.STATUS_PULL_LOG_FAILED_MESSAGE
                                                || mSecondarySyncStatusMessage == R.string.STATUS_PULL_LOG_FAILED_MESSAGE) {
                                            finalSyncStatus = R.string.STATUS_PULL_LOG_FAILED_MESSAGE;
                                        } else {
                                            if (mPrimarySyncStatusMessage == R.string.DATA_UPLOADING_FAILED
                                                    || mSecondarySyncStatusMessage == R.string.DATA_UPLOADING_FAILED) {
                                                finalSyncStatus = R.string.DATA_UPLOADING_FAILED;
                                            } else if (mPrimarySyncStatusMessage == 2013 || mSecondarySyncStatusMessage == 2013) {
                                                finalSyncStatus = R.string.ALERT_LOCATION_SERVICE_ENABLE;
                                            } else if (mPrimarySyncStatusMessage == 2010 || mSecondarySyncStatusMessage == 2010
                                                    || mPrimarySyncStatusMessage == R.string.DEVICE_DISCONNECTED
                                                    || mSecondarySyncStatusMessage == R.string.DEVICE_DISCONNECTED) {
                                                finalSyncStatus = R.string.DEVICE_DISCONNECTED;
                                            } else {
                                                finalSyncStatus = R.string.ALERT_BT_COMM_ERROR_MESSAGE;
                                            }
                                        }
                                    }

                                } else {
                                    finalSyncStatus = R.string.ALERT_BT_COMM_ERROR_MESSAGE;
                                }
                            } else {
                                finalSyncStatus = R.string.STATUS_BT_PAIRING_TIMEOUT;
                            }
                        } else {
                            finalSyncStatus = R.string.STATUS_BT_SCAN_TIMEOUT;
                        }
                    } else {
                        finalSyncStatus = R.string.SYNC_BT_CONNECT_FAILURE;
                    }
                }
            }
        }
        // Both statuses are cleared after each read so the next sync round starts without stale
        // values.
        mPrimarySyncStatusMessage = 0;
        mSecondarySyncStatusMessage = 0;
        return finalSyncStatus;
    }

    /**
     * Stores the status for whichever device is currently active; the flag is read from the user
     * built in onStart or replaced by startRx.
     */
    private void updateSyncStatusMessage(int SyncStatus) {
        if (mRespironicsUser.mActiveDevice.isPrimary) {
            mPrimarySyncStatusMessage = SyncStatus;
        } else {
            mSecondarySyncStatusMessage = SyncStatus;
        }
    }

    private boolean isBluetoothEnableForSync() {
        FragmentActivity activity = getActivity();
        if (activity != null && mRespironicsUser != null) {
            BluetoothAdapterState bluetoothAdapterState = new BluetoothAdapterState(getActivity());
            // True when either device is configured for Bluetooth and the adapter state is 1 or
            // -1; onStart then takes the permission and sync path instead of a plain server fetch.
            boolean isBluetoothAdapterEnabled = (mRespironicsUser.mDeviceConfigState.getConnectionType() == ConnectionType.BLUETOOTH
                    || mRespironicsUser.mSecondaryDeviceConfigState.getConnectionType() == ConnectionType.BLUETOOTH) && (bluetoothAdapterState.getState() == 1
                    || bluetoothAdapterState.getState() == -1);
            return isBluetoothAdapterEnabled;
        }
        return false;
    }

    /**
     * Decides whether the combined status can be shown now: with two Bluetooth devices only once
     * the secondary is active, with one Bluetooth device only while that device is active. This
     * puts the message up once, after the last Bluetooth device has finished.
     */
    private boolean canTheBluetoothStatusMessageBeDisplayed() {
        if (mRespironicsUser.mDeviceConfigState.getConnectionType() == ConnectionType.BLUETOOTH

                && mRespironicsUser.mSecondaryDeviceConfigState.getConnectionType() == ConnectionType.BLUETOOTH) {
            return !mRespironicsUser.mActiveDevice.isPrimary;
        } else if (mRespironicsUser.mDeviceConfigState.getConnectionType() == ConnectionType.BLUETOOTH) {
            return mRespironicsUser.mActiveDevice.isPrimary;
        } else return mRespironicsUser.mSecondaryDeviceConfigState.getConnectionType() == ConnectionType.BLUETOOTH
                && !mRespironicsUser.mActiveDevice.isPrimary;
    }

    /**
     * Updates the registration date used by the chevron and swipe checks before rendering; a null
     * summary leaves the layouts as they were.
     */
    private void displayPatientDataOnSleep(SleepSummaryResponse patientSummary) {
        accountRegistrationDate = AppUtils.registrationDate;
        if (patientSummary != null) {
            showData(patientSummary);
        }
    }

    /**
     * Server path: clears Bluetooth flags, shows the spinner, closes the Bluetooth dialog 3
     * seconds later, returns the graph to expanded if it was collapsed, then asks the presenter
     * for sleep data, messages, device settings and the settings-screen data.
     */
    private void getDataFromServer() {
        isBTPopupShown = false;
        Logger.debug("SM-BTooth", "SleepFragment - getDataFromServer isBTPopupShown:" + isBTPopupShown);
        isRXPush = false;
        // The spinner is skipped while the activity's alert is showing so that alert stays in
        // front.
        if (null != progressDialog && !progressDialog.isShowing() && !isConnectionTypePopupDialogIsShowing()) {
            progressDialog.show();
        }
        if (null != bluetoothProgressDialog) {
            Logger.debug("SM-BTooth", "Closing bluetoothProgressDialog.");
            // The Bluetooth dialog is closed on a delay rather than at once, so its final status
            // message stays visible for a while.
            waitForBluetoothProgressDismiss();
        }
        // Scrolling enabled means the graph is collapsed; it is expanded again with the minus icon
        // so new data appears with the graph visible.
        if (mDetailsScrollView.isScrollingEnabled()) {
            expandGraphView(true);
            mUsageCircleImageButton.setImageResource(R.drawable.minus);
        }


        sleepFragmentPresenter.fetchSleepData();
        sleepFragmentPresenter.fetchPcmMessages();
        sleepFragmentPresenter.fetchDeviceSettings();
        getSettingScreenData();
    }

    /**
     * Requests user settings, compliance, alerts, achievements and insights; used both after a
     * server fetch and when the user is not valid.
     */
    private void getSettingScreenData() {
        sleepFragmentPresenter.fetchUserSettings();
        sleepFragmentPresenter.fetchComplianceData();
        sleepFragmentPresenter.fetchAlerts();
        sleepFragmentPresenter.fetchAchievements();
        sleepFragmentPresenter.fetchInsights();
    }


    /**
     * Formats a timestamp for the "last updated" label; null, which showData produces for the
     * sentinel value, becomes a hyphen.
     */
    private String getMostRecentUsageDay(Long timeStamp) {
        return (timeStamp != null) ? DateFormatUtils.formatUsageDay(timeStamp, getContext()) : HYPHEN;
    }


    /**
     * Placeholder header for the no-data state: shows today's weekday and day number, and hides
     * both chevrons since there is nothing to page through.
     */
    private void showTodayDate() {
        dayOfTheWeek.setVisibility(View.VISIBLE);
        dayOfMonth.setVisibility(View.VISIBLE);
        leftChevron.setVisibility(View.INVISIBLE);
        rightChevron.setVisibility(View.INVISIBLE);
        tvDayOfTherapy.setText(AppUtils.formatDay(AppUtils.dayPattern, new DayDate()));
        dayOfMonth.setText(DateFormatUtils.formatDayNumber(new DayDate()));
    }

    private void showProgressDialog() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void closeProgressDialog() {
        closeProgressDialog(false);
    }

    /**
     * With force true the spinner is dismissed whatever the state; otherwise it stays up during a
     * prescription push. Returns at once when the fragment has no activity.
     */
    private void closeProgressDialog(boolean isBeltaRel) {
        if (getActivity() == null) {
            return;
        }

        if (null != progressDialog) {
            if (progressDialog.isShowing() && isBeltaRel) {
                progressDialog.dismiss();
            } else if (progressDialog.isShowing() && !isRXPush) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Menu refresh: resets selection to the newest night and the usage graph, hides the layouts,
     * clears the activity's cached data, then starts a Bluetooth sync if a device uses Bluetooth
     * or fetches from the server otherwise.
     */
    private void refreshSleepData() {
        index = 0;
        focusOnUsage();
        hideSleepLayouts();
        manualRefresh = true;
        ((HomePannelActivity) getActivity()).clearCachedData();

        // The user may be missing if onStart never built one; it is rebuilt so the connection-type
        // checks below can run.
        if (null == mRespironicsUser) {
            mRespironicsUser = new UserBuilder().build();
        }

        // The primary branch needs both config states non-null; each Bluetooth branch builds a
        // fresh progress dialog so the new sync starts from a reset dialog.
        if ((mRespironicsUser != null) && (mRespironicsUser.mDeviceConfigState != null)
                && (mRespironicsUser.mSecondaryDeviceConfigState != null)
                && (mRespironicsUser.mDeviceConfigState.getConnectionType() == ConnectionType.BLUETOOTH)) {
            bluetoothProgressDialog = BluetoothProgressDialog.newInstance(0);
            bluetoothProgressDialog.setTargetFragment(this, 1);
            updateBluetoothCallBack = bluetoothProgressDialog;
            checkLocationPermissionsGranted();
        } else if ((mRespironicsUser != null) && (mRespironicsUser.mSecondaryDeviceConfigState != null)
                && (null != mRespironicsUser.mSecondaryDeviceConfigState)
                && (mRespironicsUser.mSecondaryDeviceConfigState.getConnectionType() == ConnectionType.BLUETOOTH)) {
            bluetoothProgressDialog = BluetoothProgressDialog.newInstance(0);
            bluetoothProgressDialog.setTargetFragment(this, 1);
            updateBluetoothCallBack = bluetoothProgressDialog;
            checkLocationPermissionsGranted();
        } else {
            getDataFromServer();
        }

        // Moves the usage bar highlight to index 0 now, before any new data arrives.
        therapyGraph.setSelectedIndex(SleepFragment.index);
    }

    /**
     * Puts focus styling on the usage tile; the null check skips it if called before onCreateView
     * has bound the views.
     */
    private void focusOnUsage() {
        if (buttonTriangleAHI != null) {
            buttonTriangleAHI.setVisibility(View.INVISIBLE);
            buttonTriangleUsage.setVisibility(View.VISIBLE);
            buttonTriangleMaskfit.setVisibility(View.INVISIBLE);
            setTextViewColorFocus(mTvUsageCaption);
            setTextViewColorFocus(mTvUsageValue);
            setTextViewColorFocus(mTvUsageUnit);
            setTextViewColorUnFocus(mTvAhiUnit);
            setTextViewColorUnFocus(mTvAhiCaption);
            setTextViewColorUnFocus(mTvAhiValue);
            setTextViewColorUnFocus(mTvMaskFitCaption);
            setTextViewColorUnFocus(mTvMaskFitValue);
            setTextViewColorUnFocus(mTvMaskFitUnit);
        }
    }

    /**
     * Keeps the same bar highlighted in all three graphs so switching metric keeps the selected
     * night.
     */
    private void focusSelectedGraphBar(int day) {
        therapyGraph.setSelectedIndex(day);
        ahiGraph.setSelectedIndex(day);
        maskfitGraph.setSelectedIndex(day);
    }

    private void refreshPCMMessages() {
        sleepFragmentPresenter.fetchPcmMessages();
    }

    private void showBluetoothHelp() {
        AbstractBaseFragment btHelpScreen = new BluetoothHelpFragment();
        btHelpScreen.myMessage = new NavMessage();
        btHelpScreen.myStackType = 3;
        navigateTo(btHelpScreen);
    }

    /**
     * Reads the bar rectangles and day list from TherapyMultiDayControl's static accessors, so
     * they reflect whatever that control last laid out; getDaysDataForTheGraph hit-tests against
     * rectArray.
     */
    private void refreshGraphCanvasData() {
        rectArray = TherapyMultiDayControl.getBlockRects();
        mNightDataListValues = TherapyMultiDayControl.getDayList();
    }

    /**
     * Fills the three tiles from one night's record; the usage tile is always filled, and a null
     * record leaves the tiles and details unchanged.
     */
    private void populateSummaryValues(final DayRecord record) {
        if (record == null) {
            return;
        }
        final SummarySection maskfitSummary = record.getMaskFitSummary();
        final SummarySection ahiSummary = record.getAhiSummary();
        final SummarySection usageSummary = record.getUsageSummary();
        mTvUsageValue.setText(usageSummary.getValue());
        mTvUsageCaption.setText(usageSummary.getCaption());
        String usageUnit = usageSummary.getUnit();

        if (usageUnit != null) {
            mTvUsageUnit.setVisibility(View.VISIBLE);
            mTvUsageUnit.setText(usageUnit);
        } else {
            mTvUsageUnit.setVisibility(View.GONE);
        }

        // AHI and mask fit are only written when both summaries exist; otherwise those tiles keep
        // their previous text.
        if (ahiSummary != null && maskfitSummary != null) {
            mTvMaskFitValue.setText(maskfitSummary.getValue());
            mTvMaskFitCaption.setText(maskfitSummary.getCaption());
            mTvAhiValue.setText(ahiSummary.getValue());
            mTvAhiCaption.setText(ahiSummary.getCaption());
            String maskfitUnit = maskfitSummary.getUnit();
            if (maskfitUnit != null) {
                mTvMaskFitUnit.setVisibility(View.VISIBLE);
                mTvMaskFitUnit.setText(maskfitUnit);
            } else {
                mTvMaskFitUnit.setVisibility(View.GONE);
            }
            String ahiUnit = ahiSummary.getUnit();
            if (ahiUnit != null) {
                mTvAhiUnit.setVisibility(View.VISIBLE);
                mTvAhiUnit.setText(ahiUnit);
            } else {
                mTvAhiUnit.setVisibility(View.GONE);
            }
        }

        populatePatientDetails(record, CURRENT_GRAPH);
    }

    /**
     * Colours the chevrons for the night at the given index: left is active only when that night
     * is later than the registration date, right is greyed when that night falls on today's day of
     * the year.
     */
    private void updateChevronStatus(int day) {
        DayRecord dayRecord = sleepDataArray.get(day);

        if (dayRecord.getDate().getMillis() > accountRegistrationDate) {
            leftChevron.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        } else {
            leftChevron.setTextColor(ContextCompat.getColor(getActivity(), R.color.inactive_button_color));
        }
        if (dayRecord.getDate().getDayOfYear() == new DayDate().getDayOfYear()) {
            rightChevron.setTextColor(ContextCompat.getColor(getActivity(), R.color.inactive_button_color));
        } else {
            rightChevron.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

        }

    }

    /**
     * Builds a per-row accessibility label from the metric's string plus the row position; for AHI
     * at position 2 the result is the DM_SLEEP_AHIITEM text followed by "2". An unknown caption
     * gives an empty label.
     */
    private CharSequence getAccessibilityID(String caption, int position) {
        switch (caption) {
            case AHI:
                return TextUtils.concat(getResources().getString(R.string.DM_SLEEP_AHIITEM), "" + position);
            case USAGE:
                return TextUtils.concat(getResources().getString(R.string.DM_SLEEP_USAGEITEM), "" + position);
            case MASKFIT:
                return TextUtils.concat(getResources().getString(R.string.DM_SLEEP_MASKFITITEM), "" + position);
        }
        return "";
    }

    /**
     * Rebuilds the details list for one metric: the section is chosen by name, anything other than
     * AHI or USAGE falls through to mask fit, and each item becomes a title/detail model with its
     * accessibility label.
     */
    private void populatePatientDetails(final DayRecord record, String sectionType) {
        if (record == null || getActivity() == null) return;
        SummarySection summarySection;
        if (sectionType.equalsIgnoreCase(AHI)) {
            summarySection = record.getAhiSummary();
        } else if (sectionType.equalsIgnoreCase(USAGE)) {
            summarySection = record.getUsageSummary();
        } else {
            summarySection = record.getMaskFitSummary();
        }
        if (detailsSectionHeader != null) {
            detailsSectionHeader.setText(summarySection.getHeader());
        }
        ArrayList<DetailsSummaryModel> summaryArray = new ArrayList<>();

        // Items are read by index and cast to SummaryItem, so the section's list is expected to
        // hold only SummaryItem entries.
        for (int i = 0; i < summarySection.getItems().size(); i++) {
            DetailsSummaryModel detailsSummaryModel = new DetailsSummaryModel(((SummaryItem) summarySection.getItems().get(i)).getTitle(),
                    ((SummaryItem) summarySection.getItems().get(i)).getDetail());
            detailsSummaryModel.setAccessibilityID(getAccessibilityID(sectionType, i));
            summaryArray.add(detailsSummaryModel);
        }

        DetailsAdapter detailsAdapter = new DetailsAdapter(getActivity(), summaryArray);

        if (null != mDetailedSectionList) {
            mDetailedSectionList.setAdapter(detailsAdapter);
            // The list sits inside a scroll view, so its height is recalculated after the adapter
            // changes for all rows to be laid out.
            AppUtils.adjustListViewHeight(mDetailedSectionList);
        }
    }

    /**
     * Static reset so the next sleep screen can log again; setLogToAppTentive and
     * isLoggedToAppTentive read and write the same shared flag.
     */
    public static void resetApptentiveLoggingSleepScreen() {
        mHasLoggedSleepScreenToApptentive = false;
    }

    @Override
    public void setLogToAppTentive() {
        mHasLoggedSleepScreenToApptentive = true;
    }

    @Override
    public boolean isLoggedToAppTentive() {
        return mHasLoggedSleepScreenToApptentive;
    }

    @Override
    public void setStackType(int stackType) {
        myStackType = stackType;
    }

    @Override
    public void setMessage(NavMessage myMessage) {
        this.myMessage = myMessage;
    }

    public String tagname() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen resets the static graph choice to USAGE and forgets the
        // serial-mismatch dialog so it can be shown again later.
        CURRENT_GRAPH = "USAGE";
        deviceMatchDialog = null;
        ((HomePannelActivity) getActivity()).keepScreenOn(false);
        if (bluetoothProgressDialog != null && bluetoothProgressDialog.isVisible())
            bluetoothProgressDialog.resetProgress();

        if (menuPopupWindow != null && menuPopupWindow.isShowing()) {
            menuPopupWindow.dismiss();
        }

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Opens the overflow menu at half the screen width, anchored at the top end just below the
     * title bar; each item dismisses the popup before running its action.
     */
    public void showPopupMenu(View view) {

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.sleep_popup_menu,
                null);
        TextView refresh = layout.findViewById(R.id.refresh_text);
        TextView report = layout.findViewById(R.id.report_text);
        // The window is kept in menuPopupWindow so onPause can dismiss it if the screen is left
        // while it is open.
        menuPopupWindow = new PopupWindow(layout, AppUtils.getScreenWidth(getActivity()) / 2,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        menuPopupWindow.setOutsideTouchable(true);
        refresh.setOnClickListener(view3 -> {
            menuPopupWindow.dismiss();
            refreshSleepData();
        });

        report.setOnClickListener(view4 -> {
            menuPopupWindow.dismiss();
            showReport();
        });

        menuPopupWindow.showAtLocation(view, Gravity.END | Gravity.TOP, 0, (int) getResources().getDimension(R.dimen.titlebarHeight));
    }

    private void setTextViewColorFocus(TextView view) {
        view.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
    }

    private void setTextViewColorUnFocus(TextView view) {
        view.setTextColor(ContextCompat.getColor(getActivity(), R.color.very_light_blue));
    }

    /**
     * Renders a loaded page of nights: stores the list, selects the night at index, updates
     * header, date range and "last updated", feeds the graphs, hides AHI and mask-fit tiles for
     * users without super-compliance, fills the tiles and shows the layouts. Element 0 is the
     * newest night and the last element the oldest.
     */
    private void showData(SleepSummaryResponse sleepSummary) {
        sleepDataArray = sleepSummary.getDays();
        final DayRecord sleepSummaryTemp = sleepSummary.getDays().isEmpty() ? null : sleepSummary.getDays().get(0);
        lastSleepData = sleepSummaryTemp;
        final DayRecord summaryRecord = sleepSummary.getDays().isEmpty() ? null : sleepSummary.getDays().get(sleepSummary.getDays().size() - 1);
        DayDate day = null;
        // Only a non-empty list sets dataSummary, the selected day and totalCount; an empty list
        // leaves them as they were and passes a null day to changeDayAndDate.
        if (sleepSummary.getDays().size() > STARTING_INDEX_OF_DAYS_IN_A_WEEK) {
            Date accountRegistrationDateInGraph = new Date(accountRegistrationDate);
            // Clamping runs only after a swipe towards older data and only when the registration
            // date lies within one day of the page's oldest-to-newest span.
            if (accountRegistrationDateInGraph.after(sleepDataArray.get(sleepDataArray.size() - 1).getDate().minusDays(1).toDate()) &&
                    accountRegistrationDateInGraph.before(sleepDataArray.get(0).getDate().plusDays(1).toDate())
                    && isSwipeGraphData) {
                for (int i = 0; i < sleepDataArray.size(); i++) {
                    // If the registration night is at position i and the selection is at or beyond
                    // it, the selection moves back to i; for example registration at 4 with index
                    // 6 ends at 4, with the left chevron greyed.
                    if (sleepDataArray.get(i).getDate().getMillis() == accountRegistrationDate && index >= i) {
                        index = i;
                        isSwipeGraphData = false;
                        leftChevron.setTextColor(ContextCompat.getColor(getActivity(), R.color.inactive_button_color));
                        break;
                    }
                }
            }
            // Index 0 holding today's night means there is nothing newer, so the right chevron is
            // greyed.
            if (isLastDatePresent()) {
                rightChevron.setTextColor(ContextCompat.getColor(getActivity(), R.color.inactive_button_color));
            }
            // index must be below the list size here; the paging methods keep it in 0..6 for a
            // seven-night page.
            dataSummary = sleepSummary.getDays().get(index);
            day = sleepSummary.getDays().get(index).getDate().withZone(a.m());
            totalCount = sleepSummary.getDays().size();
        }

        changeDayAndDate(day);
        focusSelectedGraphBar(index);
        try {
            // A lastUpdated equal to the sentinel gives null and thus a hyphen; otherwise the
            // string is parsed, and a parse failure leaves the label with its previous text.
            Long lastUpdated = !String.valueOf(sleepSummary.getLastUpdated()).equalsIgnoreCase(LAST_UPDATED_CONSTANT) ?
                    Long.valueOf(AppUtils.dateParser.parse(String.valueOf(sleepSummary.getLastUpdated())).getMillis()) : null;
            String lastUpdatedHeader = String.format("%s %s", getString(R.string.SCREEN_SLEEP_LAST_UPDATED) + ":",
                    getMostRecentUsageDay(lastUpdated));
            lastUpdatedDate.setText(lastUpdatedHeader);
        } catch (IllegalArgumentException e) {

        }

        // The range label runs from the oldest night (last element) to the newest (first element)
        // and is only set when both exist.
        if (summaryRecord != null && sleepSummaryTemp != null)
            headerDateRange.setText(DateFormatUtils.formatDateRange(summaryRecord, sleepSummaryTemp));
        therapyMultiDay.setValues(sleepDataArray);

        // Defaults to showing all metrics; only when both devices report no super-compliance is it
        // false, and any exception while reading device info keeps the default.
        boolean superCompliant = true;

        try {
            if (!DreamMapperApp.getDeviceInfo().getPrimaryDevice().superCompliance && !DreamMapperApp.getDeviceInfo().getSecondaryDevice().superCompliance) {
                superCompliant = false;
            }
        } catch (Exception e) {
            Logger.debug("SM-Detail", "Error in SleepFragment - isSuperCompliant check");
        }

        if (superCompliant) {
            usage.setVisibility(View.VISIBLE);
            ahi.setVisibility(View.VISIBLE);
            maskfit.setVisibility(View.VISIBLE);
            maskfitMultiDay.setValues(sleepDataArray);
            ahiMultiDay.setValues(sleepDataArray);

        } else {
            // Without super-compliance only usage is shown; when the newest night has no data its
            // unit is hidden and the value shows a hyphen.
            ahi.setVisibility(View.INVISIBLE);
            maskfit.setVisibility(View.INVISIBLE);
            if (lastSleepData != null && !lastSleepData.hasData()) {
                mTvUsageUnit.setVisibility(View.GONE);
                mTvUsageValue.setText(HYPHEN);
            }
        }
        // Tiles are filled after the visibility changes so a hyphen set above can be overwritten
        // by real values for the selected night.
        populateSummaryValues(dataSummary);

        showSleepLayouts();

    }

    @Override
    public void updateBadge() {
        if (badgeHost != null) {
            badgeHost.refreshBadge();
        }
    }

    /**
     * Writes the weekday and day-of-month headers; for the pt-PT locale the weekday is cut to
     * three characters, so a name such as "Segunda" becomes "Seg".
     */
    private void changeDayAndDate(DayDate day) {
        if (Locale.getDefault().equals(new Locale("pt", "PT"))) {
            String tempDay = AppUtils.formatDay(AppUtils.dayPattern, day);
            if (tempDay.length() > 3) {
                tempDay = tempDay.substring(0, 3);
            }
            tvDayOfTherapy.setText(tempDay);
        } else {
            tvDayOfTherapy.setText(AppUtils.formatDay(AppUtils.dayPattern, day));
        }
        dayOfMonth.setText(DateFormatUtils.formatDayNumber(day));
    }

    /**
     * True when the selection is at index 0 and the newest night is today's day of the year.
     */
    private boolean isLastDatePresent() {
        return (index == STARTING_INDEX_OF_DAYS_IN_A_WEEK && lastSleepData.getDate().getDayOfYear() == new DayDate().getDayOfYear());
    }

    /**
     * Reverse of hideSleepLayouts for the data state: shows the headers and details, enables the
     * menu, draws the chosen graph, closes the spinner unless a prescription push is running, and
     * restores both touch listeners.
     */
    private void showSleepLayouts() {
        dayOfTheWeek.setVisibility(View.VISIBLE);
        leftChevron.setVisibility(View.VISIBLE);
        rightChevron.setVisibility(View.VISIBLE);
        ((HomePannelActivity) getActivity()).getMenuButton().setEnabled(true);
        dayOfMonth.setVisibility(View.VISIBLE);
        lastUpdatedDate.setVisibility(View.VISIBLE);
        headerDateRange.setVisibility(View.VISIBLE);
        therapyDataSection.setVisibility(View.VISIBLE);
        detailsSectionHeader.setVisibility(View.VISIBLE);
        mDetailedSectionList.setVisibility(View.VISIBLE);
        showGraphView();
        closeProgressDialog(false);
        mGraphLayout.setOnTouchListener(swipeTouchListener);
        mDetailsSection.setOnTouchListener(swipeDetailsSectionListener);
    }

    /**
     * Empty/loading state: hides every sleep widget and removes the graph and details touch
     * listeners so no swipe or tap can act on stale data.
     */
    @Override
    public void hideSleepLayouts() {
        mAhiCircleImageButton.setVisibility(View.INVISIBLE);
        mUsageCircleImageButton.setVisibility(View.INVISIBLE);
        mMaskfitCircleImageButton.setVisibility(View.INVISIBLE);
        dayOfTheWeek.setVisibility(View.INVISIBLE);
        dayOfMonth.setVisibility(View.INVISIBLE);
        lastUpdatedDate.setVisibility(View.INVISIBLE);
        therapyDataSection.setVisibility(View.INVISIBLE);
        headerDateRange.setVisibility(View.INVISIBLE);
        maskfitMultiDay.setVisibility(View.INVISIBLE);
        therapyMultiDay.setVisibility(View.INVISIBLE);
        ahiMultiDay.setVisibility(View.INVISIBLE);
        detailsSectionHeader.setVisibility(View.INVISIBLE);
        mDetailedSectionList.setVisibility(View.INVISIBLE);
        mDownTriangleViewAhi.setVisibility(View.INVISIBLE);
        mDownTriangleViewUsage.setVisibility(View.INVISIBLE);
        mDownTriangleViewMaskFit.setVisibility(View.INVISIBLE);
        mGraphLayout.setOnTouchListener(null);
        mDetailsSection.setOnTouchListener(null);
    }

    @Override
    public void showGraphData(SleepSummaryResponse sleepSummary) {
        // Results that arrive after the fragment has lost its activity or is not resumed are
        // dropped.
        if (getActivity() == null || !isResumed()) {
            return;
        }

        if (!UserValidator.isValidUser(respironicsUser)) {
            return;
        }
        // Stamps the refresh time used by checkIfAppCanRefresh, so the next automatic refresh is
        // at least an hour away.
        AppUtils.lastRefreshTime = new Date().getTime();
        if (manualRefresh) {
            CURRENT_GRAPH = "USAGE";
            manualRefresh = false;
        }
        accountRegistrationDate = AppUtils.registrationDate;
        showData(sleepSummary);
        refreshGraphCanvasData();
        ((HomePannelActivity) getActivity()).requestNotificationPermission();
    }

    /**
     * Looks for the first PRESCRIPTION message and starts an Rx push unless a cancel asked to skip
     * one. On return mStopPrescriptionDelivery is always false, so a cancel suppresses at most one
     * push.
     */
    @Override
    public void checkForSilentPrescriptionAndUpdate(List<PatientMessage> messages) {
        boolean isPrescriptionSilentPresent = false;

        // While the serial-number mismatch flag is set the messages are not examined, which counts
        // as no prescription and clears the stop flag.
        if ((messages != null) && (messages.size() > 0) && !btWrongSerialNumber) {
            for (PatientMessage message : messages) {
                if (message.getType() == MessageType.PRESCRIPTION) {
                    if (!mStopPrescriptionDelivery) {
                        startRx();
                    } else {
                        mStopPrescriptionDelivery = false;
                    }
                    isPrescriptionSilentPresent = true;
                    break;
                }
            }
        }

        if (!isPrescriptionSilentPresent) {
            mStopPrescriptionDelivery = false;
        }
    }

    /**
     * Sets the plus or minus icon on the circle button of the current graph only; with animation
     * the DreamMapperAnimation swaps the image, otherwise it is set directly.
     */
    private void managePlusMinusIconForTheView(int res, Boolean isExpanded, Boolean isExpandedWithAnimation) {
        DreamMapperAnimation dreamMapperAnimation = new DreamMapperAnimation(getActivity(), isExpanded);
        if (CURRENT_GRAPH.equalsIgnoreCase(AHI)) {
            if (isExpandedWithAnimation) {
                dreamMapperAnimation.replaceImageWithAnimation(mAhiCircleImageButton, res);
            } else {
                mAhiCircleImageButton.setImageResource(res);
            }

        } else if (CURRENT_GRAPH.equalsIgnoreCase(USAGE)) {
            if (isExpandedWithAnimation) {
                dreamMapperAnimation.replaceImageWithAnimation(mUsageCircleImageButton, res);
            } else {
                mUsageCircleImageButton.setImageResource(res);
            }

        } else {
            if (isExpandedWithAnimation) {
                dreamMapperAnimation.replaceImageWithAnimation(mMaskfitCircleImageButton, res);
            } else {
                mMaskfitCircleImageButton.setImageResource(res);
            }
        }

    }

    /**
     * Moves one night newer: within the page index is decremented; at index 0 the target is set to
     * 6 and fetchNextGraphData loads the newer page, or, if the newest data is already shown,
     * returns to 0 with a "no newer data" dialog.
     */
    private void showNextDaySummary() {
        if (index >= 1) {
            // Pre-decrement: from index 3 this reads element 2 and leaves index at 2.
            DayRecord summary = sleepDataArray.get(--index);
            dataSummary = summary;
            if (summary != null) {
                changeDayAndDate(summary.getDate());
                populateSummaryValues(dataSummary);
                // Wraps the index into a bar position 0..6; with totalCount 7 and index 2 it gives
                // (2+7)%7 = 2, unchanged.
                index = (index + totalCount) % NUMBER_OF_DAYS;
                focusSelectedGraphBar(index);
                leftChevron.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                if (index == 0 && dataSummary.getDate().getDayOfYear() == new DayDate().getDayOfYear()) {
                    rightChevron.setTextColor(ContextCompat.getColor(getActivity(), R.color.inactive_button_color));
                }
            }
        } else {
            // Index 6 stays selected while the presenter loads the newer page, so showData then
            // reads element 6 of that page.
            index = NUMBER_OF_DAYS - 1;
            focusSelectedGraphBar(index);
            fetchNextGraphData(0);
        }
    }

    /**
     * Moves one night older: within the page index is incremented unless that night is before
     * registration, in which case it steps back and shows the "no older data" dialog; at the page
     * end it either shows that dialog at the registration night or loads the older page.
     */
    private void showPreviousDaySummary() {
        // The dialog is built up front and only shown on the branches that reach the registration
        // limit.
        mDialog = DialogFactory.createSimpleDialog(getActivity(), -1, R.string.ALERT_NO_OLDER_DATA_MESSAGE,
                R.drawable.icon_launcher, R.string.ALERT_OK_BUTTON, false);
        if (index < totalCount - 1) {
            DayRecord summary = sleepDataArray.get(++index);
            // checkAccountRegistrationValidation accepts nights on or after the registration day,
            // so the registration night itself can still be selected.
            if (summary != null && checkAccountRegistrationValidation(summary)) {
                dataSummary = summary;
                changeDayAndDate(summary.getDate());
                populateSummaryValues(dataSummary);
                index = (index + totalCount) % NUMBER_OF_DAYS;
                focusSelectedGraphBar(index);
                rightChevron.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                if (dataSummary.getDate().getMillis() == accountRegistrationDate) {
                    leftChevron.setTextColor(ContextCompat.getColor(getActivity(), R.color.inactive_button_color));
                }
            } else {
                // Undoes the increment so the selection stays on the last valid night.
                index--;
                showDialog(mDialog);
                leftChevron.setTextColor(ContextCompat.getColor(getActivity(), R.color.inactive_button_color));
            }
        } else if (dataSummary.getDate().getMillis() == accountRegistrationDate) {
            // At the end of the page and already on the registration night there is nothing older
            // to load.
            showDialog(mDialog);
        } else {
            // fetchPreviousGraphData(0) puts the selection on index 0, the newest night of the
            // older page.
            focusSelectedGraphBar(index);
            fetchPreviousGraphData(0);
        }
    }

    /**
     * Removes the circle buttons' click listeners while an expand or collapse animation runs; the
     * animation end listeners put them back, so a second tap cannot start a competing animation.
     */
    private void unregisterTriangleClickListener() {
        mAhiCircleImageButton.setOnClickListener(null);
        mUsageCircleImageButton.setOnClickListener(null);
        mMaskfitCircleImageButton.setOnClickListener(null);

    }

    private void registerTriangleClickListener() {
        mAhiCircleImageButton.setOnClickListener(triangleClickListener);
        mUsageCircleImageButton.setOnClickListener(triangleClickListener);
        mMaskfitCircleImageButton.setOnClickListener(triangleClickListener);
    }

    @Override
    public void onEULAPrivacyUpdate(int updateType) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Any non-zero update type shows the re-consent dialog; 0 checks whether the user still
        // needs to choose a data connection.
        if (updateType != 0) { //this handling is for both i.e. consent and license agreement update
            showReConsentMessageDialog(updateType);
        } else {
            updateConnectionType();
        }
    }


    /**
     * The error dialog is added to openDialogs, which the base class keeps.
     */
    @Override
    public void showErrorDialog(int reason) {
        if (getActivity() != null) {
            Dialog errorDialog = unexpectedHttpError(reason, true, true);
            openDialogs.add(errorDialog);
        }
    }

    @Override
    public void showAbsoluteServerDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((HomePannelActivity) getActivity()).dismissDialog();
            ((HomePannelActivity) getActivity()).showObsoleteAppDialog();
        }
    }

    /**
     * Dropping the spinner reference makes the null checks in closeProgressDialog and
     * hideProgressDialog skip it after this point.
     */
    @Override
    public void onDestroy() {
        progressDialog = null;
        sleepFragmentPresenter.detach();
        super.onDestroy();
    }

    /**
     * Opens the license agreement for the stored country in a modal web view placed in the
     * activity's dialog container.
     */
    private void launchLicenseAgreement() {
        String licenseUrl = UrlProvider.getLicenseAgreementUrl(AppUtils.country);
        NavMessage msg = new NavMessage();
        ModalWebViewFragment modalWebViewFragment = new ModalWebViewFragment();
        modalWebViewFragment.setUrl(licenseUrl);
        modalWebViewFragment.myMessage = msg;
        modalWebViewFragment.myStackType = 3;
        if (getActivity() != null) {
            FragmentNavigator.showFragment(getActivity(), R.id.dialog_container, 1, modalWebViewFragment);
        }
    }

    /**
     * The privacy notice opens in an external app chosen for a VIEW intent; with no app to handle
     * it the failure is only logged.
     */
    private void launchPrivacyNotice() {
        try {
            String privacyNoticeUrl = UrlProvider.getPrivacyNoticeUrl(Locale.getDefault().getLanguage());
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(privacyNoticeUrl)));
        } catch (ActivityNotFoundException e) {
            Logger.warn("SleepFragment", "Unable to open Privacy Notice");
        }
    }

    /**
     * Opens the report URL in a modal web view through the host activity with stack type 3.
     */
    private void showReport() {
        NavMessage msg = new NavMessage();
        ModalWebViewFragment modalWebViewFragment = new ModalWebViewFragment();
        msg.setNavId(0);
        modalWebViewFragment.setUrl(UrlProvider.getReportUrl());
        modalWebViewFragment.myMessage = msg;
        modalWebViewFragment.myStackType = 3;
        ((HomePannelActivity) getActivity()).navigateFragmentTo(1, modalWebViewFragment);
    }

    @Override
    public void refreshMenu() {
        MenuRefresher.refresh();
    }

    public void onMenuPressedCallback(View view) {
        showPopupMenu(view);
    }

    @Override
    public void onBackPressed() {
        Logger.debug("SleepFragment", "onBackPressed: SleepFragment");
        setupMessagingBanner(getView());
        // Coming back to this screen refreshes only if the hour-long window has passed, and then
        // checks for a pending data-connection prompt.
        if (UserValidator.isValidUser(respironicsUser)) {
            if (checkIfAppCanRefresh()) {
                Logger.debug("SleepFragment", "onBackPressed - - sleepscreen checkIfAppCanRefresh ==> true");
                refreshSleepData();
            }
            shouldDisplayDataConnectionPrompt();
        }
    }

    @Override
    public void setCountry(String country) {
        AppUtils.country = country;
    }

    public void updateSyncStatus() {
    }


    /**
     * Unlike closeProgressDialog, dismisses the spinner even during a prescription push.
     */
    @Override
    public void hideProgressDialog() {
        if (getActivity() == null) {
            return;
        }

        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Presenter callback that opens the Bluetooth sync dialog: the graph is expanded first, then
     * the dialog is shown only if it is not already added, the messaging banner is hidden, and the
     * spinner is shown behind it.
     */
    @Override
    public void displayIxsaLioDialog() {

        if (getActivity() == null) {
            return;
        }

        if (mDetailsScrollView != null && mDetailsScrollView.isScrollingEnabled()) {
            expandGraphView(true);
            mUsageCircleImageButton.setImageResource(R.drawable.minus);
        }

        if (null != bluetoothProgressDialog && !bluetoothProgressDialog.isAdded() && progressDialog != null) {
            Logger.debug("SM-BTooth", "SleepFragment - Inside displayIxsaLioDialog(), Display sync progress dialog.");
            bluetoothProgressDialog.show(getActivity().getSupportFragmentManager(), "BluetoothProgress");
            hideMessagingBanner();
            progressDialog.show();
        }
    }

    /**
     * Second step of the sync chain: a disabled adapter triggers a single request to enable it,
     * otherwise location services are requested; the listener callbacks below continue the chain.
     */
    public void checkBluetoothAdapter() {
        if (((HomePannelActivity) requireActivity()).isBluetoothDisabled()) {
            if (!isBTPopupShown) {
                isBTPopupShown = true;
                ((HomePannelActivity) requireActivity()).requestBluetoothEnable(this);
            }
        } else {
            ((HomePannelActivity) requireActivity()).requestLocationEnable(this);
        }
    }

    /**
     * First step of the sync chain: with every Bluetooth permission granted it continues to
     * checkBluetoothAdapter; otherwise the missing ones are requested under code 101 and the chain
     * stops here.
     */
    private void checkLocationPermissionsGranted() {
        ArrayList<String> missingPermissionsList = checkForBluetoothPermissions();
        if (missingPermissionsList.isEmpty()) {
            checkBluetoothAdapter();
        } else {
            ActivityCompat.requestPermissions(requireActivity(), missingPermissionsList.toArray(new String[0]), 101);
        }
    }


    /**
     * Location services on is the final step before starting the device sync.
     */
    @Override
    public void onLocationServiceEnabled() {
        startSyncTaskWithCPAP();
    }

    @Override
    public void onLocationServiceDisabled() {
        getDataFromServer();
    }

    /**
     * Only acts for an enable request this fragment made; it clears the guard and moves on to the
     * location-services step.
     */
    @Override
    public void onBluetoothEnabled() {
        if (isBTPopupShown) {
            isBTPopupShown = false;
            ((HomePannelActivity) requireActivity()).requestLocationEnable(this);
        }
    }

    /**
     * Refusing Bluetooth after our own request falls back to a server fetch.
     */
    @Override
    public void onBluetoothDisabled() {
        if (isBTPopupShown) {
            getDataFromServer();
            isBTPopupShown = false;
        }
    }

    /**
     * Compares calendar days only, so a night on the registration day passes even if its timestamp
     * is earlier in that day than the registration time.
     */
    private boolean checkAccountRegistrationValidation(DayRecord dayRecord) {
        DayDate accountRegDate = new DayDate(accountRegistrationDate).atStartOfDay().toDateOnly();
        DateTimeValue sleepDate = new DayDate(dayRecord.getTimestamp()).atStartOfDay().toDateOnly();
        return sleepDate.isAfter(accountRegDate) || sleepDate.isEqual(accountRegDate);
    }

    @Override
    public void expandGraphView() {
        if (mDetailsScrollView.isScrollingEnabled()) {
            expandGraphView(true);
        }
    }

    /**
     * Returns false within an hour of the last refresh: with the last refresh 30 minutes ago,
     * 1,800,000 < 3,600,000 and no refresh happens. A true result also hides the sleep layouts.
     */
    private Boolean checkIfAppCanRefresh() {
        Date date = new Date();
        long currentDate = date.getTime();
        if (currentDate - AppUtils.lastRefreshTime < TIME_INTERVAL_FOR_DATA_UPDATE_FROM_SERVER) {
            return false;
        }
        hideSleepLayouts();
        return true;
    }

    /**
     * Animates the graph's layout weight to 0.34 over 400 ms, hides the downward triangles,
     * disables details scrolling (which marks the graph as expanded), and sets the minus icon
     * unless the spinner is showing.
     */
    private void expandGraphView(boolean isExpandedWithAnimation) {
        hideAllDownWardFacingTriangles();
        unregisterTriangleClickListener();
        mGraphSection.setVisibility(View.VISIBLE);
        DreamMapperAnimation graphAnimator = new DreamMapperAnimation(mGraphLayout);
        // The animator drives a "weight" property on the DreamMapperAnimation wrapper, starting
        // from the wrapper's current weight so a partial animation continues smoothly.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(graphAnimator, "weight", graphAnimator.getWeight(),
                0.34F);
        animator.setDuration(400L);
        animator.start();

        // When the animation ends the graph swipe listener and the circle-button clicks are
        // restored.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mGraphLayout.setOnTouchListener(swipeTouchListener);
                registerTriangleClickListener();
            }
        });

        if (!(progressDialog.isShowing())) {
            managePlusMinusIconForTheView(R.drawable.minus, true, isExpandedWithAnimation);
        }
        mDetailsScrollView.setEnableScrolling(false);

    }

    /**
     * Animates the graph weight down to 0.003 over 400 ms, gives the details section weight 0.65,
     * shows the downward triangle for the current metric, sets the plus icon, and enables details
     * scrolling to mark the graph as collapsed.
     */
    private void collapseGraphView() {
        unregisterTriangleClickListener();
        showDownwardFacingTriangle();
        mGraphLayout.setOnTouchListener(null);
        mDetailsSection.setOnTouchListener(null);
        DreamMapperAnimation graphAnimator = new DreamMapperAnimation(mGraphLayout);
        // Both touch listeners are removed first so swipes cannot act on a graph that is closing;
        // only the details listener returns at the end, since the graph is then invisible.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(graphAnimator, "weight", graphAnimator.getWeight(), 0.003F);
        animator.setDuration(400L);
        animator.start();

        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mGraphSection.setVisibility(View.INVISIBLE);
                mDetailsSection.setOnTouchListener(swipeDetailsSectionListener);
                registerTriangleClickListener();
            }
        });
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mDetailsSection.getLayoutParams();
        params.weight = 0.65F;
        mDetailsSection.setLayoutParams(params);
        managePlusMinusIconForTheView(R.drawable.plus, false, true);
        mDetailsScrollView.setEnableScrolling(true);
    }

    private void hideAllDownWardFacingTriangles() {
        mDownTriangleViewAhi.setVisibility(View.INVISIBLE);
        mDownTriangleViewUsage.setVisibility(View.INVISIBLE);
        mDownTriangleViewMaskFit.setVisibility(View.INVISIBLE);

    }

    /**
     * Shows only the downward triangle of the current metric; an unknown CURRENT_GRAPH value
     * changes none of them.
     */
    private void showDownwardFacingTriangle() {
        if (CURRENT_GRAPH.equalsIgnoreCase(AHI)) {
            mDownTriangleViewAhi.setVisibility(View.VISIBLE);
            mDownTriangleViewUsage.setVisibility(View.INVISIBLE);
            mDownTriangleViewMaskFit.setVisibility(View.INVISIBLE);
        } else if (CURRENT_GRAPH.equalsIgnoreCase(USAGE)) {
            mDownTriangleViewAhi.setVisibility(View.INVISIBLE);
            mDownTriangleViewUsage.setVisibility(View.VISIBLE);
            mDownTriangleViewMaskFit.setVisibility(View.INVISIBLE);
        } else if (CURRENT_GRAPH.equalsIgnoreCase(MASKFIT)) {
            mDownTriangleViewAhi.setVisibility(View.INVISIBLE);
            mDownTriangleViewUsage.setVisibility(View.INVISIBLE);
            mDownTriangleViewMaskFit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the newer page through the presenter when one exists; otherwise resets the selection
     * to the given day, highlights it, and shows the "no newer data" dialog.
     */
    private void fetchNextGraphData(int day) {
        if (!PatientSummaryManager.isNewestDataShown()) {
            sleepFragmentPresenter.loadSummaries(0);
        } else {
            index = day;
            focusSelectedGraphBar(index);
            mDialog = DialogFactory.createSimpleDialog(getActivity(), -1, R.string.ALERT_NO_NEWER_DATA_MESSAGE,
                    R.drawable.icon_launcher, R.string.ALERT_OK_BUTTON, false);
            showDialog(mDialog);
            if (index == 0) {
                rightChevron.setTextColor(ContextCompat.getColor(getActivity(), R.color.inactive_button_color));
            }
        }
    }

    /**
     * Puts the selection at the given day and loads the older page: when it has not been fetched
     * yet, the screen is blanked and all data is requested; otherwise the presenter pages to it.
     * When the oldest data is already shown, a dialog appears and the left chevron reflects
     * whether this is the registration night.
     */
    private void fetchPreviousGraphData(int day) {
        index = day;
        if (!PatientSummaryManager.isOldestDataShown()) {
            if (!PatientSummaryManager.isDataAvailable()) {
                hideSleepLayouts();
                progressDialog.show();
                sleepFragmentPresenter.fetchAllData();
                rightChevron.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            } else {
                // loadSummaries(1) pages to older data here and loadSummaries(0) to newer data in
                // fetchNextGraphData.
                sleepFragmentPresenter.loadSummaries(1);
            }
        } else {
            mDialog = DialogFactory.createSimpleDialog(getActivity(), -1, R.string.ALERT_NO_OLDER_DATA_MESSAGE,
                    R.drawable.icon_launcher, R.string.ALERT_OK_BUTTON, false);
            showDialog(mDialog);
            // index is used as a position in the current list, so it must be below the list size.
            if (sleepDataArray.get(index).getDate().getMillis() == accountRegistrationDate) {
                leftChevron.setTextColor(ContextCompat.getColor(getActivity(), R.color.inactive_button_color));
            } else {
                leftChevron.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            }
        }
    }

    /**
     * Shows only the graph, circle button and downward triangle of the current metric, then
     * rebuilds the details list for it.
     */
    private void showGraphView() {
        if (CURRENT_GRAPH.equalsIgnoreCase(AHI)) {
            ahiMultiDay.setVisibility(View.VISIBLE);
            therapyMultiDay.setVisibility(View.GONE);
            maskfitMultiDay.setVisibility(View.GONE);
            mAhiCircleImageButton.setVisibility(View.VISIBLE);
            mUsageCircleImageButton.setVisibility(View.INVISIBLE);
            mMaskfitCircleImageButton.setVisibility(View.INVISIBLE);
            mDownTriangleViewAhi.setVisibility(View.VISIBLE);
        } else if (CURRENT_GRAPH.equalsIgnoreCase(USAGE)) {
            // The usage graph is re-fed from the day list its control exposes, and the cached
            // rectangles are refreshed for tap hit-testing.
            refreshGraphCanvasData();
            therapyMultiDay.setVisibility(View.VISIBLE);
            ahiMultiDay.setVisibility(View.GONE);
            maskfitMultiDay.setVisibility(View.GONE);
            therapyMultiDay.setValues(mNightDataListValues);
            mUsageCircleImageButton.setVisibility(View.VISIBLE);
            mAhiCircleImageButton.setVisibility(View.INVISIBLE);
            mMaskfitCircleImageButton.setVisibility(View.INVISIBLE);
            mDownTriangleViewUsage.setVisibility(View.VISIBLE);
        } else if (CURRENT_GRAPH.equalsIgnoreCase(MASKFIT)) {
            maskfitMultiDay.setVisibility(View.VISIBLE);
            therapyMultiDay.setVisibility(View.GONE);
            ahiMultiDay.setVisibility(View.GONE);
            mMaskfitCircleImageButton.setVisibility(View.VISIBLE);
            mAhiCircleImageButton.setVisibility(View.INVISIBLE);
            mUsageCircleImageButton.setVisibility(View.INVISIBLE);
            mDownTriangleViewMaskFit.setVisibility(View.VISIBLE);
        }
        populatePatientDetails(dataSummary, CURRENT_GRAPH);
        showDownwardFacingTriangle();
    }

    /**
     * Cancel from the Bluetooth dialog: marks the transfer cancelled, skips the next prescription
     * push, cancels the client's connection, disconnects the active device if it is connected,
     * then fetches from the server after 500 ms.
     */
    @Override
    public void onCancelPressedCallback() {
        Logger.debug("SleepFragment", "onCancelPressedCallback");
        btTransferCancelled = true;
        mStopPrescriptionDelivery = true;
        if ((mBluetoothClient != null)) {
            mBluetoothClient.cancelConnection();
        }

        // The user is rebuilt here so the address is current even if the active device changed
        // since onStart.
        RespironicsUser respironicsUser = new UserBuilder().build();
        String deviceAddress = respironicsUser.mActiveDevice.btAddress;
        com.philips.prbtlib.BluetoothPeripheral device = null;
        if (StringUtils.isNotBlank(deviceAddress)) {
            device = BluetoothDeviceRegistry.findDevice(deviceAddress);
        }

        if (device != null) {
            if (device.getConnectionState() instanceof ConnectedState) {
                Logger.debug("SM-Detail", "Got the Device disconnected: " + device.disconnect());
            }
        }

        new Handler().postDelayed(this::getDataFromServer, 500);
    }

    /**
     * Shows the wrong-device message with the expected serial number; the null check keeps it to
     * one dialog at a time, and OK clears the reference so a later mismatch can show it again.
     */
    private void showInvalidSerialNumberDialog() {
        View.OnClickListener okUserDeviceClickListener = view -> deviceMatchDialog = null;

        String popupMessage = String.format(getString(R.string.ALERT_WRONG_CPAP_MESSAGE),
                mRespironicsUser.mActiveDevice.mCurrentDevice.pcmSerialNumber);
        if (deviceMatchDialog == null) {
            deviceMatchDialog = DialogFactory.createConfirmDialog(getActivity(), -1, popupMessage, R.drawable.icon_launcher, R.string.ALERT_OK_BUTTON, -1, okUserDeviceClickListener, null, true);
            showDialog(deviceMatchDialog);
        }
    }

    /**
     * Schedules runnableHideBTProgressDialog on the current thread's looper after 3,000 ms.
     */
    private void waitForBluetoothProgressDismiss() {
        Logger.debug("SM-BTooth", "SleepFragment - Inside waitForBluetoothProgressDismiss(), Stop the Bluetooth sync dialog after 3 seconds.");
        new Handler().postDelayed(runnableHideBTProgressDialog, 3000);
    }

    private void requestPermission(final PermissionRequester permissionRequester) {
        Logger.debug("TAG", "requestPermission: ");
        permissionRequester.requestPermission();
    }

    /**
     * Explains a denied permission or disabled location service before asking again: OK re-runs
     * the requester and Cancel gives up on this device's sync through hideConnectionStatusDialog.
     */
    private void showLocationAlert(String permissionRequester, final PermissionRequester permissionRequesterFinal) {
        if (getActivity() == null) {
            return;
        }
        View.OnClickListener okUserDeviceClickListener = view -> requestPermission(permissionRequesterFinal);

        View.OnClickListener cancelDevice = view -> hideConnectionStatusDialog();
        // "LOCATION_ENABLE_REQUEST" picks the enable-location text; any other value gets the
        // permission text.
        String message = permissionRequester.equals("LOCATION_ENABLE_REQUEST") ? getString(R.string.ALERT_LOCATION_SERVICE_ENABLE) : getString(R.string.ALERT_LOCATION_PERMISSION_FIRST_MESSAGE_ANDROID);
        Dialog deviceActivateDialog = DialogFactory.createConfirmDialog(getActivity(), -1, message, R.drawable.icon_launcher, R.string.ALERT_OK_BUTTON, R.string.ALERT_CANCEL_BUTTON, okUserDeviceClickListener, cancelDevice, true);
        deviceActivateDialog.show();
    }

    /**
     * Abandons the current device after the user declines: the Bluetooth dialog closes later, the
     * spinner is forced closed, status 2013 is recorded for the active device, and the chain moves
     * to the secondary device or the server.
     */
    private void hideConnectionStatusDialog() {
        Logger.debug("TAG", "hideConnectionStatusDialog: ");
        waitForBluetoothProgressDismiss();
        closeProgressDialog(true);
        showSyncProgress(SYNC_STARTED, SYNC_CLOSED, 2013);
        syncSecondaryTherapyDataAndGetDataFromServer();
    }

    /**
     * Pushes a prescription to the primary device: only when the primary is configured for
     * Bluetooth, it makes the primary the active device, saves the user, and connects with a
     * callback that registers the device and pushes on connect.
     */
    @SuppressLint("MissingPermission")
    private void startRx() {
        if (mRespironicsUser != null && mRespironicsUser.mDeviceConfigState != null && mRespironicsUser.mDeviceConfigState.getConnectionType() == ConnectionType.BLUETOOTH) {
            RespironicsUser respironicsUser = mRespironicsUser;
            // The assignment changes mRespironicsUser itself, since respironicsUser is the same
            // object, so later status updates count against the primary.
            respironicsUser.mActiveDevice = respironicsUser.mDeviceConfigState;
            mUserBuilder.setUser(respironicsUser);
            // Set before connecting so btListener and the spinner logic treat the following events
            // as part of the push.
            isRXPush = true;
            if (getActivity() != null) {
                com.philips.prbtlib.BluetoothPeripheral device = BluetoothDeviceRegistry.findDevice(mRespironicsUser.mActiveDevice.btAddress);
                DeviceProfile deviceProfile = BluetoothDeviceRegistry.getDeviceProfile(mRespironicsUser.mActiveDevice.mCurrentDevice);

                if (device != null) {
                    Logger.debug("SM-BTooth", "SleepFragment connectWithCPAPDevice:: -> Call for connectDevice()==>" + device);
                    mBluetoothClient.connectDevice(getActivity(), device, deviceProfile, new BluetoothClientCallback() {
                        @Override
                        public void onClientDisconnect(@NonNull com.philips.prbtlib.BluetoothPeripheral device) {
                            Logger.debug("SleepFragment", "onClientDisconnect called to Push Rx");
                        }

                        @Override
                        public void onClientConnect(@NonNull com.philips.prbtlib.BluetoothPeripheral device) {
                            BluetoothDeviceRegistry.registerDevice(mRespironicsUser.mActiveDevice.isPrimary, device);
                            Logger.debug("SleepFragment", "onClientConnect called to Push Rx");
                            PrescriptionPusher.push(mRespironicsUser, getActivity());
                        }

                        @Override
                        public void onClientConnectionFail(com.philips.prbtlib.BluetoothPeripheral device, int errorCode) {
                            Logger.debug("SleepFragment", "onClientConnectionFail called to Push Rx");

                        }
                    });
                }
            }
        }
    }

    /**
     * Consumes the pending data-connection prompt flag at most once, handing the user to the
     * activity so it can show the prompt.
     */
    private void shouldDisplayDataConnectionPrompt() {
        if (AppUtils.dataConnectionPromptPending) {
            AppUtils.dataConnectionPromptPending = false;
            if (getActivity() != null) {
                ((HomePannelActivity) getActivity()).onUserLoaded(respironicsUser);
            }
            Logger.debug("SleepFragment", "onBackPressed: Launch BT prompt");
        }
    }

    /**
     * Sends a valid user with no primary connection type chosen to the data-connection screen;
     * built fresh so a just-accepted consent is reflected.
     */
    private void updateConnectionType() {
        RespironicsUser user = new UserBuilder().build();
        if (getActivity() != null && UserValidator.isValidUser(user) &&
                user.mDeviceConfigState.getConnectionType() == null) {
            ((HomePannelActivity) getActivity()).navigateToDataConnection(user);
        }
    }

    /**
     * True when the current fragment is neither this screen nor a custom dialog;
     * showReConsentMessageDialog returns early in that case.
     */
    private boolean shouldDisplayConsentDialog(Fragment currentFragment) {
        return ((!(currentFragment instanceof SleepFragment)) && (!(currentFragment instanceof CustomDialogFragment)));
    }

    /**
     * Shows the re-consent dialog only over this screen or an existing custom dialog, replacing
     * the latter, and turns the first occurrence of the privacy and terms titles in the text into
     * clickable links.
     */
    private void showReConsentMessageDialog(int updateType) {
        final Fragment currentFragment = FragmentNavigator.getCurrentFragment(getActivity());
        if (shouldDisplayConsentDialog(currentFragment)) {
            return;
        }
        if (currentFragment instanceof CustomDialogFragment) {
            ((CustomDialogFragment) currentFragment).dismiss();
        }
        String displayMessage = AppUtils.getConsentText(getActivity(), updateType);
        String statusMessage = displayMessage;
        SpannableString finalMessage = new SpannableString(statusMessage);

        // The span covers the first match: for "Read the Privacy Notice" with title "Privacy
        // Notice", startPos is 9 and the span runs from 9 to 23.
        String privacyLink = getString(R.string.TITLE_PRIVACY_NOTICE);
        if (statusMessage.contains(privacyLink)) {
            int startPos = statusMessage.indexOf(privacyLink);
            finalMessage.setSpan(linkPrivacy, startPos, startPos + privacyLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        String eulaLink = getString(R.string.TITLE_TERMS_CONDITIONS);
        if (statusMessage.contains(eulaLink)) {
            int startPos = statusMessage.indexOf(eulaLink);
            finalMessage.setSpan(linkEula, startPos, startPos + eulaLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Positive runs reConsentLister and negative runs noReConsentLister; the dialog is added
        // under the "Consent_dialog" tag.
        CustomDialogFragment customDialogFragment = new CustomDialogFragment.Builder().
                setMessage(finalMessage).setPositiveListener(reConsentLister).setNegativeListener(noReConsentLister).build();
        FragmentNavigator.addDialogFragment(getActivity(), R.id.dialog_container, customDialogFragment, "Consent_dialog");
    }

    ClickableSpan linkPrivacy = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            launchPrivacyNotice();
        }
    };

    ClickableSpan linkEula = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            launchLicenseAgreement();
        }
    };

    /**
     * Declining re-consent broadcasts AUTOMATIC_SESSION_EXPIRED on the application context so
     * whoever handles session expiry ends the session.
     */
    final View.OnClickListener noReConsentLister = view -> {
        Logger.debug("SleepFragment", "perform noReConsentLister");
        Intent intent = new Intent();
        intent.setAction("AUTOMATIC_SESSION_EXPIRED");
        LocalBroadcastManager.getInstance(DreamMapperApp.getAppContext()).sendBroadcast(intent);
    };

    final View.OnClickListener reConsentLister = view -> {
        if (view.getId() == R.id.positiveButton) {
            Logger.debug("SleepFragment", "perform yesReConsentLister");
            sleepFragmentPresenter.acceptReConsent();
            // The connection-type check waits 500 ms so the presenter's acceptance call has had a
            // chance to run first.
            new Handler().postDelayed(this::updateConnectionType, 500);

        }
    };

    /**
     * Starts the device sync after DEFAULT_SYNC_DELAY on the main looper; a still-pending earlier
     * request is cancelled, so several quick calls lead to one startSync.
     */
    private void startSyncTaskWithCPAP() {
        syncProgress = 0;
        Logger.debug("SM-BTooth", "SleepFragment startSyncTaskWithCPAP Time:: " + DEFAULT_SYNC_DELAY);
        if (getActivity() == null) {
            return;
        }

        isRXPush = false;
        if (mStartSyncHandler != null && mStartSyncRunnable != null) {
            mStartSyncHandler.removeCallbacks(mStartSyncRunnable);
        } else {
            mStartSyncHandler = new Handler(Looper.getMainLooper());
        }

        mStartSyncRunnable = () -> {
            Logger.debug("SM-BTooth", "SleepFragment startSyncTaskWithCPAP:: -> Call for checkDeviceBluetoothAndSync");
            mIxsaLioController.startSync(getActivity());
        };

        mStartSyncHandler.postDelayed(mStartSyncRunnable, DEFAULT_SYNC_DELAY);
    }

    /**
     * Reverts to the expanded graph without animation, stops listening for Bluetooth broadcasts,
     * dismisses the sync dialog, cancels a pending sync start, disconnects the active device and
     * clears the device registry.
     */
    @Override
    public void onStop() {
        Logger.debug("SM-Detail", String.format("%s onStop()  ", this.getClass().getName()));
        super.onStop();
        expandGraphView(false);
        Logger.debug("SM-BTooth", "unregisterReceiver SleepFragment onStop");
        // onStart registers the receiver only on its valid-user path, while this runs on every
        // stop; the helper logs and ignores an IllegalArgumentException from unregistering.
        unRegisterBroadCastReceivers();
        if ((null != bluetoothProgressDialog) && bluetoothProgressDialog.isVisible()) {
            bluetoothProgressDialog.dismissAllowingStateLoss();
        }

        if ((mStartSyncHandler != null) && (mStartSyncRunnable != null)) {
            Logger.debug("SM-BTooth", "SleepFragment onStop():: -> Removed Sync Handlers");
            mStartSyncHandler.removeCallbacks(mStartSyncRunnable);
            mStartSyncHandler = null;
            mStartSyncRunnable = null;
        }
        releaseConnectedDevice();
        BluetoothDeviceRegistry.clearAll();
    }

    /**
     * Disconnects only when the active device has an address and a connected client exists;
     * scanning is stopped before the device is looked up.
     */
    private void releaseConnectedDevice() {
        Logger.debug("SM-BTooth", "SleepFragment releaseConnectedDevice::");
        UserBuilder builder = new UserBuilder();
        if ((builder.build() != null) && (builder.build().mActiveDevice != null)) {
            String deviceAddress = builder.build().mActiveDevice.btAddress;
            if (StringUtils.isNotBlank(deviceAddress) && BluetoothClient.getConnectedClient() != null) {
                com.philips.prbtlib.PeripheralManager.stopScan();
                com.philips.prbtlib.BluetoothPeripheral device = BluetoothDeviceRegistry.findDevice(deviceAddress);

                if (device != null) {
                    Logger.debug("SM-BTooth", "SleepFragment releaseConnectedDevice:: -> Call for Device Disconnect");
                    device.disconnect();
                }
            }
        }
    }

    private void unRegisterBroadCastReceivers() {
        try {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(btListener);
        } catch (IllegalArgumentException e) {
            Logger.debug("SM-BTooth", "BTListener is already unregistered");
        }
    }

    //BroadCast Listener to get Triggers for Bluetooth Activity.
    private final BroadcastReceiver btListener = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.debug("SM-BTooth", TAG + " BroadcastReceiver:: " + intent.getAction());
            // Maps each sync broadcast to a UI update. Final events record a status through
            // showSyncProgress(SYNC_CLOSED) and then continue with the secondary device or the
            // server; progress events only update the dialog.
            switch (intent.getAction()) {
                // A successful connection clears the serial-mismatch flag so prescriptions are
                // handled again.
                case "ACTION_BT_CONNECTED":
                    btWrongSerialNumber = false;
                    break;
                case "ACTION_PULL_LOG_FAILED":
                    showSyncProgress(SYNC_STARTED, SYNC_CLOSED, R.string.STATUS_PULL_LOG_FAILED_MESSAGE);
                    syncSecondaryTherapyDataAndGetDataFromServer();
                    break;
                case "ACTION_LOG_FAILED_TO_UPLOAD":
                    showSyncProgress(SYNC_STARTED, SYNC_CLOSED, R.string.ALERT_HTTP_GENERIC_ERROR_MESSAGE);
                    syncSecondaryTherapyDataAndGetDataFromServer();
                    break;
                case "ACTION_NO_NEW_DATA":
                    showSyncProgress(SYNC_STARTED, SYNC_CLOSED, R.string.STATUS_BT_TRANSFER_NOT_FRUITFUL);
                    syncSecondaryTherapyDataAndGetDataFromServer();
                    break;
                // Progress starts at 0 and the screen is kept on while data is pulled;
                // ACTION_PULL_COMPLETED turns that off again.
                case "ACTION_PULL_STARTED":
                    syncProgress = 0;
                    showSyncProgress(SYNC_STARTED, SYNC_STARTED, -1);
                    ((HomePannelActivity) getActivity()).keepScreenOn(true);
                    break;
                // Reads the percentage from the PULL_PROGRESS extra; only values above 0 reach the
                // dialog because showSyncProgress ignores 0 in progress mode.
                case "ACTION_PULL_PROGRESS":
                    syncProgress = intent.getExtras().getInt("PULL_PROGRESS");
                    showSyncProgress(syncProgress, SYNC_PROGRESS, R.string.empty_text);
                    break;
                // 100 here is also what onClientDisconnect checks, so a disconnect after
                // completion is not reported as a failure.
                case "ACTION_PULL_COMPLETED":
                    syncProgress = 100;
                    showSyncProgress(syncProgress, SYNC_PROGRESS, R.string.empty_text);
                    ((HomePannelActivity) getActivity()).keepScreenOn(false);
                    break;
                // Prescription push finished: the spinner is forced closed and messages are
                // reloaded.
                case "RX_PUSH_COMPLETED":
                    closeProgressDialog(true);
                    refreshPCMMessages();
                    break;
                // New device data counts as a successful transfer for the active device; the event
                // is tracked with the active device's model name only when the logged flag is set.
                case "NEW_UDF_DATA":
                    isNewBluetoothDataFound = true;
                    showSyncProgress(SYNC_STARTED, SYNC_CLOSED, R.string.STATUS_BT_TRANSFER_FRUITFUL);
                    syncSecondaryTherapyDataAndGetDataFromServer();
                    if (mHasLoggedSleepScreenToApptentive) {
                        AnalyticsEvent analyticsEvent = new AnalyticsEvent();
                        String productModel = mRespironicsUser.mActiveDevice.isPrimary ?
                                mRespironicsUser.mDeviceConfigState.mCurrentDevice.pcmModelName :
                                mRespironicsUser.mSecondaryDeviceConfigState.mCurrentDevice.pcmModelName;
                        analyticsEvent.getParams().put("productModel", productModel);
                        AnalyticsTracker.getInstance().trackEvent(AnalyticsEventType.DM_ANALYTICS_BLUETOOTH_DATA_TRANSFER, analyticsEvent);
                    }
                    break;
                // During a prescription push a failure only closes the spinner; during a data sync
                // it is recorded and the chain continues.
                case "ACTION_BT_FAILED":
                    if (!isRXPush) {
                        showSyncProgress(SYNC_STARTED, SYNC_CLOSED, R.string.ALERT_BT_COMM_ERROR_MESSAGE);
                        syncSecondaryTherapyDataAndGetDataFromServer();
                    } else {
                        closeProgressDialog(true);
                    }
                    break;
                case "ACTION_DEVICE_DISCONNECT":
                    showSyncProgress(SYNC_STARTED, SYNC_CLOSED, R.string.DEVICE_DISCONNECTED);
                    syncSecondaryTherapyDataAndGetDataFromServer();
                    break;
                // No Bluetooth available skips the device and goes straight to the server.
                case "ACTION_BT_NOT_AVAILABLE":
                    getDataFromServer();
                    break;
                // Recorded as a communication error, then the mismatch dialog is shown and
                // prescription pushes are blocked until the next ACTION_BT_CONNECTED.
                case "ACTION_INVALID_SERIAL":
                    showSyncProgress(SYNC_STARTED, SYNC_CLOSED, R.string.ALERT_BT_COMM_ERROR_MESSAGE);
                    syncSecondaryTherapyDataAndGetDataFromServer();
                    showInvalidSerialNumberDialog();
                    btWrongSerialNumber = true;
                    break;
                case "ACTION_BT_HELP_REQUESTED":
                    showBluetoothHelp();
                    break;
                // Upload finished: progress shows 100 with the uploading status, the new-data flag
                // is lowered, and the chain continues.
                case "DATA_UPLOAD":
                    isNewBluetoothDataFound = false;
                    showSyncProgress(100, SYNC_CLOSED, R.string.STATUS_UPLOADING_DATA_TO_SERVER);
                    syncSecondaryTherapyDataAndGetDataFromServer();
                    if (mHasLoggedSleepScreenToApptentive) {
                        AnalyticsEvent analyticsEvent = new AnalyticsEvent();
                        String productModel = mRespironicsUser.mActiveDevice.isPrimary ?
                                mRespironicsUser.mDeviceConfigState.mCurrentDevice.pcmModelName :
                                mRespironicsUser.mSecondaryDeviceConfigState.mCurrentDevice.pcmModelName;
                        analyticsEvent.getParams().put("productModel", productModel);
                        AnalyticsTracker.getInstance().trackEvent(AnalyticsEventType.DM_ANALYTICS_BLUETOOTH_DATA_TRANSFER, analyticsEvent);
                    }
                    break;
                // Both actions lead to a connection attempt with the active device.
                case "ACTION_DEVICE_NOT_PAIRED":
                case "ACTION_CONNECT_TO_BT_DEVICE":
                    Logger.debug("SM-BTooth", TAG + " BroadcastReceiver:: " + intent.getAction() + " -> Call for ConnectWithCPAPDevice");
                    if (getActivity() != null) {
                        connectWithCPAPDevice();
                    }
                    break;
                case "ACTION_DEVICE_ENABLE_LOCATION":
                    showSyncProgress(SYNC_STARTED, SYNC_CLOSED, R.string.ALERT_LOCATION_PERMISSION_FIRST_MESSAGE_ANDROID);
                    break;
                // Lets the activity restore its dialog state after a failed prescription push.
                case "ACTION_RX_PUSH_FAILED":
                    ((HomePannelActivity) getActivity()).resumeDialogState(true);
                    break;
                case "ACTION_RX_PUSH_STARTED":
                    showProgressDialog();
                    break;
            }
        }
    };

    /**
     * Continues a sync chain: if the secondary device sync started, its own final broadcast comes
     * back here later; otherwise data is fetched from the server now.
     */
    private void syncSecondaryTherapyDataAndGetDataFromServer() {
        if (!secondarySyncAfterPrimarySync()) {
            getDataFromServer();
        }
    }

    /**
     * Connects to the active device: skipped during a prescription push, without an activity,
     * without a client, or without a device name. Otherwise a known peripheral is connected
     * directly, or the device name is used to find one.
     */
    @SuppressLint("MissingPermission")
    private void connectWithCPAPDevice() {
        syncProgress = 0;
        btTransferCancelled = false;

        // Skipping still force-closes the spinner when the sleep layouts are visible, so the
        // screen is not left behind a spinner.
        if (isRXPush || getActivity() == null) {
            Logger.debug("SM-BTooth", "SleepFragment connectWithCPAPDevice:: isRXPush: " + isRXPush + "-> Call for skipConnectWithCPAPDevice()");
            skipConnectWithCPAPDevice();
            return;
        }

        mBluetoothClient = BluetoothClient.getInstance(getActivity());
        UserBuilder userBuilder = new UserBuilder();
        RespironicsUser respironicsUser = userBuilder.build();
        String deviceDsn = respironicsUser.mActiveDevice.btDeviceName;
        // An empty device name leaves nothing to connect by, so the attempt is skipped.
        if ((mBluetoothClient == null) || TextUtils.isEmpty(deviceDsn)) {
            Logger.debug("SM-BTooth", "SleepFragment connectWithCPAPDevice:: isRXPush: " + isRXPush + "-> Call for skipConnectWithCPAPDevice()");
            skipConnectWithCPAPDevice();
            return;
        }
        updateBluetoothCallBack.updateProgress(getString(R.string.STATUS_BT_CONNECTING_DEVICE), -1);
        String deviceAddress = respironicsUser.mActiveDevice.btAddress;

        com.philips.prbtlib.BluetoothPeripheral device;
        // Devices with Bluetooth are looked up in the registry; others get a peripheral from the
        // manager by address with argument 3.
        if (respironicsUser.mActiveDevice.mCurrentDevice.pcmHasBluetooth) {
            device = BluetoothDeviceRegistry.findDevice(deviceAddress);
        } else {
            device = com.philips.prbtlib.PeripheralManager.getInstance(getActivity()).getPeripheral(respironicsUser.mActiveDevice.btAddress, 3);
        }
        DeviceProfile deviceProfile = BluetoothDeviceRegistry.getDeviceProfile(respironicsUser.mActiveDevice.mCurrentDevice);

        // Both paths report through mIBluetoothClient, which starts the transfer on connect and
        // records failures.
        if (device != null) {
            Logger.debug("SM-BTooth", "SleepFragment connectWithCPAPDevice:: -> Call for connectDevice()==>" + device);
            mBluetoothClient.connectDevice(getActivity(), device, deviceProfile, mIBluetoothClient);
        } else {
            Logger.debug("SM-BTooth", "SleepFragment connectWithCPAPDevice:: -> Call for connectUsingDsn()==>" + deviceDsn);
            mBluetoothClient.connectUsingDsn(getActivity(), deviceDsn, deviceProfile, mIBluetoothClient);
        }
    }

    /**
     * Ends a connection attempt that will not happen: clears the push flag and closes the spinner
     * only when the details header shows that data is on screen.
     */
    private void skipConnectWithCPAPDevice() {
        isRXPush = false;
        if (detailsSectionHeader.getVisibility() == View.VISIBLE) {
            closeProgressDialog(true);
        }
    }

    //Broadcast call back methods to check valid for primary and secondary devices
    //primary progress dialog and gets message to update UI.
    private void showSyncProgress(int syncProgress, int isDialogCloseRequired, int statusMessage) {
        // Progress mode updates the percentage only for values above 0 and only while the dialog
        // exists.
        if (null != bluetoothProgressDialog && (syncProgress > SYNC_STARTED) && isDialogCloseRequired == SYNC_PROGRESS) {
            updateBluetoothCallBack.updateProgress(getString(R.string.STATUS_BT_TRANSFER_IN_PROGRESS), syncProgress);
        } else if (isDialogCloseRequired == SYNC_CLOSED) {
            // Closed mode records the status for the active device first, so
            // getAppropriateSyncStatusMessage sees both devices when the last one finishes.
            updateSyncStatusMessage(statusMessage);
            // The combined message is shown only after the last Bluetooth device and only while
            // the dialog is resumed; otherwise the status just waits in its field.
            if (canTheBluetoothStatusMessageBeDisplayed() && (bluetoothProgressDialog.isResumed())) {
                int finalSyncStatus = getAppropriateSyncStatusMessage();
                updateBluetoothCallBack.showMessage(getActivity().getResources().getString(finalSyncStatus));
                Logger.debug("SM-Detail", "Updating sync status message" + getActivity().getResources().getString(finalSyncStatus));
            }
        } else if (isDialogCloseRequired == SYNC_STARTED) {
            // Started mode resets the dialog to "in progress" at 0.
            updateBluetoothCallBack.updateProgress(getString(R.string.STATUS_BT_TRANSFER_IN_PROGRESS), SYNC_STARTED);
        }
    }

    //Initiates secondary device sync after primary device sync
    private boolean secondarySyncAfterPrimarySync() {
        // A secondary sync starts only when the primary was the active device and the secondary
        // uses Bluetooth; the dialog is reset to an indeterminate state first.
        if (isPrimaryDeviceSyncDone()) {
            Logger.debug("SM-BTooth", "Primary device sync completed.");

            if (mRespironicsUser.mSecondaryDeviceConfigState.getConnectionType() == ConnectionType.BLUETOOTH) {
                if (bluetoothProgressDialog != null) {
                    bluetoothProgressDialog.resetProgress();
                    bluetoothProgressDialog.setTargetFragment(this, 1);
                    updateBluetoothCallBack.updateProgress(getString(R.string.STATUS_BT_TRANSFER_IN_PROGRESS), -1);
                }

                Logger.debug("SM-BTooth", "Secondary device sync started");
                // Returns true so the caller does not fetch from the server yet; the server fetch
                // follows the secondary's own final event.
                mIxsaLioController.syncSecondary();
                return true;
            }
        }
        return false;
    }

    //Checks for primary device or not
    private boolean isPrimaryDeviceSyncDone() {
        // False when there is no active device or it is the secondary, which ends the sync chain.
        return ((mRespironicsUser.mActiveDevice != null) && (mRespironicsUser.mActiveDevice.isPrimary));
    }

    /**
     * Also re-shows the messaging banner that displayIxsaLioDialog hid.
     */
    private Runnable runnableHideBTProgressDialog = new Runnable() {
        @Override
        public void run() {
            // Runs 3 seconds after waitForBluetoothProgressDismiss and does nothing if the
            // fragment is detached or the dialog is already gone.
            if (getActivity() != null && null != bluetoothProgressDialog && bluetoothProgressDialog.isVisible()) {
                bluetoothProgressDialog.dismissAllowingStateLoss();
                setupMessagingBanner(getView());
            }
        }
    };

    //BLUETOOTH Client Call back to connect with CPAP device
    private BluetoothClientCallback mIBluetoothClient = new BluetoothClientCallback() {

        // Passes the denied permission and its requester on to showLocationAlert so the user can
        // retry or give up.
        @Override
        public void onShouldShowPermissionRationale(String permissionDenied, PermissionRequester permissionRequester) {
            Logger.debug("SM-BTooth", "SleepFragment mIBluetoothClient:: onShouldShowPermissionRationale() Callback");
            SleepFragment.this.showLocationAlert(permissionDenied, permissionRequester);
        }

        @Override
        public void onClientConnect(com.philips.prbtlib.BluetoothPeripheral device) {
            Logger.debug("SM-BTooth", "SleepFragment mIBluetoothClient:: onClientConnect() Callback");
            // A connect that completes after the user cancelled is ignored: the device is not
            // registered and no sync starts.
            if (btTransferCancelled) {
                return;
            }
            // Registers the connected peripheral under the primary or secondary slot so later
            // lookups and releaseConnectedDevice find it.
            BluetoothDeviceRegistry.registerDevice(mRespironicsUser.mActiveDevice.isPrimary, device);
            if ((getActivity() != null) && (null != updateBluetoothCallBack)) {
                // Cancel is disabled on the UI thread because the callback may arrive on another
                // thread and the transfer is about to begin.
                getActivity().runOnUiThread(this::disableCancelOnUi);
            }

            Handler handler = new Handler(Looper.getMainLooper());
            // The transfer starts 3 seconds after connecting, on the main looper.
            handler.postDelayed(this::startDeviceSync, 3000);
        }

        private void disableCancelOnUi() {
            updateBluetoothCallBack.disableCancel();
        }

        // Syncs whichever device is active, so the same callback serves both steps of a two-device
        // chain.
        private void startDeviceSync() {
            if (mRespironicsUser.mActiveDevice.isPrimary) {
                mIxsaLioController.syncPrimary();
            } else {
                mIxsaLioController.syncSecondary();
            }
        }

        @Override
        public void onClientConnectionFail(com.philips.prbtlib.BluetoothPeripheral device, int ErrorCode) {
            Logger.debug("SM-BTooth", "SleepFragment mIBluetoothClient:: onClientConnectionFail() Callback ErrorCode: " + ErrorCode);
            if (getActivity() != null) {
                // The raw error code is recorded as the device status on the UI thread; this is
                // how codes such as 2007 or 3001 reach getAppropriateSyncStatusMessage.
                getActivity().runOnUiThread(() -> showConnectionFailure(ErrorCode));
            }
        }

        // Records the failure for the active device and continues the chain to the secondary or
        // the server.
        private void showConnectionFailure(int ErrorCode) {
            showSyncProgress(SYNC_STARTED, SYNC_CLOSED, ErrorCode);
            syncSecondaryTherapyDataAndGetDataFromServer();
        }

        @Override
        public void onClientDisconnect(com.philips.prbtlib.BluetoothPeripheral device) {
            Logger.debug("SM-BTooth", "SleepFragment mIBluetoothClient:: onClientDisconnect() Callback");
            // A disconnect before progress reaches 100 is reported as ACTION_DEVICE_DISCONNECT,
            // which btListener records as DEVICE_DISCONNECTED.
            if (syncProgress != 100) {
                Intent disconnectIntent = new Intent();
                disconnectIntent.setAction("ACTION_DEVICE_DISCONNECT");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(disconnectIntent);
            }
        }
    };

    //Swipe Listeners for swiping graph and details sections.
    private final SwipeListener swipeDetailsSectionListener = new SwipeListener(getActivity()) {

        // Swiping up on the details section collapses the graph to give the list room.
        @Override
        public void onSwipeUp() {
            collapseGraphView();
        }

        // Swiping down expands the graph only when it is collapsed, since enabled scrolling marks
        // that state.
        @Override
        public void onSwipeDown() {
            if (mDetailsScrollView.isScrollingEnabled()) {
                expandGraphView(true);
            }
        }
    };

    /**
     * Records whether the last swipe on the list was downward; listScrollListener only expands the
     * graph when it was.
     */
    private final SwipeListener listViewSwipeListener = new SwipeListener(getActivity()) {
        @Override
        public void onSwipeUp() {
            scrollListView = false;
        }

        @Override
        public void onSwipeDown() {
            scrollListView = true;
        }

        @Override
        public void onSwipeRight() {
            scrollListView = false;
        }

        @Override
        public void onSwipeLeft() {
            scrollListView = false;
        }
    };

    /**
     * Watches the details list and expands the graph when the list comes to rest at its top after
     * a downward swipe.
     */
    private final AbsListView.OnScrollListener listScrollListener = new AbsListView.OnScrollListener() {
        private int visibleItemCount;
        private int scrollState;
        private int firstVisibleItem;
        private int firstItemIndex;

        // Requires visible rows, an idle list, the first row at position 0, and the downward-swipe
        // flag.
        private void expandIfAtTop() {
            if (visibleItemCount > 0 && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && firstVisibleItem == 0 && firstItemIndex == 0) {
                if (scrollListView) {
                    expandGraphView(true);
                }
            }
        }

        // Stores the scroll position for expandIfAtTop; firstVisibleItem and firstItemIndex hold
        // the same value.
        @Override
        public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalItemCount) {
            firstVisibleItem = firstVisible;
            visibleItemCount = visibleCount;
            firstItemIndex = firstVisible;

        }

        @Override
        public void onScrollStateChanged(AbsListView view, int state) {
            // The swipe listener is attached on the first scroll-state change and then set again
            // on each later change.
            view.setOnTouchListener(listViewSwipeListener);
            scrollState = state;
            expandIfAtTop();
        }
    };

    //Click Listener for expanding and collapsing the graph section.
    private final View.OnClickListener triangleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Toggles the graph: collapsed (scrolling enabled) expands, expanded collapses.
            if (mDetailsScrollView.isScrollingEnabled()) {
                expandGraphView(true);
            } else {
                collapseGraphView();
            }
        }
    };

    private final View.OnClickListener dataClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Selecting a metric tile sets CURRENT_GRAPH, moves the focus colours, triangle and
            // circle button to that tile, and redraws the graph and details; the chevrons page
            // through nights instead.
            if (view == ahi) {
                CURRENT_GRAPH = AHI;
                buttonTriangleAHI.setVisibility(View.VISIBLE);
                mAhiCircleImageButton.setVisibility(View.VISIBLE);
                mUsageCircleImageButton.setVisibility(View.INVISIBLE);
                mMaskfitCircleImageButton.setVisibility(View.INVISIBLE);
                buttonTriangleUsage.setVisibility(View.INVISIBLE);
                buttonTriangleMaskfit.setVisibility(View.INVISIBLE);
                setTextViewColorFocus(mTvAhiCaption);
                setTextViewColorFocus(mTvAhiValue);
                setTextViewColorFocus(mTvAhiUnit);
                setTextViewColorUnFocus(mTvUsageCaption);
                setTextViewColorUnFocus(mTvUsageValue);
                setTextViewColorUnFocus(mTvMaskFitCaption);
                setTextViewColorUnFocus(mTvMaskFitValue);
                setTextViewColorUnFocus(mTvUsageUnit);
                setTextViewColorUnFocus(mTvMaskFitUnit);
                showGraphView();
            } else if (view == usage) {
                CURRENT_GRAPH = USAGE;
                mAhiCircleImageButton.setVisibility(View.INVISIBLE);
                mUsageCircleImageButton.setVisibility(View.VISIBLE);
                mMaskfitCircleImageButton.setVisibility(View.INVISIBLE);
                buttonTriangleAHI.setVisibility(View.INVISIBLE);
                buttonTriangleUsage.setVisibility(View.VISIBLE);
                buttonTriangleMaskfit.setVisibility(View.INVISIBLE);
                setTextViewColorFocus(mTvUsageCaption);
                setTextViewColorFocus(mTvUsageValue);
                setTextViewColorFocus(mTvUsageUnit);
                setTextViewColorUnFocus(mTvAhiUnit);
                setTextViewColorUnFocus(mTvAhiCaption);
                setTextViewColorUnFocus(mTvAhiValue);
                setTextViewColorUnFocus(mTvMaskFitCaption);
                setTextViewColorUnFocus(mTvMaskFitValue);
                setTextViewColorUnFocus(mTvMaskFitUnit);
                showGraphView();
            } else if (view == maskfit) {
                CURRENT_GRAPH = MASKFIT;
                buttonTriangleMaskfit.setVisibility(View.VISIBLE);
                buttonTriangleUsage.setVisibility(View.INVISIBLE);
                buttonTriangleAHI.setVisibility(View.INVISIBLE);
                mAhiCircleImageButton.setVisibility(View.INVISIBLE);
                mUsageCircleImageButton.setVisibility(View.INVISIBLE);
                mMaskfitCircleImageButton.setVisibility(View.VISIBLE);
                setTextViewColorFocus(mTvMaskFitCaption);
                setTextViewColorFocus(mTvMaskFitValue);
                setTextViewColorFocus(mTvMaskFitUnit);
                setTextViewColorUnFocus(mTvAhiCaption);
                setTextViewColorUnFocus(mTvAhiValue);
                setTextViewColorUnFocus(mTvUsageCaption);
                setTextViewColorUnFocus(mTvUsageValue);
                setTextViewColorUnFocus(mTvUsageUnit);
                setTextViewColorUnFocus(mTvAhiUnit);
                showGraphView();
            } else if (view == leftChevron) {
                // Left chevron moves to an older night and right chevron to a newer one.
                showPreviousDaySummary();
            } else if (view == rightChevron) {
                showNextDaySummary();
            }

            // After any tap the current graph's icon is set again without animation: plus when
            // collapsed, minus when expanded.
            if (mDetailsScrollView.isScrollingEnabled()) {
                managePlusMinusIconForTheView(R.drawable.plus, true, false);
            } else {
                managePlusMinusIconForTheView(R.drawable.minus, false, false);
            }
        }
    };

    //Swipe Listeners for swiping graph section.
    private final GraphSwipeListener swipeTouchListener = new GraphSwipeListener(getActivity()) {
        // A tap on the graph selects the night whose bar contains the tap's x position.
        @Override
        public void onGraphTouched(int xPosition) {
            getDaysDataForTheGraph(xPosition);
        }

        @Override
        public void onSwipePrevious() {
            // Marks the swipe so showData can clamp to the registration night, then pages older
            // with the selection kept at the current index.
            isSwipeGraphData = true;
            fetchPreviousGraphData(index);
        }

        // Pages newer with the selection at the current index, and re-activates the left chevron
        // since moving newer leaves an older night behind.
        @Override
        public void onSwipeNext() {
            fetchNextGraphData(index);
            leftChevron.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        }

        // Swiping up on the graph collapses it, as on the details section.
        @Override
        public void onSwipeUp() {
            collapseGraphView();
        }

    };

    /**
     * Hit-tests the tap against the cached bar rectangles; rectangle i is paired with
     * sleepDataArray element i.
     */
    private void getDaysDataForTheGraph(int xPosition) {

        for (int currentIndex = 0; currentIndex < rectArray.size(); currentIndex++) {
            // y is fixed at 0, so a bar matches only if its rectangle spans y 0.
            if (rectArray.get(currentIndex) != null && rectArray.get(currentIndex).contains(xPosition, 0)) {
                // A bar dated before the registration day shows the "no older data" dialog instead
                // of being selected.
                if (sleepDataArray.get(currentIndex).getDate().atStartOfDay().toDateOnly().isBefore(new DayDate(accountRegistrationDate).atStartOfDay().toDateOnly())) {
                    mDialog = DialogFactory.createSimpleDialog(getActivity(), -1, R.string.ALERT_NO_OLDER_DATA_MESSAGE, R.drawable.icon_launcher, R.string.ALERT_OK_BUTTON, false);
                    showDialog(mDialog);
                } else {
                    // Selecting a bar sets both dataSummary and index so the chevron methods
                    // continue from this night.
                    dataSummary = sleepDataArray.get(currentIndex);
                    index = currentIndex;
                    changeDayAndDate(dataSummary.getDate());
                    populateSummaryValues(dataSummary);
                    focusSelectedGraphBar(index);
                    updateChevronStatus(index);
                }
                // Stops at the first matching rectangle; a tap that matches none changes nothing.
                break;
            }
        }
    }

}

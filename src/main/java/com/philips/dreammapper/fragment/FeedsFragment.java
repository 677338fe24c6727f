/*
 * Lists the patient's messages and routes each tap to the screen, web page, external link or
 * device action that its message type calls for. MessageController loads messages and calls back
 * through the FeedsView methods, and markMessageHandled reports handled messages to it.
 * Prescriptions for a Bluetooth device go through PrescriptionPusher, either on a registered
 * connection or after bluetoothCallback reports a new one. Local broadcasts about the push drive
 * the progress dialog and, on completion, drop the pending message and reload the feed; the
 * receiver listens only between onResume and onStop.
 */
package com.philips.dreammapper.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.philips.dreammapper.fragment.coaching.FeedsNavigationWebViewFragment;
import com.philips.dreammapper.fragment.coaching.ModalWebViewFragment;
import com.philips.dreammapper.fragment.dataconnection.BluetoothHelpFragment;
import com.philips.dreammapper.fragment.dataconnection.ModemHelpFragment;
import com.philips.dreammapper.fragment.dataconnection.SDCardHelpFragment;
import com.philips.dreammapper.fragment.fng.FirstNightWebViewFragment;
import com.philips.dreammapper.fragment.settings.SelroFenFragment;
import com.philips.dreammapper.fragmentsupport.AbstractBaseFragment;
import com.philips.dreammapper.fragmentsupport.AbstractBaseListFragment;
import com.philips.dreammapper.models.ConnectionType;
import com.philips.dreammapper.models.MessageType;
import com.philips.dreammapper.models.RespironicsUser;
import com.philips.prbtlib.BluetoothConnection;
import com.philips.sleepmapper.activity.HomePannelActivity;
import com.philips.sleepmapper.root.R;

import java.util.List;

import unnamed.AnalyticsEvent;
import unnamed.AnalyticsTracker;
import unnamed.AppUtils;
import unnamed.BadgeHost;
import unnamed.BluetoothClient;
import unnamed.BluetoothClientCallback;
import unnamed.BluetoothDeviceRegistry;
import unnamed.DeviceProfile;
import unnamed.DialogFactory;
import unnamed.FeedsView;
import unnamed.FragmentNavigator;
import unnamed.Logger;
import unnamed.MessageAdapter;
import unnamed.MessageController;
import unnamed.MessageStore;
import unnamed.NavMessage;
import unnamed.NavigableFragment;
import unnamed.PatientMessage;
import unnamed.PrescriptionPusher;
import unnamed.SdCardUtils;
import unnamed.UrlProvider;
import unnamed.UserBuilder;

/**
 * Shows the patient's message feed.
 */
public class FeedsFragment extends AbstractBaseListFragment implements FeedsView {

    /**
     * Holds the last alert created here; each new alert replaces the reference.
     */
    private Dialog dialog;
    private ListView listView;
    private BadgeHost feedsListener;
    private LayoutInflater inflater;
    /**
     * Holds the messages backing the current adapter. onListItemClick indexes this list by row
     * position, so it must match the adapter set in showFeeds.
     */
    private List<PatientMessage> items;
    private TextView emptyMessageView;
    /**
     * Holds the message whose action is in progress. The push-completed broadcast removes it from
     * MessageStore and marks it handled.
     */
    private PatientMessage pendingMessage;
    private MessageController messageController;
    /**
     * Created on first use in showProgressDialog and reused after that.
     */
    private ProgressDialog progressDialog;
    /**
     * Actions are matched case-insensitively, and any action other than the four below is ignored.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.d("SM-BTooth", "FeedsFragment - onReceive: " + intent.getAction());
            if ("RX_PUSH_COMPLETED".equalsIgnoreCase(intent.getAction())) {
                // pendingMessage is null when no message has been tapped yet; in that case the
                // dialog is only hidden and the feed reloaded.
                if (pendingMessage != null) {
                    MessageStore.removeMessage(pendingMessage.getId());
                    markMessageHandled(false, pendingMessage.getId());
                }
                hideProgressDialog();
                messageController.fetchMessages();
            } else if ("ACTION_DEVICE_NOT_PAIRED".equalsIgnoreCase(intent.getAction())) {
                hideProgressDialog();
            } else if ("ACTION_RX_PUSH_STARTED".equalsIgnoreCase(intent.getAction())) {
                showProgressDialog();
            } else if ("ACTION_RX_PUSH_FAILED".equalsIgnoreCase(intent.getAction())) {
                hideProgressDialog();
                dialog = DialogFactory.createAlertDialog(getActivity(), R.string.ALERT_ERROR_TITLE, R.string.ALERT_PRESCRIPTION_FAIL_MESSAGE,
                        R.drawable.icon_launcher, R.string.ALERT_OK_BUTTON, true);
                // The error alert is shown only while this fragment is the navigator's current
                // fragment. It is also added to the inherited openDialogs list.
                if (isFeedsFragmentActive() && dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    openDialogs.add(dialog);
                    dialog.show();
                }
            }
        }
    };
    /**
     * Used by startRx when no Bluetooth connection is registered for the active device's address.
     */
    private final BluetoothClientCallback bluetoothCallback = new BluetoothClientCallback() {

        @Override
        public void onClientDisconnect(@NonNull BluetoothConnection bluetoothClient) {
            hideProgressDialog();
            Logger.d("FeedsFragment", "FeedFragment mIBluetoothClient:: onClientDisconnect() Callback");
        }

        @Override
        public void onClientConnect(@NonNull BluetoothConnection bluetoothClient) {
            Logger.d("FeedsFragment", "FeedFragment mIBluetoothClient:: onClientConnect() Callback");
            UserBuilder userBuilder = new UserBuilder();
            RespironicsUser currentUser = userBuilder.getCurrentUser();
            // Registers the new connection under the active device's primary flag before pushing
            // the prescription.
            BluetoothDeviceRegistry.register(currentUser.mActiveDevice.isPrimary, bluetoothClient);
            PrescriptionPusher.push(currentUser, getActivity());

        }

        @Override
        public void onClientConnectionFail(BluetoothConnection bluetoothClient, int error) {
            Logger.d("FeedsFragment", "FeedFragment mIBluetoothClient:: onClientConnectionFail() Callback");
            // A failed connection hides the spinner that startRx showed and tells the user the
            // scan timed out.
            hideProgressDialog();
            showBluetoothTimeoutDialog();
        }
    };

    /**
     * Returns false once another fragment has been navigated to, for example after the user leaves
     * the feed while a push is running.
     */
    private boolean isFeedsFragmentActive() {
        return FragmentNavigator.getCurrentFragment(getActivity()) instanceof FeedsFragment;
    }

    /**
     * Dispatches on message type. Troubleshooting, device-settings, external, opt-in, consent and
     * first-night-guide messages are marked handled right after navigation. Motivation,
     * heart-risk, feelings, data-connection-help and modem-help messages are not marked here.
     */
    private void handleMessageClick(PatientMessage patientMessage) {
        if (patientMessage.getType() == MessageType.MOTIVATION) {
            showMotivation();
        } else if (patientMessage.getType() == MessageType.HEART_RISK) {
            showHeartRisk();
        } else if (patientMessage.getType() == MessageType.FEELINGS) {
            showFeelings();
        } else if (patientMessage.getType() == MessageType.DATA_CONNECTION_HELP) {
            showDataConnectionHelp();
        } else if (patientMessage.getType() == MessageType.MODEM_HELP) {
            showModemHelp();
        } else if (patientMessage.getType() == MessageType.TROUBLESHOOTING) {
            showTroubleshooting();
            markMessageHandled(false, patientMessage.getId());
        } else if (patientMessage.getType() == MessageType.THERAPYDEVICESETTINGS) {
            showFragment(new SelroFenFragment());
            markMessageHandled(false, patientMessage.getId());
        } else if (patientMessage.getType() == MessageType.EXTERNALMESSAGE || patientMessage.getType() == MessageType.OPT_IN || patientMessage.getType() == MessageType.GDPR_CONSENT) {
            openExternalMessage(patientMessage);
        } else if (patientMessage.getType() == MessageType.FIRST_NIGHT_GUIDE) {
            showFirstNightGuide();
            markMessageHandled(false, patientMessage.getId());
        } else {
            // Any other type falls back to the fragment its MessageType supplies. When there is
            // none, the message is only marked handled.
            NavigableFragment navigableFragment = patientMessage.getType().getFragment();
            if (navigableFragment != null) {
                navigateToFragment(navigableFragment, patientMessage);
            } else {
                markMessageHandled(false, patientMessage.getId());
            }
        }
    }

    private void showDataConnectionHelp() {
        UserBuilder userBuilder = new UserBuilder();
        RespironicsUser currentUser = userBuilder.getCurrentUser();
        // Uses the primary config state when it is Bluetooth and the secondary one otherwise, so
        // the result is Bluetooth if either device uses it. For example, a non-Bluetooth primary
        // with a Bluetooth secondary still leads to Bluetooth help.
        ConnectionType connectionType = (currentUser.mDeviceConfigState.getConnectionType() == ConnectionType.BLUETOOTH ? currentUser.mDeviceConfigState
                : currentUser.mSecondaryDeviceConfigState).getConnectionType();
        NavMessage navMessage = new NavMessage();
        if (connectionType == ConnectionType.BLUETOOTH) {
            AbstractBaseFragment bluetoothHelpFragment = new BluetoothHelpFragment();
            bluetoothHelpFragment.myMessage = navMessage;
            bluetoothHelpFragment.myStackType = 3;
            showFragment(bluetoothHelpFragment);
        } else if (SdCardUtils.hasSdCardSupport(getContext())) {
            showSdCardHelp();
        } else {
            showFragment(new SelroFenFragment());
        }
    }

    private void showFeelings() {
        Bundle bundle = new Bundle();
        FeedsNavigationWebViewFragment feedsNavigationWebViewFragment = new FeedsNavigationWebViewFragment();
        // The SCREEN argument picks the web view page; motivation, heart risk and feelings each
        // pass a different value.
        bundle.putInt("SCREEN", 3);
        feedsNavigationWebViewFragment.setArguments(bundle);
        showFragment(feedsNavigationWebViewFragment);
    }

    private void showFirstNightGuide() {
        NavMessage navMessage = new NavMessage();
        navMessage.setNavButtonId(1);
        FirstNightWebViewFragment webViewFragment = new FirstNightWebViewFragment();
        webViewFragment.myMessage = navMessage;
        webViewFragment.myStackType = 3;
        webViewFragment.hideNextButton = true;
        ((HomePannelActivity) getActivity()).navigateFragmentTo(1, webViewFragment);
    }

    private void showHeartRisk() {
        Bundle bundle = new Bundle();
        FeedsNavigationWebViewFragment feedsNavigationWebViewFragment = new FeedsNavigationWebViewFragment();
        bundle.putInt("SCREEN", 2);
        feedsNavigationWebViewFragment.setArguments(bundle);
        showFragment(feedsNavigationWebViewFragment);
    }

    private void showModemHelp() {
        AbstractBaseFragment modemHelpFragment = new ModemHelpFragment();
        modemHelpFragment.myMessage = new NavMessage();
        modemHelpFragment.myStackType = 3;
        showFragment(modemHelpFragment);
    }

    private void showMotivation() {
        Bundle bundle = new Bundle();
        FeedsNavigationWebViewFragment feedsNavigationWebViewFragment = new FeedsNavigationWebViewFragment();
        bundle.putInt("SCREEN", 1);
        feedsNavigationWebViewFragment.setArguments(bundle);
        showFragment(feedsNavigationWebViewFragment);
    }

    private void showSdCardHelp() {
        NavMessage navMessage = new NavMessage();
        AbstractBaseFragment SDCardHelpFragment = new SDCardHelpFragment();
        SDCardHelpFragment.myMessage = navMessage;
        SDCardHelpFragment.myStackType = 3;
        showFragment(SDCardHelpFragment);
    }

    private void showTroubleshooting() {
        NavMessage navMessage = new NavMessage();
        navMessage.setNavButtonId(1);
        ModalWebViewFragment webViewFragment = new ModalWebViewFragment();
        webViewFragment.setUrl(UrlProvider.getTroubleshootingUrl());
        webViewFragment.myMessage = navMessage;
        webViewFragment.myStackType = 3;
        ((HomePannelActivity) getActivity()).navigateFragmentTo(1, webViewFragment);
    }

    /**
     * The link opens only when the URL is non-empty, and a missing handler is logged. The message
     * is marked handled in every case, even when nothing opened.
     */
    private void openExternalMessage(PatientMessage patientMessage) {
        try {
            if (!TextUtils.isEmpty(patientMessage.getUrl()))
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(patientMessage.getUrl())));
        } catch (ActivityNotFoundException e) {
            Logger.logException("SM-Detail", e.getMessage(), e);
        }
        markMessageHandled(false, patientMessage.getId());
    }

    private void navigateToFragment(NavigableFragment navigableFragment, PatientMessage patientMessage) {
        // The message is marked only if the fragment reports that it handles this id. keepInList
        // is true only for EMAIL_UPDATED_BY_HCP.
        if (navigableFragment.handlesMessage(patientMessage.getId())) {
            markMessageHandled(patientMessage.getType() == MessageType.EMAIL_UPDATED_BY_HCP, patientMessage.getId());
        }
        NavMessage navMessage = new NavMessage();
        // Swap-type messages use stack type 2 and carry the fragment's nav button id; all others
        // use stack type 3 with a default nav message.
        if (patientMessage.getType().isSwap()) {
            navigableFragment.setStackType(2);
            navMessage.setNavButtonId(navigableFragment.navButtonId());
        } else {
            navigableFragment.setStackType(3);
        }
        navigableFragment.setMessage(navMessage);
        ((HomePannelActivity) getActivity()).navigateFragmentTo(1, (Fragment) navigableFragment);
    }

    /**
     * Makes the primary config state the active device and saves the user before looking up a
     * connection by that device's Bluetooth address.
     */
    private void startRx() {
        UserBuilder userBuilder = new UserBuilder();
        RespironicsUser currentUser = userBuilder.getCurrentUser();
        currentUser.mActiveDevice = currentUser.mDeviceConfigState;
        userBuilder.saveUser(currentUser);
        BluetoothConnection btDevice = BluetoothDeviceRegistry.getClient(currentUser.mActiveDevice.btAddress);
        // With a registered connection, the prescription is pushed at once. Otherwise a progress
        // dialog is shown and the connection attempt reports back through bluetoothCallback.
        if (btDevice != null) {
            PrescriptionPusher.push(currentUser, getActivity());
        } else {
            showProgressDialog();
            DeviceProfile deviceProfile = BluetoothDeviceRegistry.getProfile(currentUser.mActiveDevice.mCurrentDevice);
            String deviceName = currentUser.mActiveDevice.btDeviceName;
            Logger.d("FeedsFragment", "FeedFragment connectWithCPAPDevice:: -> Call for connectDevice()==>" + deviceName);
            BluetoothClient.getInstance(getActivity()).connectDevice(getActivity(), deviceName, deviceProfile, bluetoothCallback);
        }
    }

    @Override
    public void showHttpError(int statusCode) {
        dialog = unexpectedHttpError(statusCode, false, true);
        dialog.show();
    }

    /**
     * keepInList is inverted before it reaches the controller. For example, passing false, as most
     * callers here do, sends true to markMessage.
     */
    public void markMessageHandled(boolean keepInList, String messageId) {
        messageController.markMessage(!keepInList, messageId);
    }

    @Override
    public void showEmptyState() {
        listView.setVisibility(View.INVISIBLE);
        emptyMessageView.setVisibility(View.VISIBLE);
        emptyMessageView.setText(getResources().getString(R.string.SCREEN_FEED_NO_CONTENT));
    }

    @Override
    public void hideProgressDialog() {
        // Does nothing when the fragment is detached, the dialog was never created or it is
        // already dismissed. This lets the broadcast and callback paths call it at any time.
        if (getActivity() != null && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showFeeds(List<PatientMessage> messages) {
        // Each call builds a new adapter and replaces items, so row positions in onListItemClick
        // match this list. An empty list switches to the empty state, and the host badge is
        // refreshed in both cases.
        if (messages.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            emptyMessageView.setVisibility(View.GONE);
            this.items = messages;
            MessageAdapter adapter = new MessageAdapter(messages, inflater, this);

            this.setListAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            showEmptyState();
        }

        feedsListener.refreshBadge();
    }

    public void showBluetoothTimeoutDialog() {
        // Skipped when the fragment is detached, because the dialog needs an activity.
        if (getActivity() != null) {
            dialog = DialogFactory.createAlertDialog(getActivity(), -1, R.string.STATUS_BT_SCAN_TIMEOUT,
                    R.drawable.icon_launcher, R.string.ALERT_OK_BUTTON, true);
            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reloads only when the shared AppUtils flag asks for it; the messaging banner is rebuilt
        // every time.
        if (AppUtils.shouldRefreshFeed) {
            messageController.fetchMessages();
        }
        setupMessagingBanner(getView());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onCreateView, which may call fetchMessages on it.
        messageController = new MessageController(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.inflater = inflater;
        View rootView = inflater.inflate(R.layout.feeds, container, false);
        emptyMessageView = rootView.findViewById(R.id.no_feed_msg);
        listView = rootView.findViewById(android.R.id.list);

        // The host activity must implement BadgeHost; showFeeds calls refreshBadge on it.
        feedsListener = (BadgeHost) getActivity();

        List<PatientMessage> feedItems = MessageStore.getMessages();

        // Cached messages are shown at once. With none cached, both the list and the empty text
        // stay invisible until the controller's fetch calls back.
        if (feedItems != null && feedItems.size() > 0) {
            showFeeds(feedItems);
        } else {
            listView.setVisibility(View.INVISIBLE);
            emptyMessageView.setVisibility(View.INVISIBLE);
            messageController.fetchMessages();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Releases the controller before the fragment is torn down.
        messageController.release();
        super.onDestroy();
    }

    @Override
    public void onListItemClick(@NonNull ListView listView, @NonNull View v, int position, long id) {
        super.onListItemClick(listView, v, position, id);
        final PatientMessage patientMessage = items.get(position);
        // Prescriptions on a Bluetooth primary device are remembered in pendingMessage and pushed
        // through startRx. Other connection types open the settings screen.
        if (patientMessage.getType() == MessageType.PRESCRIPTION) {
            pendingMessage = patientMessage;
            UserBuilder userBuilder = new UserBuilder();
            RespironicsUser currentUser = userBuilder.getCurrentUser();
            if (currentUser.mDeviceConfigState.getConnectionType() == ConnectionType.BLUETOOTH) {
                startRx();
            } else {
                showFragment(new SelroFenFragment());
            }

        } else if (patientMessage.getType() == MessageType.EXTERNALMESSAGE || patientMessage.getType() == MessageType.TROUBLESHOOTING) {
            // External and troubleshooting messages are remembered in pendingMessage before
            // dispatch, the same as prescriptions.
            pendingMessage = patientMessage;
            handleMessageClick(patientMessage);
        } else {
            handleMessageClick(patientMessage);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // The receiver is registered once on each resume, replacing any earlier registration, and
        // unregistered in onStop.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_RX_PUSH_STARTED");
        intentFilter.addAction("RX_PUSH_COMPLETED");
        intentFilter.addAction("ACTION_RX_PUSH_FAILED");
        intentFilter.addAction("ACTION_DEVICE_NOT_PAIRED");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, intentFilter);
        super.onResume();
        setupMessagingBanner(getView());
        // Records a feed-screen analytics event on every resume.
        AnalyticsTracker.getInstance().trackEvent(AnalyticsEvent.DM_ANALYTICS_FEED_SCREEN, null);
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
    }

    @Override
    public void setHasOptionsMenu(boolean hasMenu) {
        // The argument is ignored, and the options menu is always enabled.
        super.setHasOptionsMenu(true);
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        // The argument is ignored, and the menu is always hidden for this fragment.
        super.setMenuVisibility(false);
    }

    @Override
    public void setStackType(int stackType) {
        this.stackType = stackType;
    }

    @Override
    public void showAbsoluteServerDialog() {
        // Shown only while the activity is attached and not finishing; the host must be a
        // HomePannelActivity.
        if (getActivity() != null && !getActivity().isFinishing())
            ((HomePannelActivity) getActivity()).showObsoleteAppDialog();
    }

    @Override
    public void showProgressDialog() {
        // Created once and reused, so repeated starts show the same dialog.
        if (progressDialog == null)
            progressDialog = createProgressDialog(false);
        progressDialog.show();
    }
}

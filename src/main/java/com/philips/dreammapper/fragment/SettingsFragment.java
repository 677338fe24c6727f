/*
 * Shows the settings screen as a sectioned list and routes row taps to sub-screens, the country
 * picker or a logout flow. The toggle state lives in two places: SettingsStore and the local
 * toggleOn field. A password-expiry request sent from onViewCreated sets the stored toggle from
 * the returned duration. onToggleChanged sends a ToggleRequest whose reply arrives in
 * onToggleSession. Each of these results, as well as onStart and onBackPressed, builds a new
 * SettingsListAdapter over the same sections map, so onCreateView must have filled sections and
 * listView first. Logout clears the session, then runs a service task whose handler message
 * returns the user to login.
 */
package com.philips.dreammapper.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.philips.dreammapper.application.DreamMapperApp;
import com.philips.dreammapper.fragment.debug.SelectServerFragment;
import com.philips.dreammapper.fragment.settings.ChangePasswordWebViewFragment;
import com.philips.dreammapper.fragment.settings.ChangePhoneWebViewFragment;
import com.philips.dreammapper.fragment.settings.ContactPreferencesWebViewFragment;
import com.philips.dreammapper.fragment.settings.MaskTypeFragment;
import com.philips.dreammapper.fragment.settings.SelroFenFragment;
import com.philips.dreammapper.fragmentsupport.SettingsMenuFragment;
import com.philips.dreammapper.model.passwordExpiry.GetPasswordExpiration;
import com.philips.sleepmapper.activity.HomePannelActivity;
import com.philips.sleepmapper.activity.SelectCountryActivity;
import com.philips.sleepmapper.root.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import unnamed.Logger;
import unnamed.SettingsListAdapter;
import unnamed.LogoutPayload;
import unnamed.EnvironmentConfig;
import unnamed.SessionUtils;
import unnamed.SettingsStore;
import unnamed.ToggleListener;
import unnamed.PasswordExpiryListener;
import unnamed.PasswordExpiryRequest;
import unnamed.ServiceRequest;
import unnamed.SettingsRefreshListener;
import unnamed.ToggleRequest;
import unnamed.DialogFactory;
import unnamed.ServiceTask;
import unnamed.LogoutRequest;

/**
 * This fragment represents the user settings screen.
 *
 */
@SuppressLint("ClickableViewAccessibility")
public class SettingsFragment extends SettingsMenuFragment implements PasswordExpiryListener, SettingsRefreshListener, ToggleListener {

	private static final String TAG = "SettingsFragment";

	private ListView listView;

	/**
	 * Maps each section title to its row labels. It is built once in onCreateView and shared by
	 * every adapter this fragment creates, and insertion order gives display order.
	 */
	private LinkedHashMap<String, ArrayList<String>> sections;
	private SettingsListAdapter adapter;
	/**
	 * Holds the last value reported by onToggleChanged, kept apart from the stored toggle so that
	 * onToggleSession can write it back and onAccountRefresh can decide whether to query expiry
	 * again.
	 */
	private boolean toggleOn;

	/**
	 * Identifies a row by the text of its first child view, compared case-insensitively with
	 * localized resource labels. Rows are therefore matched by their displayed wording, not by
	 * position.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
			final ViewGroup layout = (ViewGroup) view;
			View v = layout.getChildAt(0);
			// A row with no child view has no label to match, so the tap is ignored.
			if (v == null) {
				return;
			}
			TextView textView = ((TextView) v);
			String code = textView.getText().toString();
			if (code.equalsIgnoreCase(getActivity().getResources().getString(R.string.SCREEN_SETTINGS_CHANGE_PASSWORD))) {
				ChangePasswordWebViewFragment screen = new ChangePasswordWebViewFragment();
				navigateTo(screen);
			}
			if (code.equalsIgnoreCase(getActivity().getResources().getString(R.string.SCREEN_SETTINGS_CHANGE_PHONE))) {
				ChangePhoneWebViewFragment screen = new ChangePhoneWebViewFragment();
				navigateTo(screen);
			}else if (code.equalsIgnoreCase(getActivity().getResources().getString(R.string.SCREEN_SETTINGS_LOGOUT))) {
				showLogoutDialog();
			} else if (code.equalsIgnoreCase(getActivity().getResources().getString(R.string.SCREEN_SETTINGS_PREFERENCES))) {
				ContactPreferencesWebViewFragment screen = new ContactPreferencesWebViewFragment();
				navigateTo(screen);
			} else if (code.equalsIgnoreCase(getActivity().getResources().getString(R.string.screen_setting_server))) {
				SelectServerFragment selectServerFragment = new SelectServerFragment();
				navigateTo(selectServerFragment);
			} else if (code.equalsIgnoreCase(getActivity().getResources().getString(R.string.SCREEN_SETTINGS_MASK))) {
				MaskTypeFragment screen = new MaskTypeFragment();
				navigateTo(screen);
			} else if (code.equalsIgnoreCase(getActivity().getResources().getString(R.string.SCREEN_SETTINGS_THERAPY_DEVICE))) {
				SelroFenFragment screen = new SelroFenFragment();
				navigateTo(screen);
			} else if (code.equalsIgnoreCase(getActivity().getResources().getString(R.string.SCREEN_SETTINGS_COUNTRY))) {
				Intent intent = new Intent(getActivity(), SelectCountryActivity.class);
				intent.putExtra("NAVIGATION_FROM_SETTINGS_SCREEN", true);
				startActivity(intent);
			}
		}
	};

	/**
	 * Receives the message posted by the logout ServiceTask and, whatever its content, sends the
	 * host activity back to login. Because it is built with the no-argument constructor, it uses
	 * the looper of the thread that constructs the fragment.
	 */
	@SuppressLint("HandlerLeak")
	private final Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			super.handleMessage(message);

			// The activity is null when the fragment was detached before logout finished, and the
			// cast expects the host to be a HomePannelActivity.
			if (getActivity() != null) {
				((HomePannelActivity) getActivity()).returnToLogin();
			}
		}
	};



	/**
	 * The answer arrives later in onPasswordExpiryLoaded, because this fragment is passed as the
	 * listener.
	 */
	private void requestPasswordExpiry() {
		Logger.d(TAG, "getPasswordExpiryInfo() called");
		new PasswordExpiryRequest().request(this);
	}

	/**
	 * Production builds use their own account-row array, and every other environment uses
	 * setting_account_lists. Copying into an ArrayList gives a resizable list rather than the
	 * fixed-size Arrays.asList view.
	 */
	private ArrayList<String> buildAccountList() {
		if (EnvironmentConfig.INSTANCE.isProduction())
			return new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.setting_prod_account_lists)));

		return new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.setting_account_lists)));
	}

	private void showLogoutDialog() {
		// Only the confirm button gets a listener. The session is cleared locally before the
		// logout request is sent, so the local sign-out does not wait on the network result.
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SessionUtils.clearSession();
				ServiceRequest serviceRequest = new LogoutRequest();
				serviceRequest.action = LogoutRequest.Action.LOGOUT;
				serviceRequest.payload = new LogoutPayload();
				// Passing messageHandler ties completion of the logout task to the return-to-login
				// step above.
				ServiceTask serviceTask = new ServiceTask(true, getActivity(), messageHandler, null);
				serviceTask.execute(serviceRequest);
			}
		};

		DialogFactory.createAlertDialog(getActivity(), -1,
		                                R.string.ALERT_LOGOUT_MESSAGE,
		                                R.drawable.icon_launcher, R.string.ALERT_YES_BUTTON,
		                                R.string.ALERT_NO_BUTTON, listener, false).show();
	}

	/**
	 * Treats null the same as an empty map, so callers can guard against running before
	 * onCreateView has built sections.
	 */
	private boolean isEmptySections(LinkedHashMap<String, ArrayList<String>> sections) {
		if (sections == null || sections.isEmpty()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Queries password expiry again only when the user's last toggle choice was on and the
	 * fragment is still attached.
	 */
	@Override
	public void onAccountRefresh() {
		if (toggleOn && getActivity() != null) {
			requestPasswordExpiry();
		}
	}

	/**
	 * Rebuilds the list only while sections exist and the stored toggle is off. When the stored
	 * toggle is on, the call does nothing.
	 */
	@Override
	public void refreshSettingsList() {
		if (getActivity() != null && !getActivity().isFinishing() && !isEmptySections(sections) && !SettingsStore.getInstance().isToggleOn()) {
			SettingsStore.getInstance().setToggleOn(false);
			adapter = new SettingsListAdapter(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, sections);
			adapter.setListener(this);
			listView.setAdapter(adapter);
		}
	}

	/**
	 * Receives the reply to the ToggleRequest sent from onToggleChanged.
	 */
	@Override
	public void onToggleSession(int responseCode) {
		if (getActivity() != null && !getActivity().isFinishing()) {
			// Each response sets the stored toggle to the latest user choice, whatever responseCode holds.
			SettingsStore.getInstance().setToggleOn(toggleOn);
			adapter = new SettingsListAdapter(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, sections);
			adapter.setListener(this);
			listView.setAdapter(adapter);
		}
	}

	/**
	 * Handles the result of requestPasswordExpiry, where handleSessionExpiry decides first. An
	 * expired session is announced with a local broadcast on the application context. Otherwise a
	 * positive duration turns the stored toggle on: for example, 30 gives on, while 0 or less
	 * gives off. A null result leaves the list untouched.
	 */
	@Override
	public void onPasswordExpiryLoaded(GetPasswordExpiration passwordExpiration) {
		if (getActivity() != null && !getActivity().isFinishing()) {
			boolean sessionExpired = SettingsStore.getInstance().handleSessionExpiry(passwordExpiration);

			if (sessionExpired) {
				Intent intent = new Intent();
				intent.setAction("AUTOMATIC_SESSION_EXPIRED");
				LocalBroadcastManager.getInstance(DreamMapperApp.getAppContext()).sendBroadcast(intent);
			} else {
				if (passwordExpiration != null) {
					Logger.d(TAG, "onSuccessGetPasswordExpiry()   passwordExpiration =  " + passwordExpiration.getPasswordExpirationDuration());
					SettingsStore.getInstance().setToggleOn(passwordExpiration.getPasswordExpirationDuration() > 0);
					adapter = new SettingsListAdapter(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, sections);
					adapter.setListener(this);
					listView.setAdapter(adapter);
				}
			}

		}
	}

	/**
	 * Returning to this screen redraws the messaging banner and rebuilds the adapter, provided
	 * sections were already built.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();

		Logger.d(TAG, "onBackPressed");

		setupMessagingBanner(getView());

		if (getActivity() != null && !isEmptySections(sections)) {
			adapter = new SettingsListAdapter(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, sections);
			adapter.setListener(this);
			listView.setAdapter(adapter);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	@SuppressLint("InflateParams")
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// The LinkedHashMap keeps the account section (titles[0]) ahead of the equipment section
		// (titles[1]), so setting_lists must hold at least two titles.
		sections = new LinkedHashMap<String, ArrayList<String>>();

		String[] titles = getResources().getStringArray(R.array.setting_lists);
		ArrayList<String> accountList = buildAccountList();
		sections.put(titles[0],	accountList);
		sections.put(titles[1], new ArrayList<String>(Arrays.asList(getResources()
		                             .getStringArray(R.array.setting_equiment_lists))));

		// assign the views
		View rootView = inflater.inflate(R.layout.settings_fragment, null);
		listView = (ListView) rootView.findViewById(android.R.id.list);
		listView.setOnItemClickListener(itemClickListener);

		return rootView;
	}

	/**
	 * Runs after onCreateView, so sections and listView are already set. The adapter is rebuilt on
	 * every start without the empty-sections check used elsewhere.
	 */
	@Override
	public void onStart() {
		super.onStart();

		setupMessagingBanner(getView());

		adapter = new SettingsListAdapter(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, sections);
		adapter.setListener(this);
		listView.setAdapter(adapter);
	}

	/**
	 * Sends a fresh expiry query each time the view is created, and its result later drives the
	 * toggle state.
	 */
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		requestPasswordExpiry();
	}

	@Override
	public void setStackType(int type) {
		this.myStackType = type;
	}

	/**
	 * Always records the choice locally, but sends a ToggleRequest only when it differs from the
	 * stored value, so repeated callbacks with an unchanged state send nothing. The store is
	 * updated right after sending, before onToggleSession replies.
	 */
	@Override
	public void onToggleChanged(boolean checked) {
		Logger.d(TAG, "onChangeToggleButton() called with: isChecked = [" + checked + "]");

		toggleOn = checked;
		if (SettingsStore.getInstance().isToggleOn() != checked) {
			Logger.d(TAG, "onChangeToggleButton() called with: isChecked = [" + checked + "]");
			new ToggleRequest().send(this, checked);
			SettingsStore.getInstance().setToggleOn(checked);
		}
	}
}

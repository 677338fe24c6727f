/*
 * Drives the launch screen. On creation it fills region, country, language and server in AppConfig
 * from BluetoothAdapterState when there is no connection, then runs a StartupTask whose result
 * arrives in resultHandler. The handler opens country selection when there is no Bluetooth
 * adapter, opens login when no user is logged in, fetches device info on proceed, or shows an
 * error dialog on halt. A successful device-info callback opens the home panel and a failed one
 * shows the same error dialog, whose Retry button restarts the whole sequence.
 */
package com.philips.sleepmapper.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.philips.dreammapper.device.DeviceInfoListener;
import com.philips.dreammapper.device.DeviceInfoManager;
import com.philips.dreammapper.models.RespironicsUser;
import com.philips.sleepmapper.root.R;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.BluetoothAdapterState;
import unnamed.DialogFactory;
import unnamed.NetworkUtils;
import unnamed.StartupParams;
import unnamed.StartupResult;
import unnamed.StartupCheck;
import unnamed.StartupCheck.Outcome;
import unnamed.StartupTask;
import unnamed.UrlProvider;

public class SplashScreenActivity extends AbstractActivity implements DeviceInfoListener{

	/**
	 * Holds the last dialog built by showErrorDialog; each new call replaces it, and onPause,
	 * onResume and onDestroy act on it.
	 */
	private Dialog alertDialog;
	/**
	 * Set only in onPause when a dialog was showing, and reset at the end of every onResume.
	 */
	private boolean reshowDialogOnResume;

	@SuppressLint("HandlerLeak")
	@NonNull
	private Handler resultHandler = new Handler() {

		@Override
		public void handleMessage(@NonNull final Message msg) {
			super.handleMessage(msg);

			final BluetoothAdapterState bluetoothAdapterState = new BluetoothAdapterState(getApplicationContext());
			// With no adapter the startup result is ignored and the user is sent to pick a
			// country.
			if (bluetoothAdapterState.getAdapter() == null)
				startActivityDelayed(SelectCountryActivity.class);
			else {
				final StartupResult result = (StartupResult) msg.obj;

				// Outcomes not listed here leave the splash screen as it is.
				switch ((Outcome) result.code) {
					case Proceed:
						fetchDeviceInfo();
						break;

					case NoLoggedInUser:
						startActivityDelayed(LoginActivity.class);
						break;

					case Halt: showErrorDialog(SplashScreenActivity.this); break;
				}
			}
		}
	};

	/**
	 * Posts the switch 100 ms later on a Handler created on the calling thread, so the next screen
	 * opens and this one finishes after the current message is handled.
	 */
	private void startActivityDelayed(final Class<? extends Activity> cls) {
		final SplashScreenActivity self = this;
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				self.startActivityAndFinish(cls);
			}
		}, 100);
	}

	private void initConfig() {
		// When connected, AppConfig is left unchanged before the task runs.
		if (!AppConfig.connectivity.isConnected()) {
			final BluetoothAdapterState bluetoothAdapterState = new BluetoothAdapterState(getApplicationContext());

			AppConfig.regionCode = bluetoothAdapterState.getRegionCode();
			AppConfig.countryCode = bluetoothAdapterState.getCountryCode();
			AppConfig.language = bluetoothAdapterState.getLanguage();
			AppConfig.serverName = bluetoothAdapterState.getServerName();
		}

		runStartupTask();
	}

	private void fetchDeviceInfo()
	{
		// Clears the initialized flag before every request; the result returns through
		// onDeviceInfoSuccess or onDeviceInfofailuer.
		RespironicsUser.setDeviceInfoInitialized(false);
		DeviceInfoManager deviceInfoManager = new DeviceInfoManager();
		deviceInfoManager.getDeviceInfo(this);
	}

	private void onRetryClicked(final View v) {
		initConfig();
	}

	private void onSettingsClicked(final View v) {
		startActivityDelayed(SelectServerActivity.class);
	}

	/**
	 * Ends the whole process with status 0, not just this activity.
	 */
	private static void onExitClicked(final View v) {
		System.exit(0);
	}

	/**
	 * Finishing here removes the splash screen from the back stack, so Back from the next screen
	 * does not return to it.
	 */
	private void startActivityAndFinish(final Class cls) {
		startActivity(new Intent(getApplicationContext(), cls));
		finish();
	}

	private void runStartupTask() {
		final StartupParams params = new StartupParams();

		params.checker = new StartupCheck(getApplicationContext());
		// Passing resultHandler is what routes the task's result into handleMessage above.
		new StartupTask(false, getApplicationContext(), resultHandler, null).execute(params);
	}

	private void showErrorDialog(final Context context) {
		final SplashScreenActivity self = this;
		final View.OnClickListener onRetry = new View.OnClickListener() {
			@Override
			public void onClick(final View v) { self.onRetryClicked(v); }
		};
		final View.OnClickListener onSettings = new View.OnClickListener() {
			@Override
			public void onClick(final View v) { self.onSettingsClicked(v); }
		};
		final View.OnClickListener onExit = new View.OnClickListener() {
			@Override
			public void onClick(final View v) { onExitClicked(v); }
		};


		// When the context is not a live Activity no dialog is built and alertDialog keeps its
		// previous value.
		if (context != null && context instanceof Activity)
		{
			final Activity activity = (Activity)context;
			if (!activity.isDestroyed() && !activity.isFinishing())
			{
				// Online here means startup still failed, so a generic HTTP error is shown with
				// Retry and an OK button that exits.
				if (NetworkUtils.isOnline(context))
				{
					alertDialog = DialogFactory.create(
							context, R.string.ALERT_ERROR_TITLE, R.string.ALERT_HTTP_GENERIC_ERROR_MESSAGE,
							R.drawable.icon_launcher, R.string.ALERT_RETRY_BUTTON,
							R.string.ALERT_OK_BUTTON, onRetry, onExit, false);
					alertDialog.show();
				}
				else
				{
					// With no connection the second button opens SelectServerActivity instead of
					// exiting.
					if (!AppConfig.connectivity.isConnected())
						alertDialog = DialogFactory.create(
								context, R.string.ALERT_ERROR_TITLE, R.string.ALERT_CHECK_INTERNET_MESSAGE,
								R.drawable.icon_launcher, R.string.ALERT_RETRY_BUTTON,
								R.string.SCREEN_SETTINGS_TITLE, onRetry, onSettings, false);
					else
						alertDialog = DialogFactory.create(
								context, R.string.ALERT_ERROR_TITLE, R.string.ALERT_CHECK_INTERNET_MESSAGE,
								R.drawable.icon_launcher, R.string.ALERT_RETRY_BUTTON,
								R.string.ALERT_OK_BUTTON, onRetry, onExit, false);
					alertDialog.show();
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}


	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		// When launched on top of an existing task the activity closes at once and no startup work
		// runs.
		if (!isTaskRoot())
			finish();
		else {
			setContentView(R.layout.splash_screen);

			UrlProvider.init(getApplicationContext());

            AppUtils.configureActivity(this);

          	initConfig();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

        if (alertDialog != null && alertDialog.isShowing()) {
			alertDialog.dismiss();
			alertDialog.cancel();
			// Nulling the field drops the reference to the dismissed dialog.
			alertDialog = null;
		}

		getLoaderManager().destroyLoader(2);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The dialog is hidden on pause and shown again on resume.
		if (alertDialog != null && alertDialog.isShowing()) {
			alertDialog.dismiss();
			alertDialog.cancel();
			// The dialog stays in the field so onResume can show the same instance again.
			reshowDialogOnResume = true;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A dialog is not reshown while the activity is finishing.
		if (reshowDialogOnResume && alertDialog != null && !isFinishing()) {
			alertDialog.show();
		}
		reshowDialogOnResume = false;
	}

	@Override
	public void onDeviceInfoSuccess() {
		// The home panel opens only after device info has loaded.
		startActivityDelayed(HomePannelActivity.class);
	}

	@Override
	public void onDeviceInfofailuer(int error) {
		showErrorDialog(this);

	}

}

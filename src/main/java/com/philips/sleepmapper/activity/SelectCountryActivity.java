/*
 * Lets the user pick a country from a list and stores the choice. When opened from settings, the
 * list is fetched through CountryFetcher and the choice is saved through CountrySaver; their
 * callbacks close the progress dialogs and report errors. Otherwise a locally parsed list is
 * shown, and the code is written to BluetoothAdapterState before moving on to the home, login or
 * server screen. The save button becomes active only after a row is tapped.
 */
package com.philips.sleepmapper.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.philips.dreammapper.models.RespironicsUser;
import com.philips.sleepmapper.root.R;

import java.util.List;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.BluetoothAdapterState;
import unnamed.CountryAdapter;
import unnamed.CountryCallback;
import unnamed.CountryFetcher;
import unnamed.CountryParser;
import unnamed.Country;
import unnamed.CountrySaver;
import unnamed.DialogFactory;
import unnamed.Logger;
import unnamed.MenuRefresher;
import unnamed.SaveCallback;
import unnamed.UserBuilder;

public class SelectCountryActivity extends AbstractActivity implements CountryCallback, SaveCallback {
    
    private ListView countryList;
    private TextView saveButton;
    private ProgressDialog savingDialog;
    
    /**
     * Created on first use by showLoading and reused afterwards; it stays null when the list is
     * built locally.
     */
    @Nullable
    ProgressDialog loadingDialog = null;
    /**
     * Holds the latest error dialog so onPause can dismiss it; each new error replaces the
     * reference.
     */
    private @Nullable
    Dialog errorDialog = null;
    
    /**
     * True only when the extras carry NAVIGATION_FROM_SETTINGS_SCREEN as true; missing extras
     * count as false. It decides both how countries load and how the choice is saved.
     */
    private boolean fromSettings;
    /**
     * Null until a row is tapped. The save listener is attached only in the item click handler, so
     * a save always follows a tap.
     */
    private String selectedCountryCode;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getIntent().getExtras();
        fromSettings = data != null && data.getBoolean("NAVIGATION_FROM_SETTINGS_SCREEN");
        setContentView(R.layout.country_selection);
        countryList = findViewById(R.id.country_list);
        // Item taps use saveButton, which setupTitleBar assigns; both calls run here before the
        // user can tap a row.
        loadCountries(fromSettings);
        setupTitleBar();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // Any open error dialog is closed whenever the activity pauses.
        dismissErrorDialog();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        AppUtils.onActivityResumed(this);
    }
    
    private void loadCountries(boolean isFromSettingsScreen) {
        // The settings path is asynchronous and completes in onCountriesLoaded or
        // onCountriesLoadFailed. The other path builds the list synchronously from CountryParser.
        if (isFromSettingsScreen) {
            showLoading();
            new CountryFetcher().fetchCountries(this);
        } else {
            final List<Country> countryList = CountryParser.getAllCountries(this);
            populateCountries(countryList);
        }
    }
    
    private void populateCountries(final List<Country> countries) {
        final BaseAdapter adapter = new CountryAdapter(countries, getLayoutInflater());
        countryList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The item listener is attached after the new adapter, so taps index into the list
        // currently shown.
        countryList.setOnItemClickListener(itemClickListener);
    }

    private final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Country country = (Country) countryList.getItemAtPosition(position);
            selectedCountryCode = country.getCode();
            // White text marks the button as enabled; setupTitleBar starts it light gray with no
            // click listener.
            saveButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            saveButton.setOnClickListener(saveClickListener);
        }
    };

    private void setupTitleBar() {
        saveButton = findViewById(R.id.title_button);
        saveButton.setVisibility(View.VISIBLE);
        AppUtils.limitText(saveButton, 30);
        findViewById(R.id.vertical_seperator).setVisibility(View.VISIBLE);
        saveButton.setText(getResources().getString(R.string.SCREEEN_GENERIC_SAVE_BUTTON));
        saveButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.light_gray));

        TextView titleTextView = findViewById(R.id.generic_titlebar_text);
        titleTextView.setText(getResources().getString(R.string.SCREEN_COUNTRY_TITLE));
    }

    private final View.OnClickListener saveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // From settings, the choice goes to CountrySaver and the screen closes only in
            // onCountrySaved. Otherwise the code is stored locally and the next screen is chosen
            // right away.
            if (fromSettings) {
                showSaving();
                new CountrySaver().saveCountry(selectedCountryCode, SelectCountryActivity.this);
            } else {
                BluetoothAdapterState bluetoothAdapterState = new BluetoothAdapterState(getApplicationContext());
                bluetoothAdapterState.setCountryCode(selectedCountryCode);
                bluetoothAdapterState.save();
                Logger.d("SM-Detail", "Selected country code: " + selectedCountryCode);

                RespironicsUser user = new UserBuilder().getUser();
                // The next screen is home for a logged-in user, login in production, and server
                // selection in any other environment.
                if (user != null && user.loggedIn) {
                    Logger.d("SM-Detail", "User is already logged in so navigating to sleep screen.");
                    startActivity(new Intent(getApplicationContext(), HomePannelActivity.class));
                } else if (AppConfig.environment.isProduction()) {
                    Logger.d("SM-Detail", "User installed application for first time for production build then  navigating to Login screen.");
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    Logger.d("SM-Detail", "User installed application for first time for development build then  navigating to Server screen.");
                    startActivity(new Intent(getApplicationContext(), SelectServerActivity.class));
                }
                // Finishing removes the country screen, so going back from the next screen does
                // not return here.
                finish();
            }
        }
    };

    /**
     * The loading dialog is not cancelable, so it stays until one of the load callbacks dismisses
     * it.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = getProgressDialog(false);
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void showSaving() {
        if (savingDialog == null) {
            // Uses the active transparent style and ignores outside touches. Cancelability is left
            // at the dialog default, unlike the non-cancelable loading dialog.
            savingDialog = new ProgressDialog(this, R.style.TransparentDialog_active);
            savingDialog.setCanceledOnTouchOutside(false);
        }
        savingDialog.show();
    }

    public void dismissSaving() {
        if (savingDialog != null) {
            savingDialog.dismiss();
        }
    }

    private void dismissErrorDialog() {
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
    }

    @Override
    public void onCountriesLoaded(@NonNull List<String> codes) {
        dismissLoading();
        populateCountries(CountryParser.getCountries(this, codes));
    }

    @Override
    public void onCountriesLoadFailed(int errorCode) {
        dismissLoading();
        handleError(errorCode);
    }

    @Override
    public void onCountrySaved() {
        dismissSaving();
        // The saved code is copied into AppUtils.countryCode and the menu is refreshed before this
        // screen finishes.
        AppUtils.countryCode = selectedCountryCode;
        MenuRefresher.refresh();
        Logger.d("SM-Detail", "Selected country code saved in patient country lived in: " + selectedCountryCode);
        finish();
    }

    @Override
    public void onCountrySaveFailed(int errorCode) {
        dismissSaving();
        handleError(errorCode);
    }

    private void handleError(int errorCode) {
        // HTTP 410 (Gone) is treated as an obsolete app, and dismissing that dialog exits the
        // process. Any other code gets the error dialog.
        if (errorCode == 410) {
            showObsoleteDialog();
        } else {
            showErrorDialog(errorCode);
        }
    }

    public void showErrorDialog(int httpErrorCode) {
        errorDialog = createErrorDialog(httpErrorCode, true, true);
    }

    protected Dialog createErrorDialog(int errorCode, boolean show, boolean cancelable) {
        final Dialog dialog;
        // 408 (request timeout) and 0 get the plain generic message. Other codes, for example 500,
        // are formatted into the same message string and shown with the launcher icon.
        if (errorCode == 408 || errorCode == 0) {
            dialog = DialogFactory.createAlertDialog(this, R.string.ALERT_ERROR_TITLE,
                    R.string.ALERT_HTTP_GENERIC_ERROR_MESSAGE, R.string.ALERT_OK_BUTTON);
        } else {
            dialog = DialogFactory.createCustomAlertDialog(this,
                    R.string.ALERT_ERROR_TITLE, String.format(getString(R.string.ALERT_HTTP_GENERIC_ERROR_MESSAGE), errorCode),
                    R.drawable.icon_launcher, R.string.ALERT_OK_BUTTON, -1, null, null, true);
        }

        if (dialog != null && show) {
            dialog.show();
        }
        return dialog;
    }

    public void showObsoleteDialog() {
        final Dialog dialog = DialogFactory.createAlertDialog(this,
                R.string.ALERT_ERROR_TITLE, R.string.ALERT_APP_OBSOLETE_MESSAGE, R.string.ALERT_OK_BUTTON);
        dialog.setOnDismissListener(dialog1 -> SelectCountryActivity.exitApp(dialog1));
        dialog.show();
    }

    private static void exitApp(DialogInterface dialog) {
        // Ends the whole process with status 0 once the obsolete dialog is dismissed.
        System.exit(0);
    }
}

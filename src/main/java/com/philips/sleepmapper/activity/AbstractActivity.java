/*
 * Base activity that initializes the SdkManager singleton with the application context on every
 * onCreate. It also gives subclasses a progress dialog factory that uses the transparent dialog
 * style.
 */
package com.philips.sleepmapper.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.philips.sleepmapper.root.R;

import unnamed.SdkManager;

public abstract class AbstractActivity extends AppCompatActivity {

    private void initSdk(Context context) {
        SdkManager.getInstance().init(context);
    }

    /**
     * Each call builds a new dialog; callers keep and reuse it themselves, as
     * SelectCountryActivity does for its loading dialog.
     */
    protected ProgressDialog getProgressDialog(boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(this, R.style.TransparentDialog);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSdk(getApplicationContext());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}

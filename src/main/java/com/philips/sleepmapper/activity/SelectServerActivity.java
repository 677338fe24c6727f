/*
 * Shows the server selection fragment, tagged with fragment id 6, in a single content frame. The
 * session is reset each time the activity starts. goToSplash replaces this screen with the splash
 * screen.
 */
package com.philips.sleepmapper.activity;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.philips.dreammapper.fragment.debug.SelectServerFragment;
import com.philips.sleepmapper.root.R;

import unnamed.BaseActivity;
import unnamed.FragmentNavigator;
import unnamed.NavMessage;

public class SelectServerActivity extends BaseActivity {

    private void setupFragment() {
        final NavMessage gotoFragMsg = new NavMessage();
        gotoFragMsg.setFragmentId(6);

        final SelectServerFragment serverFragment = new SelectServerFragment();
        serverFragment.myMessage = gotoFragMsg;
        FragmentNavigator.showFragment(this, R.id.content_frame, serverFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_server_selection);
        // The window gets no background drawable and a 32-bit RGBA_8888 pixel format before the
        // fragment is shown.
        getWindow().setBackgroundDrawable(null);
        getWindow().setFormat(PixelFormat.RGBA_8888);
        setupFragment();
    }

    public void goToSplash(){
        // go on to the splash screen
        Intent nextScreen = new Intent(getApplicationContext(), SplashScreenActivity.class);
        startActivity(nextScreen);
        // Finishing drops this screen, so going back from the splash screen does not return to
        // server selection.
        finish();    }

    @Override
    public void navigateFragmentTo(int fragmentID, Fragment fragment) {
        // Navigation here always goes through showFragment into the content frame, not through
        // navigateTo with an id as in the other activities.
        FragmentNavigator.showFragment(this, R.id.content_frame, fragment);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        // The session is reset before the base onStart runs, every time the activity becomes
        // visible.
        BaseActivity.resetSession(getApplicationContext());
        super.onStart();
    }

    @Override
    public void setupAppTitle(boolean sendMailIcon) {
    }
}

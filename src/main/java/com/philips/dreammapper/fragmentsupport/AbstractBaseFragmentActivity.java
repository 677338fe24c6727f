/*
 * Base activity for full-screen, untitled screens that feeds the shared application context to
 * Utility, starts and pauses Adobe lifecycle data collection with the activity, and ends the
 * Flurry session on stop unless analytics are disabled. It also builds progress dialogs in a few
 * styles and maps the LOADING dialog id to the waiting dialog.
 */
package com.philips.dreammapper.fragmentsupport;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;

import com.adobe.mobile.Config;
import com.flurry.android.FlurryAgent;
import com.philips.sleepmapper.root.R;

import unnamed.AppFlags;
import unnamed.Utility;

public abstract class AbstractBaseFragmentActivity extends FragmentActivity implements WaitingDialogProvider {

	/**
	 * Set by subclasses and consumed once by isFromMessage.
	 */
	protected boolean fromMessage;
	/**
	 * Dialog id resolved in onCreateDialog.
	 */
	public static final int LOADING = 1;
	
	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The application context, not the activity, goes into the static field, so the field does
		// not keep this activity alive.
		setContext(this.getApplicationContext());
        // Window features must be requested before content is set, so this runs here, ahead of any
        // subclass setContentView after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Config.setContext(AbstractBaseFragmentActivity.this);
	}
	
	@Override
    protected void onResume() {
        super.onResume();
        // Paired with the pause call in onPause, so lifecycle data is collected only while this
        // activity is in the foreground.
        Config.collectLifecycleData(AbstractBaseFragmentActivity.this);
    }
 
    @Override
    protected void onPause() {
        super.onPause();
        Config.pauseCollectingLifecycleData();
    }
    
	public void keepScreenOn(boolean keepOn)
	{
		if (keepOn)
			getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		else
			getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
	/**
	 * This method is used to access the context in the
	 * Utility class without passing the context.
	 * @param context
	 * 				Application context.
	 */
	protected  static void setContext(Context context){
		Utility.context = context;
	}
	
	public ProgressDialog getProgressDialog(boolean cancellable,int messageId){
		ProgressDialog progressDialog = new ProgressDialog(this, R.style.TransparentDialog);
		// Takes a string resource id, not literal text.
		progressDialog.setMessage(getString(messageId));
		progressDialog.setCancelable(cancellable);
		return progressDialog;
	}
	
	public ProgressDialog getProgressDialog(boolean cancellable) {
		ProgressDialog progressDialog = new ProgressDialog(this, R.style.TransparentDialog);
		progressDialog.setCancelable(cancellable);
		return progressDialog;
	}

	public ProgressDialog getProgressDialog(boolean cancellable,boolean backgroundNeeded) {
		
		ProgressDialog progressDialog;
		// True selects the styled background theme; false uses the default dialog theme.
		if(backgroundNeeded)
		{
			progressDialog = new ProgressDialog(this, R.style.StyledBackgroundDialog);
		} else 
		{
			progressDialog = new ProgressDialog(this);
		}
		progressDialog.setCancelable(cancellable);
		return progressDialog;
	}
	
	public void onStart(){
		super.onStart();
	}
	
	public void onStop(){
		super.onStop();
		if(!AppFlags.analyticsDisabled)
		 	FlurryAgent.onEndSession(this);
		
	}
	
	protected Dialog onCreateDialog(int id){ 
		switch(id){
		// LOADING yields the waiting dialog; every other id goes to the framework.
		case LOADING:
			 return getWaitingDialog(); 
		default:
			return super.onCreateDialog(id);
		}
	}
	
	public boolean isFromMessage()
	{
		// Read-and-clear: after fromMessage is set, the first call returns true and later calls
		// return false until it is set again.
		boolean value = false;
		if(fromMessage)
		{
			value = true;
			fromMessage = false;
		}
		return value;
	}
}

/*
 * Base class for list screens that tracks the dialogs it opens and cancels them when the screen
 * pauses or its view is torn down. It also shows a warning banner that prompts the user to finish
 * device setup. setupMessagingBanner builds the current user and checks first whether a primary
 * device is assigned, then whether a mask is selected. It fills the banner text and icon for the
 * first missing item, and tapping the banner routes to the matching setup screen through the
 * hosting activity's navigation. openDialogs is created in onCreate, so the dialog helpers and
 * lifecycle callbacks rely on onCreate having run first.
 */
package com.philips.dreammapper.fragmentsupport;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.ListFragment;

import com.philips.dreammapper.fragment.settings.ChangeDeviceSerialNumberFragment;
import com.philips.dreammapper.fragment.settings.MaskTypeFragment;
import com.philips.dreammapper.models.RespironicsUser;
import com.philips.sleepmapper.root.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AppUtils;
import unnamed.DialogFactory;
import unnamed.Logger;
import unnamed.NavMessage;
import unnamed.NavigableFragment;
import unnamed.NavigationHost;
import unnamed.UserBuilder;
import unnamed.UserValidator;

/**
 * Holds the common implementation shared by list fragments.
 */
public abstract class AbstractBaseListFragment extends ListFragment implements NavigableFragment
{
    /*store the open dialogs, so that we can close these before we leave the screen, so that we don't leak dialogs*/
    protected List<Dialog> openDialogs;
    /**
     * Banner found in the last view passed to setupMessagingBanner; reset to null once hidden, so
     * a later hide call does nothing until setup runs again.
     */
    private View messagingBanner;
    protected NavMessage message;

    protected int stackType;

    /**
     * The hosting activity must implement NavigationHost or the cast fails; the same first
     * argument, 1, is passed as in showFragment.
     */
    protected void navigateTo(AbstractBaseListFragment frag)
    {
        ((NavigationHost) getActivity()).navigateFragmentTo(1, frag);
    }

    protected void hideMessagingBanner()
    {
        // Only a currently visible banner is hidden and released; a banner that is already gone or
        // invisible keeps its reference.
        if (messagingBanner != null && messagingBanner.getVisibility() == View.VISIBLE)
        {
            messagingBanner.setVisibility(View.GONE);
            messagingBanner = null;
        }
    }

    protected void setupMessagingBanner(View view)
    {
        // Nothing happens without a view or while detached from an activity, since the icon
        // drawables below need the activity as context.
        if(view != null && getActivity() != null) {

            messagingBanner = view.findViewById(R.id.lyt_notification_add_dsn);
            // A fresh user is built on each call so the banner reflects the current device and
            // mask state.
            RespironicsUser user = new UserBuilder().build();
            messagingBanner.findViewById(R.id.lyt_notification_add_dsn)
                    .setOnClickListener(view1 -> handleClickAddDsnMask());
            Logger.debug("AbstractBaseListFragment"
                    , "PRIMARY DEVICE ASSIGNED : " + UserValidator.isPrimaryDeviceAssigned(user)
                            + "\tMASK SELECTED : " + UserValidator.isMaskSelected(user));

            // Device assignment is checked before the mask, so a user missing both sees only the
            // device prompt with the orange icon.
            if (!UserValidator.isPrimaryDeviceAssigned(user)) {
                TextView title_message = view.findViewById(R.id.title_message_view);
                title_message.setText(getString(R.string.TITLE_DSN_REQUIRED));

                TextView desc_message = view.findViewById(R.id.desc_message_view);
                desc_message.setText(getString(R.string.DESC_DSN_REQUIRED));

                ImageView img_message = view.findViewById(R.id.img_warning_message_view);
                img_message.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_waring_orange));
                messagingBanner.setVisibility(View.VISIBLE);
            } else if (!UserValidator.isMaskSelected(user)) {
                // The mask reminder is marked as shown before the banner is filled with the mask
                // prompt and blue icon.
                UserValidator.setMaskReminderShown(true);

                TextView title_message = view.findViewById(R.id.title_message_view);
                title_message.setText(getString(R.string.TITLE_MASK_REQUIRED));

                TextView desc_message = view.findViewById(R.id.desc_message_view);
                desc_message.setText(getString(R.string.DESC_MASK_REQUIRED));

                ImageView img_message = view.findViewById(R.id.img_warning_message_view);
                img_message.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_waring_blue));
                messagingBanner.setVisibility(View.VISIBLE);
            } else {
                // Both requirements are met, so the banner is hidden.
                hideMessagingBanner();
            }
        }
    }

    /**
     * Uses the same order of checks as setupMessagingBanner: with no primary device it opens the
     * serial-number screen set up to add a primary device; otherwise, with no mask, it opens mask
     * selection; if both are set, the tap does nothing.
     */
    private void handleClickAddDsnMask()
    {
        /*We want to show the add DSN screen if the primary device is not set, and add DSN = true*/
        /*we want to show the mask selection screen if device is set, and the mask is not*/

        RespironicsUser user = new UserBuilder().build();
        if (!UserValidator.isPrimaryDeviceAssigned(user))
        {
            AppUtils.pendingDsnAdd = true;
            ChangeDeviceSerialNumberFragment frag = new ChangeDeviceSerialNumberFragment();
            frag.myMessage = new NavMessage();
            frag.myStackType = 3;
            Bundle bundle = new Bundle();
            // The add_primary_dsn flag and the Device label travel as arguments for the
            // serial-number screen to read.
            bundle.putBoolean("add_primary_dsn",true);
            bundle.putString("Device",getString(R.string.SCREEN_THERAPY_DEVICE_PRIMARY_DEVICE_LABEL));
            frag.setArguments(bundle);
            showFragment(frag);
        }
        else if (!UserValidator.isMaskSelected(user))
        {
            navigateTo(new MaskTypeFragment());
        }
    }

    /**
     * Codes other than 408 and 0 get a dialog whose message is the generic error text formatted
     * with the code, so 500 is inserted into the message; 408 and 0 get a simple dialog with the
     * generic text. renderDialog decides whether it is shown now, keepReference whether onPause
     * and onDestroyView will cancel it, and the dialog is returned either way.
     */
    protected Dialog unexpectedHttpError(int statusCode, boolean renderDialog, boolean keepReference)
    {
        Dialog dialog;
        // hard coding the constant value for server timeout (408) or no connection (0)
        if (statusCode != 408 && statusCode != 0)
        {
            String message = String.format(getString(R.string.ALERT_HTTP_GENERIC_ERROR_MESSAGE),
                    statusCode);
            dialog = DialogFactory.createDialog(getActivity(), R.string.ALERT_ERROR_TITLE,
                            message,
                            R.drawable.icon_launcher,
                            R.string.ALERT_OK_BUTTON, -1, null, null, true);
        }
        else
        {
            // server timeout or no connection
            dialog = DialogFactory.createSimpleDialog(getActivity(), R.string.ALERT_ERROR_TITLE,
                    R.string.ALERT_HTTP_GENERIC_ERROR_MESSAGE, R.string.ALERT_OK_BUTTON);
        }
        if (keepReference)
            openDialogs.add(dialog);
        if (dialog != null && renderDialog)
            dialog.show();

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedState)
    {
        super.onCreate(savedState);
        // Created here so that dialogs added later, and the cleanup in onPause and onDestroyView,
        // have a list to use.
        openDialogs = new ArrayList<Dialog>();
    }

    @Override
    public void onDestroyView()
    {
        // Dialogs are cancelled before the view goes away so none stay tied to it.
        removeOpenDialogs();
        super.onDestroyView();
    }

    public void onBackPressed()
    {
    }

    @Override
    public void onPause()
    {
        removeOpenDialogs();
        super.onPause();
    }

    protected ProgressDialog createProgressDialog(boolean cancelable)
    {
        // Uses the TransparentDialog style; the caller shows it, and it is not added to
        // openDialogs.
        ProgressDialog progressDialog = new ProgressDialog(getActivity(), R.style.TransparentDialog);
        progressDialog.setCancelable(cancelable);
        return progressDialog;
    }

    private void removeOpenDialogs()
    {
        // cancel and remove all open dialogs
        for (Iterator<Dialog> iterator = openDialogs.iterator(); iterator.hasNext();)
        {
            Dialog dialog = iterator.next();
            dialog.cancel();
            // Removing through the iterator empties the list as it goes; removing from the list
            // directly while looping would throw ConcurrentModificationException.
            iterator.remove();
        }
    }

    /**
     * handles the navigation when the fragment has to be navigated to new fragment
     *
     * @param frag
     */
    protected void showFragment(NavigableFragment frag)
    {
        ((NavigationHost) getActivity()).navigateFragmentTo(1,
                (Fragment) frag);
    }

    /**
     * Stores the navigation message for subclasses to read; nothing here acts on it.
     */
    public void setMessage(NavMessage message)
    {
        this.message = message;
    }
}

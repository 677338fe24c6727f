/*
 * Shows one mask model's image and lets the user confirm it as their mask, handing the selection
 * to a presenter. onCreate creates the presenter and reads the model from the "MaskName" argument,
 * and onCreateView wires the Set My Mask button. A supported mask goes straight to the presenter.
 * An unsupported mask first shows an alert whose continue button forwards it. The presenter
 * answers through the view methods to show or hide progress, report an HTTP error or move on, and
 * navigateNext picks the next screen by the type of the host activity.
 */
package com.philips.dreammapper.fragment.settings;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.philips.dreammapper.fragment.fng.FirstNightWebViewFragment;
import com.philips.dreammapper.fragmentsupport.AbstractBaseFragment;
import com.philips.sleepmapper.activity.FirstNightActivity;
import com.philips.sleepmapper.activity.HomePannelActivity;
import com.philips.sleepmapper.root.R;

import unnamed.DialogFactory;
import unnamed.MaskModel;
import unnamed.MaskNameView;
import unnamed.MaskNamePresenter;
import unnamed.NavMessage;
import unnamed.ProgressDialogHost;
import unnamed.TitleHost;

public class MaskNameFragment extends AbstractBaseFragment implements MaskNameView {
    /**
     * Null when no "MaskName" argument was given; the image is then left unset and the button
     * click does nothing.
     */
    private MaskModel mask;
    /**
     * Created in onCreate and cleared in onDestroyView; selectMask checks it, so a selection
     * arriving after the view is torn down is dropped.
     */
    private MaskNamePresenter presenter;
    /**
     * Obtained from the host activity in showProgressDialog; this fragment only shows and
     * dismisses it.
     */
    private ProgressDialog progressDialog;

    /**
     * Confirm the selection, even if the mask is unsupported
     * @param view the button that was clicked
     */
    private void confirmSelection(View view) {
        // Reached only from the unsupported-mask alert, so continuing selects the mask despite the
        // warning.
        selectMask(mask);
    }

    /**
     * Handle the user clicking Set My Mask.
     * @param view the button that was clicked
     */
    private void onSetMaskClicked(View view) {
        // check for compatible mask
        if (mask != null) {
            if (mask.isUnsupported()) {
                // Handed to the alert so that its continue button still ends in selectMask.
                View.OnClickListener listener = this::confirmSelection;
                DialogFactory.createAlert(getActivity(), -1, R.string.ALERT_UNSUPPORTED_MASK_MESSAGE,
                        R.drawable.icon_launcher, R.string.ALERT_CONTINUE_BUTTON, R.string.ALERT_CANCEL_BUTTON, listener, false)
                        .show();
            } else {
                selectMask(mask);
            }
        }
    }

    /**
     * Pass the selected mask to the presenter.
     * @param selected the mask
     */
    private void selectMask(MaskModel selected) {
        // Both checks are needed: the fragment may be detached, or onDestroyView may already have
        // cleared the presenter.
        if (getActivity() != null && presenter != null) {
            presenter.onMaskSelected(selected);
        }
    }

    /**
     * Initialize the title bar.
     * @param view the fragment's root view
     */
    private void initTitleBar(View view) {
        // The heading comes from the selected model's titleResId, so it names that mask.
        String updatedTitle = getString(mask.titleResId);
        TextView titlebarName = (TextView) view.findViewById(R.id.title_bar);
        titlebarName.setText(updatedTitle);
        TitleHost host = (TitleHost) getActivity();
        host.setupAppTitle(false);
    }

    @Override
    public void navigateNext() {
        // In the first-night flow the next step is a web view fragment with a fresh NavMessage;
        // any other host is cast to HomePannelActivity and told to select menu item 3.
        if (getActivity() instanceof FirstNightActivity) {
            FirstNightWebViewFragment fragment = new FirstNightWebViewFragment();
            fragment.myMessage = new NavMessage();
            navigateTo(fragment);
        } else {
            ((HomePannelActivity)getActivity()).selectMenuItem(3);
        }
    }

    @Override
    public void handleError(int errorStatusCode) {
        // Uses the base class's HTTP error handling with the flags true, false; MaskTypeFragment
        // passes true, true to the same call.
        unexpectedHttpError(errorStatusCode, true, false);
    }

    @Override
    public void hideProgressDialog() {
        // The isShowing check means that calling hide twice, or before any show, has no effect.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before the arguments are read and lives until onDestroyView.
        presenter = new MaskNamePresenter(this);
        if (getArguments() != null && getArguments().getSerializable("MaskName") != null) {
            mask = (MaskModel) getArguments().getSerializable("MaskName");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without attaching to a parent; container is not used here.
        View retVal = inflater.inflate(R.layout.mask_name, null, false);
        if (mask != null) {
            ImageView maskImage = (ImageView) retVal.findViewById(R.id.mask_image);
            maskImage.setBackgroundResource(mask.imageResId);
        }

        Button setMyMaskBtn = (Button) retVal.findViewById(R.id.set_my_mask);
        setMyMaskBtn.setOnClickListener(this::onSetMaskClicked);

        initTitleBar(retVal);
        return retVal;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the base call so that selectMask stops forwarding to the presenter.
        presenter = null;
        super.onDestroyView();
    }

    @Override
    public void setHasOptionsMenu(boolean hasOptionsMenu) {
        // Ignores the argument and always requests an options menu.
        super.setHasOptionsMenu(true);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        // Always passes false, keeping the menu hidden.
        super.setMenuVisibility(false);
    }

    @Override
    public void setStackType(int stackType) {
        this.myStackType = stackType;
    }

    @Override
    public void showProgressDialog() {
        // The host activity must implement ProgressDialogHost, or this cast throws.
        ProgressDialogHost host = (ProgressDialogHost) getActivity();
        progressDialog = host.getProgressDialog(false);
        // Shows the dialog only when it is not already visible, so repeated calls do not stack.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }
}

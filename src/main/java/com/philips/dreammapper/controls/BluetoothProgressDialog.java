/*
 * Shows an untitled progress dialog for a Bluetooth operation, anchored at the top, with a
 * progress bar, message text and a cancel image. newInstance passes the cancel image's starting
 * visibility through the arguments bundle, onCreate reads it, and onCreateView applies it after
 * inflating the views. Updates then arrive through the BluetoothProgressCallback methods. A
 * positive progress dims and disables cancel, and -1 restores it. A tap on cancel is forwarded to
 * the target fragment as an EulaListener. The view fields stay null until onCreateView runs.
 */
package com.philips.dreammapper.controls;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.philips.sleepmapper.root.R;

import unnamed.BluetoothProgressCallback;
import unnamed.EulaListener;
import unnamed.Logger;

public class BluetoothProgressDialog extends DialogFragment implements BluetoothProgressCallback
{
    private ProgressBar progressBar;
    private TextView messageText;
    private ImageView cancelImage;
    /**
     * Visibility constant for the cancel image. It is VISIBLE when the key is absent, and also
     * when there are no arguments, since VISIBLE is 0.
     */
    private int cancelImageVisibility;

    /**
     * A progress of 0, or any negative value other than -1, leaves the button as it is.
     */
    private void updateCancelButton(final int progress)
    {
        if (progress > 0)
        {
            disableCancelButton();
        }
        else if (progress == -1)
        {
            enableCancelButton();
        }
    }

    /**
     * Keeps the image shown but faded and unclickable; mutate gives the drawable its own state, so
     * the alpha change does not spread to other uses of the same resource.
     */
    private void disableCancelButton()
    {
        if (cancelImage != null)
        {
            cancelImage.setVisibility(View.VISIBLE);

            cancelImage.getDrawable().mutate().setAlpha(70);
            cancelImage.invalidate();

            cancelImage.setEnabled(false);
        }
    }

    private void enableCancelButton()
    {
        if (cancelImage != null)
        {
            cancelImage.setVisibility(View.VISIBLE);
            cancelImage.getDrawable().mutate().setAlpha(255);
            cancelImage.invalidate();
            cancelImage.setEnabled(true);
        }
    }

    private View.OnClickListener cancelClickListener = this::onCancelClicked;

    /**
     * Does nothing when the fragment is detached. Otherwise it disables the button first, so
     * further taps send nothing, then notifies the target fragment.
     */
    private void onCancelClicked(View v)
    {
        if (getActivity() != null)
        {
            disableCancelButton();
            EulaListener resultListner = (EulaListener) getTargetFragment();

            if (resultListner != null)
            {
                resultListner.onCancelPressedCallback();
            }
        }
    }

    public static BluetoothProgressDialog newInstance(int cancelImageVisibility)
    {
        BluetoothProgressDialog bluetoothProgressDialog = new BluetoothProgressDialog();

        Bundle bundle = new Bundle();
        bundle.putInt("cancel_image_visibility", cancelImageVisibility);

        bluetoothProgressDialog.setArguments(bundle);

        return bluetoothProgressDialog;
    }

    /**
     * Switches to a plain message: hides the bar, makes the cancel image invisible while keeping
     * its space, and centres the padded text. The views must already exist.
     */
    @Override
    public void showMessage(String message)
    {
        progressBar.setVisibility(View.GONE);
        messageText.setText(message);
        cancelImage.setVisibility(View.INVISIBLE);
        messageText.setPadding(0, 20, 0, 20);
        messageText.setGravity(Gravity.CENTER);
    }

    public void resetProgress()
    {
        if (progressBar != null)
        {
            progressBar.setProgress(0);
        }
    }

    @Override
    public void disableCancel()
    {
        disableCancelButton();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (getArguments() != null)
            cancelImageVisibility = getArguments().getInt("cancel_image_visibility", View.VISIBLE);

        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.bluetooth_progress_dialog_theme);
    }

    /**
     * Sets the window to no title and a transparent background, full width, pinned to the top just
     * under the title-bar height less 5 px. requestFeature has to run before content is set, which
     * is why it happens here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.bluetooth_custom_dailog, container, false);

        Window window = getDialog().getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams wmlp = window.getAttributes();
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        wmlp.y = (int) getActivity().getResources().getDimension(R.dimen.titlebarHeight) - 5;
        wmlp.gravity = Gravity.TOP;

        window.setAttributes(wmlp);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.getAttributes().windowAnimations = R.style.DialogAnimation;

        progressBar = view.findViewById(R.id.bluetooth_progress_bar);
        progressBar.setProgress(0);
        cancelImage = view.findViewById(R.id.cancel_bluetooth_progress);
        cancelImage.setVisibility(cancelImageVisibility);
        cancelImage.setOnClickListener(cancelClickListener);
        progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getActivity().getResources(), R.drawable.bluetooth_progress_bar, null));
        messageText = view.findViewById(R.id.bluetooth_progress_text);
        // Back presses and outside touches do not dismiss the dialog.
        setCancelable(false);
        return view;
    }

    /**
     * Applies full-width layout again and removes the dim behind the dialog each time it starts.
     */
    @Override
    public void onStart()
    {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null)
        {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /**
     * Commits the add directly; if the manager's state is already saved, commit throws
     * IllegalStateException, which is logged, and the dialog is not shown.
     */
    @Override
    public void show(FragmentManager fragmentManager, String tag)
    {
        try
        {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, tag);
            transaction.commit();
        }
        catch (IllegalStateException e)
        {
            Logger.debug("SM-Detail", "Dialog is not attached to fragment");
        }
    }

    /**
     * With -1, the message is shown as given and cancel is enabled. With 0, the trimmed message is
     * shown alone. Any other value sets the bar and appends a percentage, so "Syncing " at 40
     * reads "Syncing: 40%".
     */
    @Override
    public void updateProgress(String message, int progress)
    {
        updateCancelButton(progress);

        if (messageText != null)
        {
            if (progress == -1)
            {
                messageText.setText(message);
            }
            else
            {
                progressBar.setProgress(progress);

                String displayMessage = message.trim();
                if (progress != 0)
                {
                    displayMessage = String.format("%s%s%s", displayMessage, ": ",
                            progress + "%");
                }

                messageText.setText(displayMessage);
            }
        }
    }
}

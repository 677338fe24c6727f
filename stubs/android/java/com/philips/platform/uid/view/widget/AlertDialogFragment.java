/*
 * Builds its dialog from the fields the Builder fills: with none set, a plain Dialog, otherwise a
 * framework AlertDialog whose buttons pass the fragment's view to the given listener; the Builder
 * ignores the dialog type, the dim layer and its own context and theme.
 */
package com.philips.platform.uid.view.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for the maker's UI kit alert dialog fragment (not served): a DialogFragment showing a
 * framework AlertDialog with the title, message and buttons set on its Builder; with none set (a
 * subclass that shows its own view), a plain dialog that shows the fragment's view.
 */
public class AlertDialogFragment extends DialogFragment {
    CharSequence title;
    CharSequence message;
    CharSequence positiveText;
    CharSequence negativeText;
    View.OnClickListener positiveListener;
    View.OnClickListener negativeListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (title == null && message == null && positiveText == null && negativeText == null) return new Dialog(requireContext());
        AlertDialog.Builder b = new AlertDialog.Builder(requireContext());
        if (title != null) b.setTitle(title);
        if (message != null) b.setMessage(message);
        if (positiveText != null) b.setPositiveButton(positiveText, (d, w) -> click(positiveListener));
        if (negativeText != null) b.setNegativeButton(negativeText, (d, w) -> click(negativeListener));
        return b.create();
    }

    private void click(View.OnClickListener listener) {
        if (listener != null) listener.onClick(getView());
    }

    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    public static class Builder {
        private final AlertDialogFragment fragment = new AlertDialogFragment();

        public Builder(Context context) {
        }

        public Builder(Context context, int themeResId) {
        }

        public Builder setDialogType(int type) { return this; }

        public Builder setDimLayer(int dimLayer) { return this; }

        public Builder setTitle(CharSequence title) { fragment.title = title; return this; }

        public Builder setMessage(CharSequence message) { fragment.message = message; return this; }

        public Builder setCancelable(boolean cancelable) { fragment.setCancelable(cancelable); return this; }

        public Builder setPositiveButton(CharSequence text, View.OnClickListener listener) {
            fragment.positiveText = text;
            fragment.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, View.OnClickListener listener) {
            fragment.negativeText = text;
            fragment.negativeListener = listener;
            return this;
        }

        public AlertDialogFragment create() { return fragment; }
    }
}

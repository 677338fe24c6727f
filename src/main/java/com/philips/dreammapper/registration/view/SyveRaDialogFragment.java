/*
 * Builds the dialog's content in code: a vertical column holding a 200 dp pager, then a dismiss
 * button and a scan button. The pager's adapter is set by the Hilt base's injection in onAttach,
 * before onCreateView runs, and is filled here with one help page.
 */
package com.philips.dreammapper.registration.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.philips.platform.uid.view.widget.Button;
import com.philips.sleepmapper.root.R;

import java.util.ArrayList;

import app.registration.model.OptionalPair;
import syvera.view.SyveRaPagerAdapter;

/**
 * Registration's help on the device serial number (DSN): pages showing where the number is printed
 * (SyveRaPagerAdapter, injected), a button that closes the dialog and one that opens the barcode
 * scanner.
 */
public class SyveRaDialogFragment extends Hilt_SyveRaDialogFragment {
    public static final int DEFAULT_INDEX = 0;

    /** The pages (set by injection). */
    public SyveRaPagerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        ViewPager pager = new ViewPager(requireContext());
        pager.setId(R.id.dsn_viewpager);
        // Without an injected adapter the pager is still added but stays empty.
        if (adapter != null) {
            ArrayList<OptionalPair> pages = new ArrayList<>();
            // Each view creation replaces the adapter's list, so a recreated view still shows
            // exactly one page.
            pages.add(new OptionalPair(null, getString(R.string.DSN_LOCATION_HELP), 1));
            adapter.syveRaDataModel = pages;
            pager.setAdapter(adapter);
        }
        // Converts 200 dp to pixels: a density of 2.0 gives 400 px, and the cast drops fractions.
        int height = (int) (200 * getResources().getDisplayMetrics().density);
        layout.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        Button dismissButton = new Button(requireContext());
        dismissButton.setId(R.id.dsn_dismiss_button);
        dismissButton.setText(R.string.ALERT_OK_BUTTON);
        dismissButton.setOnClickListener(v -> dismiss());
        layout.addView(dismissButton);
        Button scanButton = new Button(requireContext());
        scanButton.setId(R.id.dsn_scan_button);
        scanButton.setText(R.string.DSN_SCAN_BUTTON);
        // The action is resolved against the nav graph hosting this dialog, and no arguments are
        // passed.
        scanButton.setOnClickListener(v -> NavHostFragment.findNavController(this).navigate(R.id.action_syveRaDialogFragment_to_barcodeCameraScannerFragment, null));
        layout.addView(scanButton);
        return layout;
    }
}

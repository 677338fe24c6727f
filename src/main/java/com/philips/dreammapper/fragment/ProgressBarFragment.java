/*
 * Fragment that shows a HashMarkProgressBar with four steps, starting at the public progress
 * value, and reports its stack type and navigation button from the message it was given.
 */
package com.philips.dreammapper.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.philips.dreammapper.controls.HashMarkProgressBar;
import com.philips.dreammapper.fragmentsupport.AbstractBaseFragment;
import com.philips.dreammapper.fragmentsupport.FragmentMessage;
import com.philips.sleepmapper.root.R;

public class ProgressBarFragment extends AbstractBaseFragment {
    private HashMarkProgressBar progressBar;

    /**
     * Read only when the view is created, so it must be set before onCreateView; with max 4, steps
     * run from 0 to 4.
     */
    public int progress = 0;

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View vi = inflater.inflate(R.layout.progressbar, null, false);

        progressBar = (HashMarkProgressBar)vi.findViewById(R.id.progress_bar);

        // Max must be set before progress so a value such as 3 is measured against 4.
        progressBar.setMax( 4 );
        progressBar.setProgress(progress);
        return vi;

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int stackType() {
        return 1;
    }

    @Override
    public int navButtonId() {
        // Reads the message passed to setMessage, so that call must come first.
        return myMessage.buttonId;
    }

    @Override
    public void setStackType(int nType) {
        myStackType = nType;
    }

    @Override
    public void setMessage(FragmentMessage message) {
        myMessage = message;
    }
}

/*
 * Lists the mask models for one mask type and opens a detail screen for the model tapped. onCreate
 * reads the type from the "MaskType" argument and falls back to NASAL when that argument is
 * missing. onCreateView then builds the title and the list from that type, so the argument has to
 * be set before the fragment is created. The same models list backs both the adapter and the click
 * handler, so a list position is also an index into that list.
 */
package com.philips.dreammapper.fragment.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.philips.dreammapper.fragmentsupport.AbstractBaseListFragment;
import com.philips.sleepmapper.root.R;

import java.util.List;

import unnamed.MaskModel;
import unnamed.MaskModelAdapter;
import unnamed.MaskType;
import unnamed.TitleHost;

public class MaskModelFragment extends AbstractBaseListFragment {

    private List<MaskModel> models;
    /**
     * Used when no "MaskType" argument is supplied.
     */
    private MaskType maskType = MaskType.NASAL;

    /**
     * Initialize the title bar.
     * @param view the fragment's root view
     */
    private void initTitleBar(View view) {
        String updatedTitle = getString(maskType.getTitleResId());
        TextView titlebar = (TextView) view.findViewById(R.id.title_bar);
        titlebar.setText(updatedTitle);
        TitleHost host = (TitleHost) getActivity();
        host.setupAppTitle(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().getSerializable("MaskType") != null) {
            maskType = (MaskType) getArguments().getSerializable("MaskType");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View retVal = inflater.inflate(R.layout.mask_type_model, null, false);
        initTitleBar(retVal);
        // Kept in a field because onListItemClick indexes into this list, and the adapter receives
        // the same reference.
        models = MaskModel.forMaskType(maskType, getActivity());
        setListAdapter(new MaskModelAdapter(models, inflater, getActivity()));
        return retVal;
    }

    @Override
    public void onListItemClick(@NonNull ListView listView, @NonNull View view, int position, long id) {
        super.onListItemClick(listView, view, position, id);
        // position comes from the adapter built over models, so it indexes the same list.
        MaskModel selected = models.get(position);
        MaskNameFragment next = new MaskNameFragment();
        Bundle args = new Bundle();
        // "MaskName" is the key that MaskNameFragment.onCreate reads back into its mask field.
        args.putSerializable("MaskName", selected);
        next.setArguments(args);
        next.myStackType = 3;
        showFragment(next);
    }

    @Override
    public void setHasOptionsMenu(boolean hasOptionsMenu) {
        // Ignores the argument and always requests an options menu.
        super.setHasOptionsMenu(true);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        // Always passes false, so the menu stays hidden whatever the caller asks.
        super.setMenuVisibility(false);
    }

    @Override
    public void setStackType(int stackType) {
        this.stackType = stackType;
    }
}

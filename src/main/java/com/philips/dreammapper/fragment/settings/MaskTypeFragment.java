/*
 * Lists the mask types allowed in the user's region and opens MaskModelFragment for the type
 * tapped. When hosted by FirstNightActivity, onCreate shows a progress dialog and requests the
 * region. onRegionLoaded then stores the region in AppUtils.region and swaps in a filtered list,
 * while onLoadError hides the dialog and shows an error. onCreateView first builds a list from
 * whatever region is already known, so that list may be replaced once the request returns.
 * Filtering drops each type whose excluded regions contain the current region, compared without
 * regard to case.
 */
package com.philips.dreammapper.fragment.settings;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.philips.dreammapper.fragmentsupport.AbstractBaseListFragment;
import com.philips.sleepmapper.activity.FirstNightActivity;
import com.philips.sleepmapper.root.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppUtils;
import unnamed.MaskType;
import unnamed.MaskTypeAdapter;
import unnamed.MaskTypeLoadListener;
import unnamed.MaskTypeRequest;
import unnamed.MenuRefresher;
import unnamed.NavMessage;
import unnamed.StringFilter;
import unnamed.TitleHost;

public class MaskTypeFragment extends AbstractBaseListFragment implements MaskTypeLoadListener,
        StringFilter {
    /**
     * Saved in onCreateView so that onRegionLoaded can build a replacement adapter later.
     */
    private LayoutInflater inflater;
    /**
     * Created at most once by showProgressDialog and reused after that.
     */
    private ProgressDialog progressDialog;

    /**
     * Gets a list of all available mask types.
     * @return the mask types
     */
    private List<MaskType> getAllMaskTypes() {
        List<MaskType> retVal = new ArrayList<>();
        // getEnumConstants returns the constants in declaration order, so every list shown follows
        // the enum's order.
        Collections.addAll(retVal, MaskType.class.getEnumConstants());
        return retVal;
    }

    /**
     * Gets a list of supported mask types for the current region
     * @return the mask types
     */
    private List<MaskType> getSupportedMaskTypes() {
        List<MaskType> supportedMaskTypes = new ArrayList<>();
        List<MaskType> allMaskTypes = getAllMaskTypes();
        // Keeps the enum order. A type whose excluded-region array is null is always included.
        for (int i = 0; i < allMaskTypes.size(); i++) {
            if (allMaskTypes.get(i).getExcludedRegions() == null) {
                supportedMaskTypes.add(allMaskTypes.get(i));
            } else {
                String[] excludedRegions = allMaskTypes.get(i).getExcludedRegions();
                boolean allowedRegion = true;
                // Any case-insensitive match drops the type. For example, with excluded
                // {"US","CA"}, the region "us" removes the type and "DE" keeps it. The loop does
                // not stop at the first match, but the result is the same.
                for (String region : excludedRegions) {
                    if (AppUtils.region.equalsIgnoreCase(region)) {
                        allowedRegion = false;
                    }
                }
                if (allowedRegion) {
                    supportedMaskTypes.add(allMaskTypes.get(i));
                }
            }
        }
        return supportedMaskTypes;
    }

    /**
     * Handle the error and show error dialog.
     * @param errorHttpStatusCode an error code value
     */
    private void handleError(int errorHttpStatusCode) {
       //410 response from site so show absolute alert
       if (errorHttpStatusCode == 410) {
           showAbsoluteServerDialog();
       } else {
           showErrorDialog(errorHttpStatusCode);
       }
    }

    /**
     * Initialize the title bar.
     * @param view the fragment's root view
     */
    private void initTitleBar(View view) {
        TextView title = (TextView) view.findViewById(R.id.title_bar);
        title.setText(getString(R.string.SCREEN_MASK_TYPE_TITLE));
        TitleHost host = (TitleHost) getActivity();
        host.setupAppTitle(false);
    }


    /**
     * hide progress dialog
     */
    private void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    /**
     * Show dialog if server responds backs with update code.
     */
    private void showAbsoluteServerDialog() {
        // Acts only when hosted by a FirstNightActivity that is not finishing; otherwise a 410
        // shows no dialog.
        if (getActivity() != null && !getActivity().isFinishing()
                && getActivity() instanceof FirstNightActivity) {
            ((FirstNightActivity) getActivity()).showObsoleteAppDialog();
        }
    }

    /**
     * Show dialog in case any error occurs.
     * @param errorHttpStatusCode an error code value
     */
    private void showErrorDialog(int errorHttpStatusCode) {
        Dialog errorDialog = unexpectedHttpError(errorHttpStatusCode, true, true);
        // Added to the base class's openDialogs list so the base class can track it.
        openDialogs.add(errorDialog);
    }

    /**
     * set progress dialog
     */
    private void showProgressDialog() {
        // Reuses an existing dialog instead of creating a second one.
        if (progressDialog == null) {
            progressDialog = createProgressDialog(false);
        }
    }

    @Override
    public int navButtonId() {
        // Reads from the message set through setMessage, so setMessage must be called before this.
        return message.getNavButtonId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The region request runs only in the first-night flow; other hosts rely on whatever
        // AppUtils.region already holds.
        if (getActivity() instanceof FirstNightActivity) {
            showProgressDialog();
            new MaskTypeRequest().request(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.inflater = inflater;
        View retVal = inflater.inflate(R.layout.mask_type_model, null, false);
        // If no region is known, every type is listed; once a region is known, the excluded types
        // are dropped.
        if (AppUtils.region != null) {
            setListAdapter(new MaskTypeAdapter(this.inflater, getSupportedMaskTypes()));
        } else {
            setListAdapter(new MaskTypeAdapter(this.inflater, new ArrayList<MaskType>(getAllMaskTypes())));
        }
        initTitleBar(retVal);
        return retVal;
    }

    @Override
    public void onListItemClick(@NonNull ListView listView, @NonNull View view, int position, long id) {
        super.onListItemClick(listView, view, position, id);
        MaskModelFragment nextFragment = new MaskModelFragment();
        nextFragment.setStackType(3);
        Bundle args = new Bundle();
        // Takes the item from the list's current adapter, so it stays correct after onRegionLoaded
        // swaps adapters.
        MaskType selected = (MaskType) listView.getAdapter().getItem(position);
        args.putSerializable("MaskType", selected);
        nextFragment.setArguments(args);
        navigateTo(nextFragment);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRegionLoaded(String region) {
        // The dialog is dismissed first, then the region is stored globally, because
        // getSupportedMaskTypes reads AppUtils.region.
        hideProgressDialog();
        AppUtils.region = region;
        MenuRefresher.refresh();
        BaseAdapter adapter = new MaskTypeAdapter(this.inflater, getSupportedMaskTypes());
        setListAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean accept(String value) {
        // Rejects every value.
        return false;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(false);
    }

    @Override
    public void onLoadError(int status) {
        // The progress dialog is dismissed before any error dialog is shown.
        hideProgressDialog();
        handleError(status);
    }

    @Override
    public void setMessage(NavMessage message) {
        this.message = message;
    }

    @Override
    public void setStackType(int stackType) {
        this.stackType = stackType;
    }
}

/*
 * Shows an SD card help screen whose body text includes a help URL. onCreateView inflates the
 * layout and sets the app and screen titles; onViewCreated then fills in the body text. The
 * navigation methods answer from the message stored by setMessage, and canHandle accepts every
 * request.
 */
package com.philips.dreammapper.fragment.dataconnection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.philips.dreammapper.fragmentsupport.SettingsMenuFragment;
import com.philips.sleepmapper.root.R;

import unnamed.AppTitleHost;
import unnamed.MessageContext;
import unnamed.NavMessage;
import unnamed.NavigationItem;
import unnamed.UrlProvider;

public class SDCardHelpFragment extends SettingsMenuFragment implements NavigationItem {
    /**
     * Requires the host activity to implement AppTitleHost and the layout to contain title_bar,
     * since neither is checked before use.
     */
    private void setupTitleBar(View rootView) {
        ((AppTitleHost) getActivity()).setupAppTitle(false);
        ((TextView) rootView.findViewById(R.id.title_bar)).setText(getString(R.string.SCREEN_THERAPY_DEVICE_TITLE));
    }

    public boolean isOpenedFromMessage() {
        return ((MessageContext) getActivity()).isFromMessage();
    }

    @Override // unnamed.NavigationItem
    public int navButtonId() {
        // Reads the message stored by setMessage, so setMessage must be called first.
        return this.myMessage.getNavButtonId();
    }

    @Override // unnamed.NavigationItem
    public boolean canHandle(String value) {
        // Returns true for any value, so navigation is never refused here.
        return true;
    }

    @Override // unnamed.NavigationItem
    public void setMessage(NavMessage message) {
        this.myMessage = message;
    }

    @Override // unnamed.NavigationItem
    public void setStackType(int stackType) {
        this.myStackType = stackType;
    }

    @Override // com.philips.dreammapper.fragmentsupport.SettingsMenuFragment, androidx.fragment.app.Fragment
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent, so the container's layout parameters are not applied to the
        // root view.
        View rootView = inflater.inflate(R.layout.sdcard_help, (ViewGroup) null, false);
        this.setupTitleBar(rootView);
        return rootView;
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        // The result is discarded; the call only casts the activity to MessageContext and queries
        // it.
        this.isOpenedFromMessage();
        super.onResume();
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        super.onStop();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The body string resource is formatted with the URL from UrlProvider.getHelpUrl as its
        // argument. This runs after onCreateView, so the view already holds the inflated layout.
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.text_sd_card_help)).setText(this.getString(R.string.SCREEN_SD_CARD_HELP_BODY, UrlProvider.getHelpUrl()));
    }
}

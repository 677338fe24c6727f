/*
 * Shows a static modem help screen: it inflates the modem help layout, sets the host's app title
 * and the screen title, and answers navigation queries from the stored message.
 */
package com.philips.dreammapper.fragment.dataconnection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.philips.dreammapper.fragmentsupport.SettingsMenuFragment;
import com.philips.sleepmapper.root.R;

import unnamed.AppTitleHost;
import unnamed.MessageContext;
import unnamed.NavMessage;
import unnamed.NavigationItem;

public class ModemHelpFragment extends SettingsMenuFragment implements NavigationItem {
    /**
     * Casts the host activity to AppTitleHost, and assumes the layout contains title_bar because
     * the view is used without a null check.
     */
    private void setupTitleBar(View rootview) {
        ((AppTitleHost) getActivity()).setupAppTitle(false);
        ((TextView) rootview.findViewById(R.id.title_bar)).setText(getString(R.string.SCREEN_MODEM_HELP_TITLE));
    }

    public boolean isOpenedFromMessage() {
        return ((MessageContext) getActivity()).isFromMessage();
    }

    @Override // unnamed.NavigationItem
    public int navButtonId() {
        // Returns the button id from the message stored by setMessage, which must be called first.
        return this.myMessage.getNavButtonId();
    }

    @Override // unnamed.NavigationItem
    public boolean canHandle(String str) {
        // Accepts any string, so this screen never declines a navigation request.
        return true;
    }

    @Override // unnamed.NavigationItem
    public void setMessage(NavMessage navMessage) {
        this.myMessage = navMessage;
    }

    @Override // unnamed.NavigationItem
    public void setStackType(int i) {
        this.myStackType = i;
    }

    @Override // com.philips.dreammapper.fragmentsupport.SettingsMenuFragment, androidx.fragment.app.Fragment
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        View inflate = layoutInflater.inflate(R.layout.modem_help_configured, (ViewGroup) null, false);
        // The title is set during onCreateView, straight on the newly inflated view, before it is
        // returned to the framework.
        setupTitleBar(inflate);
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        // The result is discarded; the call only queries the host activity, which must implement
        // MessageContext.
        isOpenedFromMessage();
        super.onResume();
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        super.onStop();
    }
}

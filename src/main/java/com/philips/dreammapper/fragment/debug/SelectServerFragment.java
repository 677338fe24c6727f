/*
 * Debug screen for choosing a country and a backend server, then saving the choice and leaving the
 * session. onCreateView binds the views, loads the country configs from ServerConfigLoader into
 * the country spinner, builds the server list and only then attaches the listeners. Picking a
 * country writes that country's server URL into BluetoothAdapterState and rebuilds the server
 * list. Picking a server toggles between editable URL fields for "Custom" and read-only URLs from
 * UrlProvider. Submit optionally unregisters push, then saves the server to BluetoothAdapterState
 * and the static ServerSettings fields and logs out, in that order.
 */
package com.philips.dreammapper.fragment.debug;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.philips.dreammapper.fragmentsupport.AbstractBaseFragment;
import com.philips.dreammapper.models.RespironicsUser;
import com.philips.sleepmapper.activity.HomePannelActivity;
import com.philips.sleepmapper.activity.SelectServerActivity;
import com.philips.sleepmapper.root.R;

import java.util.Map;

import unnamed.StringUtils;
import unnamed.Logger;
import unnamed.ServerLogoutHandler;
import unnamed.ServerSettings;
import unnamed.PushRegistration;
import unnamed.PushCallback;
import unnamed.PushKeyProvider;
import unnamed.NetworkChecker;
import unnamed.PushRegistrar;
import unnamed.TaskParams;
import unnamed.TitleHost;
import unnamed.ServerTask;
import unnamed.BluetoothAdapterState;
import unnamed.UrlProvider;
import unnamed.UserBuilder;
import unnamed.LogoutTask;
import unnamed.ServerConfig;
import unnamed.ServerConfigLoader;

/**
 * Fragment that lets the user switch servers; its state lives in the bound views, the loaded
 * country configs and the shared BluetoothAdapterState and ServerSettings stores.
 */
public class SelectServerFragment extends AbstractBaseFragment {

    private Spinner countrySpinner;
    private Spinner serverSpinner;
    private EditText pcmUrlEdit, webUrlEdit;
    private TextView pcmUrlText,webUrlText;
    private Button submitButton;
    /**
     * Country name to server config, filled by populateCountrySpinner; the country listener reads
     * it, so it must be loaded before that listener can fire.
     */
    private Map<String, ServerConfig> mServerConfigs;

    /**
     * Ends the session after a server switch. In HomePannelActivity it queues a logout request
     * with ServerLogoutHandler and returns to login at once, without waiting for the request. Any
     * other host is cast to SelectServerActivity and sent to the splash screen.
     */
    private void logout() {
        if (HomePannelActivity.class.isInstance(getActivity())) {
            TaskParams task = new LogoutTask();
            task.action = LogoutTask.Action.LOGOUT;
            task.handler = new ServerLogoutHandler();

            // do the actual logout request
            ServerTask svrTask = new ServerTask(true, getActivity().getApplicationContext(),null,null);
            svrTask.execute(task);

            ((HomePannelActivity)getActivity()).returnToLogin();
        } else {
            ((SelectServerActivity)getActivity()).goToSplash();
        }
    }

    public SelectServerFragment(){}

    /**
     * Saves first so the new server is stored before the host navigates away.
     */
    private void applyServerAndLogout() {
        saveSelectedServer();
        logout();
    }

    /**
     * Reacts to a country pick by storing that country's server URL and rebuilding the server
     * list.
     */
    private final AdapterView.OnItemSelectedListener countrySelectedListener = new AdapterView.OnItemSelectedListener() {

        public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
            BluetoothAdapterState settings = new BluetoothAdapterState(getActivity());
            // Looks the config up by the selected country name, which is the map key, not by
            // position.
            String url = (mServerConfigs.get(countrySpinner.getSelectedItem())).getServerUrl();
            settings.setServerUrlConfig(url);
            // Committed before the server list is rebuilt, because populateServerSpinner reads its
            // own fresh BluetoothAdapterState.
            settings.commit();
            SelectServerFragment.this.populateServerSpinner();
        }

        public void onNothingSelected(AdapterView<?> arg0) {
        }
    };

    /**
     * Fills the country spinner from the loaded configs and preselects the stored country,
     * resolved through ServerConfigLoader.
     */
    private void populateCountrySpinner() {
        mServerConfigs = ServerConfigLoader.loadConfigs(getContext());
        BluetoothAdapterState settings = new BluetoothAdapterState(this.getContext());
        String previousSelectedCountryName = settings.getCountry();
        String resolvedCountryName = ServerConfigLoader.resolveCountry(previousSelectedCountryName, this.getContext());
        ArrayAdapter<String> serverSpinnerAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item);
        serverSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        int idx = 0;
        int selectedIdx = 0;
        // Entries follow the map's key order, so the selected index depends on that order. With
        // keys A, B, C and resolved name "b", the case-insensitive match gives index 1; with no
        // match the index stays 0 and the first country is shown.
        for (String currentCountryName : mServerConfigs.keySet()) {
            serverSpinnerAdapter.add(currentCountryName);
            if (resolvedCountryName.equalsIgnoreCase(currentCountryName)) {
                selectedIdx = idx;
            }
            idx++;
        }
        countrySpinner.setAdapter(serverSpinnerAdapter);
        Logger.d("logs-SelectServerFragment","Selected Country / Index : "+resolvedCountryName+" : "+selectedIdx);
        countrySpinner.setSelection(selectedIdx);

    }

    /**
     * Shows the URLs for the chosen server: editable fields for "Custom", read-only text for every
     * other name.
     */
    private final AdapterView.OnItemSelectedListener serverSelectedListener = new AdapterView.OnItemSelectedListener() {

        public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
            ArrayAdapter<String> adapter = (ArrayAdapter<String>) parent.getAdapter();
            String selectedServer = adapter.getItem(position);

            if (StringUtils.equals("Custom", selectedServer)) {
                pcmUrlEdit.setVisibility(View.VISIBLE);
                webUrlEdit.setVisibility(View.VISIBLE);
                webUrlText.setVisibility(View.GONE);
                pcmUrlText.setVisibility(View.GONE);
            } else {
                pcmUrlEdit.setVisibility(View.GONE);
                webUrlEdit.setVisibility(View.GONE);
                // The display name is turned into a key by UrlProvider.getKey, and that key looks
                // up both URL maps.
                webUrlText.setText(UrlProvider.WEB_URLS.get(UrlProvider.getKey(selectedServer)));
                webUrlText.setVisibility(View.VISIBLE);
                pcmUrlText.setText(UrlProvider.PCM_URLS.get(UrlProvider.getKey(selectedServer)));
                pcmUrlText.setVisibility(View.VISIBLE);
            }
        }

        public void onNothingSelected(AdapterView<?> arg0) {
        }
    };

    /**
     * Rebuilds the server list for the stored country code. The eleven codes listed get the list
     * without "Gamma"; every other code also gets "Gamma", placed just before "Custom".
     */
    private void populateServerSpinner() {

        ArrayAdapter<String> spinnerAdapter = new  ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item);
                spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        BluetoothAdapterState settings = new BluetoothAdapterState(getContext());
        String selectedCountry = settings.getCountry();
        if(selectedCountry.equalsIgnoreCase("JP") || selectedCountry.equalsIgnoreCase("DE") ||
            selectedCountry.equalsIgnoreCase("GB") || selectedCountry.equalsIgnoreCase("FR") ||
            selectedCountry.equalsIgnoreCase("CH") || selectedCountry.equalsIgnoreCase("IN") ||
            selectedCountry.equalsIgnoreCase("CN") || selectedCountry.equalsIgnoreCase("AT") ||
            selectedCountry.equalsIgnoreCase("NL") || selectedCountry.equalsIgnoreCase("BE") ||
            selectedCountry.equalsIgnoreCase("ES")){
            spinnerAdapter.add(("Prod"));
            spinnerAdapter.add(("Dev"));
            spinnerAdapter.add("QA1");
            spinnerAdapter.add("QA2");
            spinnerAdapter.add("QA3");

            spinnerAdapter.add("QAEU");
            spinnerAdapter.add("QA6");
            spinnerAdapter.add("QACN1");
            spinnerAdapter.add("QAAP1");
            spinnerAdapter.add("QANA3");

            spinnerAdapter.add(("Custom"));
            // Index choice from the static ServerSettings.selectedServer, applied before the new
            // adapter is set.
            if (StringUtils.equals(ServerSettings.selectedServer, "Prod")) {
                serverSpinner.setSelection(0);
            } else if (StringUtils.equals(ServerSettings.selectedServer, "Dev")) {
                serverSpinner.setSelection(1);
            } else if (StringUtils.equals(ServerSettings.selectedServer, "QA1")) {
                serverSpinner.setSelection(2);
            } else if (StringUtils.equals(ServerSettings.selectedServer, "QA2")) {
                serverSpinner.setSelection(3);
            } else if (StringUtils.equals(ServerSettings.selectedServer, "QA3")) {
                serverSpinner.setSelection(4);
            } else if (StringUtils.equals(ServerSettings.selectedServer, "QAEU")) {
                serverSpinner.setSelection(5);
            }else if (StringUtils.equals(ServerSettings.selectedServer, "QA6")) {
                serverSpinner.setSelection(6);
            }else if (StringUtils.equals(ServerSettings.selectedServer, "QACN1")) {
                serverSpinner.setSelection(7);
            }
            else if (StringUtils.equals(ServerSettings.selectedServer, "QAAP1")) {
                serverSpinner.setSelection(8);
            }
            else if (StringUtils.equals(ServerSettings.selectedServer, "QANA3")) {
                serverSpinner.setSelection(9);
            }
            else if (StringUtils.equals(ServerSettings.selectedServer, "Custom")) {
                serverSpinner.setSelection(10);
            }
        }
        else
        {
            spinnerAdapter.add(("Prod"));
            spinnerAdapter.add(("Dev"));
            spinnerAdapter.add("QA1");
            spinnerAdapter.add("QA2");
            spinnerAdapter.add("QA3");
            spinnerAdapter.add("QAEU");
            spinnerAdapter.add("QA6");
            spinnerAdapter.add("QACN1");
            spinnerAdapter.add("QAAP1");
            spinnerAdapter.add("QANA3");
            spinnerAdapter.add("Gamma");
            spinnerAdapter.add(("Custom"));
            if (StringUtils.equals(ServerSettings.selectedServer, "Prod")) {
                serverSpinner.setSelection(0);
            } else if (StringUtils.equals(ServerSettings.selectedServer, "Dev")) {
                serverSpinner.setSelection(1);
            } else if (StringUtils.equals(ServerSettings.selectedServer, "QA1")) {
                serverSpinner.setSelection(2);
            } else if (StringUtils.equals(ServerSettings.selectedServer, "QA2")) {
                serverSpinner.setSelection(3);
            } else if (StringUtils.equals(ServerSettings.selectedServer, "QA3")) {
                serverSpinner.setSelection(4);
            } else if (StringUtils.equals(ServerSettings.selectedServer, "QAEU")) {
                serverSpinner.setSelection(5);
            }else if (StringUtils.equals(ServerSettings.selectedServer, "QA6")) {
                serverSpinner.setSelection(6);
            }else if (StringUtils.equals(ServerSettings.selectedServer, "Gamma")) {
                serverSpinner.setSelection(7);
            }
            else if (StringUtils.equals(ServerSettings.selectedServer, "QACN1")) {
                serverSpinner.setSelection(8);
            }
            else if (StringUtils.equals(ServerSettings.selectedServer, "QAAP1")) {
                serverSpinner.setSelection(9);
            }
            else if (StringUtils.equals(ServerSettings.selectedServer, "QANA3")) {
                serverSpinner.setSelection(9);
            }
            else if (StringUtils.equals(ServerSettings.selectedServer, "Custom")) {
                serverSpinner.setSelection(10);
            }
        }

        // From here the selection is taken from the stored server name instead.
        serverSpinner.setAdapter(spinnerAdapter);
        BluetoothAdapterState adapterState = new BluetoothAdapterState(getContext());

        String selectedServerName = adapterState.getServerName();
        // getPosition returns -1 when the stored name is not in this list, and then the selection
        // is left as is. For example, stored "QA2" gives position 3 in either list.
        int position = ((ArrayAdapter) serverSpinner.getAdapter()).getPosition(selectedServerName);
        Logger.d("logs-SelectServerFragment", "Previously selected server: "+selectedServerName+"\t Position  : "+position);
        if (position >= 0)
            serverSpinner.setSelection(position);

    }

    /**
     * Submit handler. With a network and a stored user it first registers push as disabled with
     * the current token. Both the success and the failure callback continue the switch, so a push
     * error never blocks it. Otherwise it switches at once.
     */
    private final View.OnClickListener submitClickListener = new View.OnClickListener(){

        public void onClick(View v) {
            RespironicsUser user = new UserBuilder().getUser();
            if (NetworkChecker.isNetworkAvailable(getActivity()) && user != null) {

                PushRegistration registration = new PushRegistration();
                registration.setSenderId("firebase:DreamMapperFirebase");
                registration.setEnabled(false);
                registration.setToken(PushKeyProvider.getToken());

                PushRegistrar registrar = new PushRegistrar();
                registrar.register(registration, new PushCallback() {
                    @Override
                    public void onSuccess() {
                        runSwitchOnMainThread();
                    }

                    @Override
                    public void onFailure(int errorToken) {
                        runSwitchOnMainThread();
                    }
                });
                Logger.d("SM-Detail","Unregister device from push notification");
            } else {
                runSwitchOnMainThread();
            }
        }
    };

    /**
     * Posts the save and logout to the main looper, so the views and the host activity are touched
     * on the UI thread whichever thread the push callback runs on.
     */
    private void runSwitchOnMainThread() {
        new Handler(Looper.getMainLooper()).post(() -> applyServerAndLogout());
    }

    /**
     * Stores the chosen server name and both custom URLs in one edit, and mirrors them into the
     * static ServerSettings fields.
     */
    private void saveSelectedServer() {

        String newServerName = serverSpinner.getSelectedItem().toString();
        BluetoothAdapterState settings = new BluetoothAdapterState(getActivity().getApplicationContext());

        settings.beginEdit();
        settings.setServerName(newServerName);
        settings.setServerChanged(false);
        // The URL fields are read and saved even when they are hidden for a non-Custom server.
        String pcm = pcmUrlEdit.getText().toString();
        String web = webUrlEdit.getText().toString();
        // The persisted copies always end in "/" ("abc" becomes "abc/"), while ServerSettings
        // below keeps the text exactly as typed.
        if (!pcm.endsWith("/"))
            pcm = pcm + "/";
        if (!web.endsWith("/"))
            web = web + "/";
        settings.setWebUrl(web);
        settings.setPcmUrl(pcm);
        ServerSettings.pcmUrl = pcmUrlEdit.getText().toString();
        ServerSettings.webUrl = webUrlEdit.getText().toString();
        settings.commit();
        // Set after commit; populateServerSpinner uses this value for its index choice the next
        // time the list is built.
        ServerSettings.selectedServer = newServerName;
        Logger.d("SM-Detail","Switching to server " + newServerName);
    }

    /**
     * Hides the app's own title through the host and shows the select-server title in the layout's
     * bar; the host must implement TitleHost.
     */
    private void setupTitle(View view) {
        ((TitleHost) getActivity()).setupAppTitle(false);
        TextView titleBarTv = (TextView) view.findViewById(R.id.title_bar);
        titleBarTv.setText(getString(R.string.select_server));
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The URL fields are prefilled from ServerSettings, so the last saved custom URLs
        // reappear.
        View v = inflater.inflate(R.layout.select_server, null, false);

        countrySpinner = v.findViewById(R.id.country);
        serverSpinner = v.findViewById(R.id.server);
        webUrlEdit = (EditText)v.findViewById(R.id.edit_web_url);
        webUrlEdit.setText(ServerSettings.webUrl);
        pcmUrlEdit = (EditText)v.findViewById(R.id.edit_pcm_url);
        pcmUrlEdit.setText(ServerSettings.pcmUrl);
        webUrlText = v.findViewById(R.id.web_url);
        pcmUrlText = v.findViewById(R.id.pcm_url);
        submitButton = (Button) v.findViewById(R.id.submit_button);
        submitButton.setText(getString(R.string.select_server_button));

        // Country must be populated before the server list, and both before the listeners are
        // attached, as the country listener depends on mServerConfigs.
        populateCountrySpinner();
        populateServerSpinner();
        setupTitle(v);

        countrySpinner.setOnItemSelectedListener(countrySelectedListener);
        serverSpinner.setOnItemSelectedListener(serverSelectedListener);

        submitButton.setOnClickListener(submitClickListener);
        UrlProvider.refresh(getActivity());
        return v;
    }
    /**
     * Keeps the stack type in the inherited field.
     */
    @Override
    public void setStackType(int myStackType) {
        this.myStackType = myStackType;

    }
}

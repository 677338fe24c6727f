package com.philips.dreammapper.therapyreport.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.philips.dreammapper.quaritor.view.Hilt_QuariTorFragment;
import com.philips.dreammapper.quaritor.view.ObserverAdapter;
import com.philips.dreammapper.therapyreport.viewmodel.TherapyReportViewModel;
import com.philips.sleepmapper.root.R;

import app.databinding.AbstractToolbarProgressBinding;
import quaritor.callbacks.QuariTorBackCallback;
import quaritor.callbacks.QuariTorErrorDialogAction;
import quaritor.callbacks.QuariTorProgressAction;
import quaritor.callbacks.QuariTorReloadWebViewAction;
import quaritor.callbacks.QuariTorSessionExpiredAction;
import quaritor.callbacks.QuariTorWebViewClient;

/**
 * The therapy report page: a signed web page of the report service for the day count chosen on
 * the date selection screen ("arg_duration"). The page answers by navigating to one of three hosts
 * that QuariTorWebViewClient routes: no data, a session refresh, or the created report as PDF.
 */
public final class QuariTorFragment extends Hilt_QuariTorFragment {

    public static final int DEFAULT_FLAG = 0;

    /** Hosts the report page navigates to; QuariTorWebViewClient compares the URL's host with them. */
    public final String noDataUrl = "nodata";
    public final String refreshUrl = "refreshsession";
    public final String pdfUrl = "pdf";

    /** Session refreshes asked for in a row; QuariTorWebViewClient allows one. */
    public int retryCount;

    private AbstractToolbarProgressBinding binding;
    private WebView webView;
    private TherapyReportViewModel viewModel;

    public final AbstractToolbarProgressBinding getBinding() {
        return binding;
    }

    public final WebView getWebView() {
        return webView;
    }

    public final TherapyReportViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(TherapyReportViewModel.class);
        }
        return viewModel;
    }

    /** The report address: the web base URL, the report page and the chosen number of days. */
    public final String reportUrl() {
        Bundle arguments = getArguments();
        int days = arguments != null ? arguments.getInt("arg_duration", 14) : 14;
        return preferencesHelper.getWebBaseUrl() + "TherapyReport?days=" + days;
    }

    /** A new web view with the report client, loading the report signed with the saved session. */
    public final void recreateWebView() {
        webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new QuariTorWebViewClient(this));
        String url = reportUrl();
        webView.loadUrl(url, getViewModel().createAuthHeaders(url, preferencesHelper.getUserSessionKey(), preferencesHelper.getUserSessionId()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_therapy_report, container, false);
        binding.toolbar.tvTitleToolbar.setText(R.string.PDF_THERAPY_REPORT);
        recreateWebView();
        binding.parentLayout.addView(webView);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new QuariTorBackCallback(this));
        TherapyReportViewModel model = getViewModel();
        model.isLoading.observe(getViewLifecycleOwner(), new ObserverAdapter(new QuariTorProgressAction(this)));
        // A renewed session reloads the page with the new keys; a failed one signs the user out.
        model.refreshSucceeded.observe(getViewLifecycleOwner(), new ObserverAdapter(new QuariTorReloadWebViewAction(this)));
        model.refreshFailed.observe(getViewLifecycleOwner(), new ObserverAdapter(new QuariTorSessionExpiredAction(this)));
        model.errorCodeEvent.observe(getViewLifecycleOwner(), new ObserverAdapter(new QuariTorErrorDialogAction(this)));
    }
}

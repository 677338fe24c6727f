/*
 * WebViewClient for a QuariTorFragment that turns page events into fragment actions. A committed
 * page or a load error hides the circular progress bar. A load error also resets retryCount and
 * may open a dialog whose action is a back-press callback. Loads are matched by host against
 * noDataUrl, refreshUrl and pdfUrl, which in turn show a no-data alert, refresh the token at most
 * once before an error dialog, or open the PDF screen with the query string.
 */
package quaritor.callbacks;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;

import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.dreammapper.therapyreport.view.QuariTorFragment;
import com.philips.dreammapper.therapyreport.viewmodel.TherapyReportViewModel;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import app.quaritor.RefreshTokenLambda;
import viewutils.ViewUtils;

public final class QuariTorWebViewClient extends android.webkit.WebViewClient {
    public final QuariTorFragment fragment;

    public QuariTorWebViewClient(QuariTorFragment quariTorFragment) {
        this.fragment = quariTorFragment;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageCommitVisible(WebView webView, String url) {
        // A committed page is visible, so the spinner shown by the progress and reload actions
        // comes down here.
        ProgressBar progressBar = this.fragment.getBinding().progressCircular;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressCircular");
        ViewUtils.hideView(progressBar);
        super.onPageCommitVisible(webView, url);
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        boolean z = true;
        ProgressBar progressBar = this.fragment.getBinding().progressCircular;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressCircular");
        ViewUtils.hideView(progressBar);
        this.fragment.getWebView().invalidate();
        // Resetting retryCount lets the next refresh request try the token refresh again after any
        // load error.
        this.fragment.retryCount = 0;
        // A failed host lookup means no connection; unknown and unsupported-scheme errors show nothing.
        if (webResourceError == null || ERROR_HOST_LOOKUP != webResourceError.getErrorCode()) {
            z = false;
        }
        // Example: ERROR_HOST_LOOKUP gives the check-internet dialog. ERROR_TIMEOUT matches none
        // of the three codes and gives the generic dialog. A null error also gives the generic
        // dialog, since each null test in the second condition is true.
        if (z) {
            QuariTorFragment quariTorFragment = this.fragment;
            quariTorFragment.showErrorDialog(R.string.ALERT_CHECK_INTERNET_MESSAGE, new QuariTorInternetRetryAction(quariTorFragment));
        } else if ((webResourceError == null || ERROR_UNKNOWN != webResourceError.getErrorCode()) && (webResourceError == null || ERROR_UNSUPPORTED_SCHEME != webResourceError.getErrorCode())) {
            QuariTorFragment quariTorFragment2 = this.fragment;
            quariTorFragment2.showErrorDialog(R.string.GENERIC_SERVER_ERROR, new QuariTorErrorRetryAction(quariTorFragment2));
        }
        super.onReceivedError(webView, webResourceRequest, webResourceError);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        String requestHost = webResourceRequest != null ? webResourceRequest.getUrl().getHost() : null;
        if (webView != null && (Intrinsics.areEqual(requestHost, this.fragment.noDataUrl)
                || Intrinsics.areEqual(requestHost, this.fragment.refreshUrl)
                || Intrinsics.areEqual(requestHost, this.fragment.pdfUrl))) {
            // Only navigations to the hosts matched by the branches below hide the web view.
            webView.setVisibility(View.GONE);
        }
        // The host is read again from a reparsed Uri, and the encoded query, the raw text after
        // the question mark, is kept for the PDF branch.
        Uri parse = Uri.parse(String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null));
        String host = parse.getHost();
        String encodedQuery = parse.getEncodedQuery();
        if (Intrinsics.areEqual(host, this.fragment.noDataUrl)) {
            if (webView != null) {
                webView.setVisibility(View.GONE);
            }

            // Destroying the web view stops the page; the alert's QuariTorNoDataAction then leaves
            // the screen.
            this.fragment.getWebView().destroy();
            QuariTorFragment quariTorFragment = this.fragment;
            quariTorFragment.showAlert(R.string.THERAPY_REPORT_NO_DATA_AVAILABLE, false, new QuariTorNoDataAction(quariTorFragment));
        } else if (Intrinsics.areEqual(host, this.fragment.refreshUrl)) {
            LinearLayout linearLayout = this.fragment.getBinding().parentLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.parentLayout");
            // This hides the page while the token refreshes. QuariTorReloadWebViewAction is one
            // place that shows it again.
            linearLayout.setVisibility(View.GONE);

            // Refresh the token once; a second request in a row shows an error instead.
            QuariTorFragment quariTorFragment2 = this.fragment;
            int retries = quariTorFragment2.retryCount;
            // Trace from retryCount 0: the first refresh request sets it to 1 and launches
            // RefreshTokenLambda. A second request in a row finds 1, resets it to 0 and shows the
            // error dialog.
            if (retries < 1) {
                quariTorFragment2.retryCount = retries + 1;
                TherapyReportViewModel viewModel = quariTorFragment2.getViewModel();
                // The refresh coroutine is tied to the view model's scope and runs on
                // viewModel.dispatcher.
                coroutines.CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, 0, new RefreshTokenLambda(viewModel), 2, null);
            } else {
                quariTorFragment2.retryCount = 0;
                quariTorFragment2.showErrorDialog(R.string.GENERIC_SERVER_ERROR, new QuariTorReloadAction(quariTorFragment2));
            }
        } else if (Intrinsics.areEqual(host, this.fragment.pdfUrl)) {
            this.fragment.getWebView().destroy();
            // The raw query travels to the PDF screen under _keyArg; a URL without a query puts
            // null there.
            Bundle bundleOf = BundleKt.bundleOf(new Pair<String, String>("_keyArg", encodedQuery));
            QuariTorFragment quariTorFragment3 = this.fragment;
            int i = R.id.quariTorFragment;
            NavController navController = ViewUtils.navControllerIfAtDestination(quariTorFragment3, i);
            // When the helper returns null, no navigation happens, although the web view is
            // already destroyed.
            if (navController != null) {
                navController.navigate(R.id.action_therapy_report_pdf, bundleOf);
            }
        }
        // The default WebViewClient returns false here, letting the web view load the URL even
        // after a branch above has handled it.
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }
}

/*
 * Drives the therapy report flow end to end under Robolectric, against a local stub backend. setUp
 * signs an account in and walks from the dashboard container through its tab host to the
 * dashboard, checks the report card's texts and clicks create, so each test starts on the period
 * picker. createReport fetches the report page over HTTP with the headers the web view was given,
 * takes the first href and passes it to the web view client as a navigation. queuedDownload and
 * download then play the download manager: they fetch the queued request, write all or part of the
 * body to its destination and broadcast completion. tearDown closes the app before stopping the
 * server.
 */
package com.philips.dreammapper.quaritor.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.RadioButton;

import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.JsonArray;
import com.philips.dreammapper.dashboard.view.DashBoardContainerFragment;
import com.philips.dreammapper.dashboard.view.DashBoardFragment;
import com.philips.dreammapper.therapyreport.view.QuariTorDateSelectionFragment;
import com.philips.dreammapper.therapyreport.view.QuariTorFragment;
import com.philips.sleepmapper.root.R;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import stubs.backend.BackendServer;
import stubs.backend.Store;
import testing.SignedInApp;
import testing.ShadowPdfRenderer;

/**
 * The therapy report from the start: the dashboard's report card opens the period picker; the
 * report page of the chosen period sends the app to the report PDF, which is downloaded and paged
 * through. The test plays the two parts the phone would (the web view following the page's
 * navigation, the download manager fetching the file); a period without therapy gets "no data".
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
public class TherapyReportJobTest {

    private BackendServer server;
    private Store.Account account;
    private SignedInApp app;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        account = server.store.addAccount("report@example.com", "Secret123!");
        // Clears the static dialog manager instance before the app starts, so a dialog manager
        // left from an earlier test in the same JVM is not reused; tearDown clears it again.
        ui.DialogManager.instance = null;
        app = SignedInApp.start(server, account);
        // The null check covers the time before the navigation graph has a current destination at
        // all.
        app.waitFor("home", () -> app.nav().getCurrentDestination() != null
                && app.nav().getCurrentDestination().getId() == R.id.dashBoardContainerFragment);
        DashBoardContainerFragment container = (DashBoardContainerFragment) app.shown();
        // The dashboard sits two levels down: the container fragment holds a NavHostFragment in
        // fragmentContainerView, whose primary navigation fragment is the selected tab, so the
        // next line waits for that tab to attach.
        NavHostFragment tabs = (NavHostFragment) container.getChildFragmentManager().findFragmentById(R.id.fragmentContainerView);
        app.waitFor("dashboard tab", () -> tabs.getChildFragmentManager().getPrimaryNavigationFragment() instanceof DashBoardFragment);
        DashBoardFragment dashboard = (DashBoardFragment) tabs.getChildFragmentManager().getPrimaryNavigationFragment();
        // The card's views exist only once the dashboard's view is inflated, so the wait checks
        // both the view and the button.
        app.waitFor("report card", () -> dashboard.getView() != null && dashboard.requireView().findViewById(R.id.create_report_btn) != null);
        android.view.View card = dashboard.requireView();
        assertEquals(dashboard.getString(R.string.PDF_THERAPY_REPORT), ((android.widget.TextView) card.findViewById(R.id.therapy_card_title)).getText().toString());
        assertEquals(dashboard.getString(R.string.THERAPY_REPORT_CREATE), ((android.widget.TextView) card.findViewById(R.id.create_report_btn)).getText().toString());
        card.findViewById(R.id.create_report_btn).performClick();
        app.waitFor("period picker", () -> app.shown() instanceof QuariTorDateSelectionFragment);
    }

    @After
    public void tearDown() {
        app.close();
        ui.DialogManager.instance = null;
        server.stop();
    }

    /** Creates the report for the period and follows the report page as the web view would. */
    private void createReport(int days) throws Exception {
        WebView webView = openReport(days).getWebView();
        // The shadowed WebView does not fetch pages, so the test requests the last loaded URL
        // itself, with the extra headers the app passed to loadUrl, and decodes the body as UTF-8.
        String page = new String(get(Shadows.shadowOf(webView).getLastLoadedUrl(), Shadows.shadowOf(webView).getLastAdditionalHttpHeaders()), StandardCharsets.UTF_8);
        // Captures the first href attribute value on the page; the assertion prints the whole page
        // when no link is found.
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
        assertTrue(page, link.find());
        follow(webView, Uri.parse(link.group(1)));
    }

    /** Creates the report for the period: the report page. */
    private QuariTorFragment openReport(int days) {
        // Each period option's view id is its day count (14, 30, 90), so findViewById(days) finds
        // the radio button to pick.
        QuariTorDateSelectionFragment picker = (QuariTorDateSelectionFragment) app.shown();
        ((RadioButton) picker.requireView().findViewById(days)).performClick();
        picker.binding.createReportButton.performClick();
        app.waitFor("report page", () -> app.shown() instanceof QuariTorFragment);
        return (QuariTorFragment) app.shown();
    }

    /** Follows a link of the page as the web view would. */
    private void follow(WebView webView, Uri next) {
        // Builds a main-frame GET with no gesture, redirect or headers and hands it to the app's
        // client; its return value is ignored and the tests check the effect afterwards.
        webView.getWebViewClient().shouldOverrideUrlLoading(webView, new WebResourceRequest() {
            @Override public Uri getUrl() { return next; }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
        // Lets the navigation or download the client started run before the caller checks the
        // result.
        app.idle();
    }

    // Copies each header onto the connection, fails with the URL as message on any status but 200,
    // and reads the whole body; try-with-resources closes the stream.
    private static byte[] get(String url, Map<String, String> headers) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        headers.forEach(connection::setRequestProperty);
        assertEquals(url, 200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void theReportOfTheChosenPeriodIsDownloadedAndPagedThrough() throws Exception {
        // the option names its period, today included: 90 days end today and start 89 days back
        java.time.LocalDate today = java.time.LocalDate.now();
        // The period counts today: today is day 0 and the earliest day is day 89, 90 days in all.
        java.time.LocalDate start = today.minusDays(89);
        // The start date shows its year only when it falls in a different year from today; the end
        // always shows it, and both use the default locale.
        String startText = java.time.format.DateTimeFormatter.ofPattern(start.getYear() == today.getYear() ? "MMM d" : "MMM d, yyyy", java.util.Locale.getDefault()).format(start);
        String endText = java.time.format.DateTimeFormatter.ofPattern("MMM d, yyyy", java.util.Locale.getDefault()).format(today);
        assertEquals("Last 90 days\n" + startText + " - " + endText,
                ((RadioButton) app.shown().requireView().findViewById(90)).getText().toString());
        createReport(90);
        app.waitFor("PDF screen", () -> app.shown() instanceof PDFViewerFragment);
        PDFViewerFragment viewer = (PDFViewerFragment) app.shown();
        ShadowDownloadManager.ShadowRequest queued = queuedDownload();
        // Integer.MAX_VALUE as limit means the whole body is written to the destination.
        byte[] pdf = download(queued, Integer.MAX_VALUE);

        assertTrue(queued.getUri().getQuery().contains("days=90"));
        // ISO_8859_1 maps each byte to one char, so binary streams survive the decoding; splitting
        // on n page markers gives n + 1 parts, hence the minus one, and the trailing " /" keeps
        // "/Type /Pages" out of the count.
        int pages = new String(pdf, StandardCharsets.ISO_8859_1).split("/Type /Page /").length - 1;
        assertTrue("pages " + pages, pages > 1);
        // The pager's item count must equal the PDF's page count, as read through the shadowed
        // PdfRenderer.
        assertEquals(pages, viewer.getBinding().pdfPager.getAdapter().getItemCount());
    }

    @Test
    public void aBrokenDownloadIsDroppedWithAnError() throws Exception {
        createReport(30);
        app.waitFor("PDF screen", () -> app.shown() instanceof PDFViewerFragment);
        PDFViewerFragment viewer = (PDFViewerFragment) app.shown();
        // Keeps the latest dialog from before the download, so the wait below detects a new alert
        // rather than an old one.
        Dialog before = ShadowDialog.getLatestDialog();
        // the connection broke after a few bytes
        download(queuedDownload(), 4);
        app.waitFor("an alert", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(app.activity.getString(R.string.GENERIC_SERVER_ERROR), Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // The truncated file must be deleted, not left at the viewer's display path.
        assertTrue(!viewer.getViewModel().getDisplayFile().exists());
    }

    @Test
    public void anOrdinaryLinkOnTheReportPageKeepsThePageShown() {
        QuariTorFragment report = openReport(14);
        WebView webView = report.getWebView();
        // a link on the page to another page of the report site
        follow(webView, Uri.parse(report.reportUrl()));
        assertEquals(android.view.View.VISIBLE, webView.getVisibility());
    }

    /** The request the PDF screen queued at the phone's download manager. */
    private ShadowDownloadManager.ShadowRequest queuedDownload() {
        // the phone's download manager: fetch the queued request with its headers into its destination
        DownloadManager downloads = (DownloadManager) app.activity.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowDownloads = Shadows.shadowOf(downloads);
        // Waits until exactly one request is queued before looking it up.
        app.waitFor("download queued", () -> shadowDownloads.getRequestCount() == 1);
        DownloadManager.Request request = null;
        // Tries ids 0 and then 1 and stops at the first request found.
        for (long id = 0; request == null && id <= 1; id++) {
            request = shadowDownloads.getRequest(id);
        }
        // Shadow.extract returns the Robolectric shadow of the request, which exposes its URI,
        // headers and destination.
        return Shadow.extract(request);
    }

    /** The download manager's part: fetches the request with its headers, keeps at most limit bytes, tells the app. */
    private byte[] download(ShadowDownloadManager.ShadowRequest queued, int limit) throws Exception {
        // Header pairs become a map; a repeated header name keeps only its last value.
        Map<String, String> headers = new java.util.HashMap<>();
        for (Pair<String, String> h : queued.getRequestHeaders()) {
            headers.put(h.first, h.second);
        }
        byte[] pdf = get(queued.getUri().toString(), headers);
        File destination = new File(queued.getDestination().getPath());
        // Writes min(limit, length) bytes: for a body of 5000 bytes and limit 4, four bytes are
        // written.
        Files.write(destination.toPath(), java.util.Arrays.copyOf(pdf, Math.min(limit, pdf.length)));
        // The broadcast carries no download id; idle lets the app's receiver handle it before
        // returning.
        app.activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        app.idle();
        // Returns the full body whatever the limit, so callers can inspect the PDF the server
        // sent.
        return pdf;
    }

    @Test
    public void aPeriodWithoutTherapyGetsNoData() throws Exception {
        // the user's records hold no night (the alert shows its text as the message)
        account.data.getAsJsonObject("therapy").add("nights", new JsonArray());
        createReport(14);
        // The null check is needed because no dialog may have been shown yet.
        app.waitFor("an alert", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.activity.getString(R.string.THERAPY_REPORT_NO_DATA_AVAILABLE), Shadows.shadowOf(alert).getMessage().toString());
    }
}

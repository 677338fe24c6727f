/*
 * Queues a PDF download with the system DownloadManager, adding auth headers built from the
 * helper's session key and id and saving to a file the view model creates. On success it returns
 * right after enqueueing. Any exception becomes a tag and message pair that is logged, after which
 * true is posted to mutableReady.
 */
package pdf

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import com.philips.dreammapper.common.pdf.PdfViewerViewModel
import com.philips.dreammapper.main.DreamMapperApplication
import com.philips.dreammapper.quaritor.view.PDFViewerFragment
import java.io.File
import java.lang.ref.WeakReference
import java.net.UnknownHostException
import kotlin.stackTraceToString

internal suspend fun downloadPdfCoroutine(
    viewModel: PdfViewerViewModel,
    url: String
) {
    // The try/catch is used as an expression: each catch branch yields the Pair that apply below
    // receives.
    try {
        val downloadRequest = DownloadManager.Request(Uri.parse(url))
            .setMimeType("application/pdf")

        // Each entry in the returned map is added to the request as a header.
        val map = viewModel.createAuthHeaders(url, viewModel.helper.getUserSessionKey(), viewModel.helper.getUserSessionId())

        for ((key, value) in map) {
            downloadRequest.addRequestHeader(key, value)
        }

        val mTempStoragePath = PDFViewerFragment.getTempStoragePath(WeakReference(DreamMapperApplication.appContext))
        val mTempStorageDir = File(mTempStoragePath)
        // Creates the temp storage directory, with any missing parents, before the destination is
        // set.
        if (!mTempStorageDir.exists()) mTempStorageDir.mkdirs()
        val destUri = Uri.fromFile(viewModel.createDisplayFile())
        downloadRequest.setDestinationUri(destUri)
        destUri?.let {
            // Replaces the earlier "application/pdf" with the type for the URL's extension when one
            // is known, e.g. "report.pdf" maps to application/pdf.
            downloadRequest.setMimeType(
                MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)) ?: "application/pdf"
            )
        }

        val downloadManager =
            DreamMapperApplication.appContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // enqueue only hands the request to the system service, so the file may not exist when
        // this function returns.
        downloadManager.enqueue(downloadRequest)
        // Leaving here means a successful enqueue never logs or posts to mutableReady.
        return
    } catch (unknownHostException: UnknownHostException) {
        // Caught before the general Exception branch so host lookup failures get their own tag.
        Pair<String, String>("PDF Report Download UnknownHostException", "UnknownHostException${unknownHostException.stackTraceToString()}")
    } catch (e: Exception) {
        Pair<String, String>("PDF Report Download exception", "${e.stackTraceToString()}")
    }.apply {
        // Only reached on failure: log it and signal the view
        viewModel.logger.debug(first, second)
        viewModel.mutableReady.postValue(true)
    }
}

package quaritor.callbacks;

import com.philips.dreammapper.quaritor.view.PDFViewerFragment;

/**
 * Contract that hands a PDFViewerFragment to its implementer.
 */
public interface PdfViewerListener {
    void onPdfViewerReady(PDFViewerFragment fragment);
}

package quaritor.callbacks;

import com.philips.dreammapper.quaritor.view.PDFViewerFragment;

/**
 * Injector for PDFViewerFragment: the application component fills its injected fields.
 */
public interface PDFViewerFragmentInjector {
    void injectPDFViewerFragment(PDFViewerFragment fragment);
}

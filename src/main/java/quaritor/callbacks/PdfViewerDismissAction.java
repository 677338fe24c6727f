/*
 * Zero-argument Kotlin callback that, when invoked, sends one PDFViewerFragment back as if the
 * user pressed back. PdfViewerShowLoadingAction hands it to the fragment's error dialog.
 */
package quaritor.callbacks;

import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.dreammapper.quaritor.view.PDFViewerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PdfViewerDismissAction extends Lambda implements Function0 {
    public final PDFViewerFragment fragment;

    /**
     * super(0) records the arity of zero that Function0 requires.
     */
    public PdfViewerDismissAction(PDFViewerFragment pDFViewerFragment) {
        super(0);
        this.fragment = pDFViewerFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BaseFragment pDFViewerFragment = this.fragment;
        int i = PDFViewerFragment.DEFAULT_FLAG;
        pDFViewerFragment.onBackPressed();

        return Unit.INSTANCE;
    }
}

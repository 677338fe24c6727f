/*
 * One-argument Kotlin callback for a PDFViewerFragment that hides the loading progress bar and
 * shows a generic server error dialog. Dismissing that dialog runs a PdfViewerDismissAction, which
 * sends the fragment back.
 */
package quaritor.callbacks;

import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.dreammapper.quaritor.view.PDFViewerFragment;
import com.philips.platform.uid.view.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import viewutils.ViewUtils;

public final class PdfViewerShowLoadingAction extends Lambda implements Function1 {
    public final PDFViewerFragment fragment;

    public PdfViewerShowLoadingAction(PDFViewerFragment pDFViewerFragment) {
        super(1);
        this.fragment = pDFViewerFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument obj is never read, so any value, null included, leads to the same steps.
        ProgressBar progressBar = this.fragment.getBinding().progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.pbLoadingUserGuide");
        // The bar is hidden before the dialog opens, so no spinner stays visible behind it.
        ViewUtils.hideView(progressBar);
        PDFViewerFragment pDFViewerFragment = this.fragment;
        pDFViewerFragment.showErrorDialog(com.philips.sleepmapper.root.R.string.GENERIC_SERVER_ERROR, new PdfViewerDismissAction(pDFViewerFragment));

        return Unit.INSTANCE;
    }
}

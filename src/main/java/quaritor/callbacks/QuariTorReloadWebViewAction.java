/*
 * One-argument Kotlin callback that ignores its argument and replaces the QuariTorFragment's web
 * view with a fresh one. It shows the circular progress bar, clears and detaches the old view, and
 * destroys it. It then has the fragment recreate the view, attaches the new view to the parent
 * layout and makes both visible.
 */
package quaritor.callbacks;

import android.widget.LinearLayout;

import com.philips.dreammapper.therapyreport.view.QuariTorFragment;
import com.philips.platform.uid.view.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import viewutils.ViewUtils;

public final class QuariTorReloadWebViewAction extends Lambda implements Function1 {
    public final QuariTorFragment fragment;

    public QuariTorReloadWebViewAction(QuariTorFragment quariTorFragment) {
        super(1);
        this.fragment = quariTorFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ProgressBar progressBar = this.fragment.getBinding().progressCircular;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressCircular");
        ViewUtils.showView(progressBar);
        this.fragment.getWebView().clearCache(true);
        this.fragment.getWebView().clearHistory();
        // The view leaves the layout before destroy, since destroy is meant for a web view already
        // out of the view hierarchy.
        this.fragment.getBinding().parentLayout.removeView(this.fragment.getWebView());
        this.fragment.getWebView().destroy();
        this.fragment.recreateWebView();
        this.fragment.getBinding().parentLayout.addView(this.fragment.getWebView());
        LinearLayout linearLayout = this.fragment.getBinding().parentLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.parentLayout");
        // The parent layout is shown again because the refresh branch of QuariTorWebViewClient
        // sets it to GONE.
        ViewUtils.showView(linearLayout);
        ViewUtils.showView(this.fragment.getWebView());

        return Unit.INSTANCE;
    }
}

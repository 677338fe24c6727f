/*
 * Click handler for a consent row's description that passes the row's bound position and the
 * model's tag to the owning adapter's onLinkClick callback.
 */
package app.consent.ui;

import android.view.View;

import app.consent.ConsentListModel;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentLinkClickListener implements View.OnClickListener {
    public final ConsentAdapter adapter;
    public final ConsentListModel consentModel;
    /**
     * Captured at bind time, so this is the index the row had when it was last bound, not its
     * current one.
     */
    public final int position;

    public ConsentLinkClickListener(ConsentAdapter consentAdapter, int position, ConsentListModel consentListModel) {
        this.adapter = consentAdapter;
        this.position = position;
        this.consentModel = consentListModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConsentAdapter consentAdapter = this.adapter;
        int i = this.position;
        ConsentListModel consentListModel = this.consentModel;
        Intrinsics.checkNotNullParameter(consentAdapter, "this$0");
        Intrinsics.checkNotNullParameter(consentListModel, "$consentModel");
        consentAdapter.onLinkClick.invoke(Integer.valueOf(i), consentListModel.tag);
    }
}

/*
 * One click handler class serves three kinds of rows, and type decides how the three untyped
 * references are cast and what the click does. Type 0 handles consent switches, type 1 therapy
 * cards, and any other value mask-type rows. The caller must pass the objects in the order the
 * chosen branch casts them, or the click fails with a ClassCastException.
 */
package app.consent.ui;

import android.view.View;

import app.consent.ConsentListModel;
import app.mask.adapter.MaskAdapter;
import app.feeds.view.PageSelectionListener;
import app.summary.card.TherapyEntry;
import dashboard.therapycard.TherapyCardViewHolder;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import mask.MaskType;

public final class RowClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public RowClickListener(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ConsentAdapter.ConsentViewHolder consentViewHolder = (ConsentAdapter.ConsentViewHolder) this.first;
                ConsentListModel consentListModel = (ConsentListModel) this.second;
                ConsentAdapter consentAdapter = (ConsentAdapter) this.third;
                Intrinsics.checkNotNullParameter(consentViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(consentListModel, "$consentModel");
                Intrinsics.checkNotNullParameter(consentAdapter, "this$1");
                // A switch has already toggled itself when its click listener runs, so isChecked
                // is the new state. Storing it in the model keeps later rebinds in line with what
                // the user chose.
                boolean isChecked = consentViewHolder.binding.toggle.isChecked();
                consentListModel.checked = isChecked;
                consentAdapter.onSwitchClick.invoke(Boolean.valueOf(isChecked));
                return;
            case 1:
                TherapyEntry therapyEntry = (TherapyEntry) this.first;
                TherapyCardViewHolder therapyCardViewHolder = (TherapyCardViewHolder) this.second;
                PageSelectionListener pageSelectionListener = (PageSelectionListener) this.third;
                int viewTypeItem = TherapyCardViewHolder.VIEW_TYPE_ITEM;
                Intrinsics.checkNotNullParameter(therapyEntry, "$therapyItem");
                Intrinsics.checkNotNullParameter(therapyCardViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(pageSelectionListener, "$clickListener");
                // Records the card title under therapyCategory as the analytics context, then
                // selects the page at the entry's index.
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("therapyCategory", therapyEntry.title);
                therapyCardViewHolder.adobeAnalyticsInterface.trackAction("therapy_card_details_click", hashMap);
                pageSelectionListener.onPageSelected(therapyEntry.index);
                return;
            default:
                MaskAdapter maskAdapter = (MaskAdapter) this.first;
                MaskAdapter.TypeViewHolder typeViewHolder = (MaskAdapter.TypeViewHolder) this.second;
                MaskType maskType = (MaskType) this.third;
                int defaultIndex = MaskAdapter.TypeViewHolder.defaultIndex;
                Intrinsics.checkNotNullParameter(maskAdapter, "this$0");
                Intrinsics.checkNotNullParameter(typeViewHolder, "this$1");
                Intrinsics.checkNotNullParameter(maskType, "$maskTypeItem");
                // Uses the holder's adapter position at click time rather than a position captured
                // at bind time.
                MaskAdapter.selectType(maskAdapter, typeViewHolder.getAdapterPosition(), typeViewHolder.binding, maskType);
                return;
        }
    }
}

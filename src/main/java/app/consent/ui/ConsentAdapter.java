/*
 * Shows a list of consent rows, each a switch with a tappable description, and reports user
 * actions through two callbacks given at construction. Each row is inflated from the
 * consent_row_item layout into a data-binding holder. Every bind attaches a type 0
 * RowClickListener to the switch, which writes the switch state into the row model and then calls
 * onSwitchClick. It also attaches a ConsentLinkClickListener to the description, which calls
 * onLinkClick with the row position and tag. The items list starts empty and is public, so callers
 * fill or replace it and must notify the adapter themselves.
 */
package app.consent.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.consent.ConsentListModel;
import app.databinding.SwitchItemBinding;

import com.philips.sleepmapper.root.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.Unit;

public final class ConsentAdapter extends RecyclerView.Adapter {
    public final Function2<Integer, String, Unit> onLinkClick;
    public final Function1<Boolean, Unit> onSwitchClick;
    public ArrayList<ConsentListModel> items;
    public final boolean readOnly;

    public final class ConsentViewHolder extends RecyclerView.ViewHolder {
        public final SwitchItemBinding binding;

        public ConsentViewHolder(SwitchItemBinding switchItemBinding) {
            super(switchItemBinding.getRoot());
            this.binding = switchItemBinding;
        }
    }

    /**
     * Both callbacks must be non-null or the checks throw; readOnly is fixed for the adapter's
     * lifetime.
     */
    public ConsentAdapter(Function1<? super Boolean, Unit> onSwitchClick, Function2<? super Integer, ? super String, Unit> onLinkClick, boolean readOnly) {
        Intrinsics.checkNotNullParameter(onSwitchClick, "onSwitchClick");
        Intrinsics.checkNotNullParameter(onLinkClick, "onLinkClick");
        this.onSwitchClick = (Function1<Boolean, Unit>) onSwitchClick;
        this.onLinkClick = (Function2<Integer, String, Unit>) onLinkClick;
        this.readOnly = readOnly;
        this.items = new ArrayList<>();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ConsentViewHolder consentViewHolder = (ConsentViewHolder) holder;
        Intrinsics.checkNotNullParameter(consentViewHolder, "holder");
        // The position comes from RecyclerView and stays below getItemCount, which is
        // items.size(), as long as every change to items is reported to the adapter.
        Object obj = this.items.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "list[position]");
        ConsentListModel consentListModel = (ConsentListModel) obj;
        // Listeners are attached again on every bind because holders are recycled; each new
        // listener replaces the one left from the row this holder showed before.
        consentViewHolder.binding.toggle.setOnClickListener(new RowClickListener(consentViewHolder, consentListModel, this, 0));
        // When readOnly is true, the enabled state is left as the layout or binding sets it.
        // Otherwise every row is enabled except an OutOfAppMarketing row that is already checked,
        // which is disabled so it can't be switched off from here.
        if (!this.readOnly) {
            consentViewHolder.binding.toggle
                    .setEnabled(Intrinsics.areEqual(consentListModel.tag, "OutOfAppMarketing") ? !consentListModel.checked : true);
        }
        // underline the link text
        consentViewHolder.binding.descriptionLabel.setPaintFlags(8);
        consentViewHolder.binding.descriptionLabel.setOnClickListener(new ConsentLinkClickListener(this, i, consentListModel));
        consentViewHolder.binding.setViewModel(consentListModel);
        // Applies the new view model right away, so the recycled row shows this item's values
        // before it is drawn.
        consentViewHolder.binding.executePendingBindings();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        SwitchItemBinding itemRowBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.consent_row_item, viewGroup,
                false);
        Intrinsics.checkNotNullExpressionValue(itemRowBinding, "itemRowBinding");
        return new ConsentViewHolder(itemRowBinding);
    }
}

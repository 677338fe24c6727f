package app.consent.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.consent2.ConsentListModel;
import app.databinding.SwitchItemBinding;

import com.philips.sleepmapper.root.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Shows consent rows, each with a toggle and a tappable description. Switch and link clicks go to
 * the callbacks given at construction.
 */
public final class ConsentAdapter extends RecyclerView.Adapter {
    public final p_2<Integer, String, o_2> onLinkClick;
    public final l_2<Boolean, o_2> onSwitchClick;
    public ArrayList<ConsentListModel> items;
    public final boolean readOnly;

    public final class ConsentViewHolder extends RecyclerView.ViewHolder {
        public final SwitchItemBinding binding;

        public ConsentViewHolder(SwitchItemBinding switchItemBinding) {
            super(switchItemBinding.s);
            this.binding = switchItemBinding;
        }
    }

    public ConsentAdapter(l_2<? super Boolean, o_2> onSwitchClick, p_2<? super Integer, ? super String, o_2> onLinkClick, boolean readOnly) {
        z1_2.l(onSwitchClick, "onSwitchClick");
        z1_2.l(onLinkClick, "onLinkClick");
        this.onSwitchClick = (l_2<Boolean, o_2>) onSwitchClick;
        this.onLinkClick = (p_2<Integer, String, o_2>) onLinkClick;
        this.readOnly = readOnly;
        // Starts empty, so the list shows no rows until items is replaced.
        this.items = new ArrayList<>();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ConsentViewHolder consentViewHolder = (ConsentViewHolder) holder;
        z1_2.l(consentViewHolder, "holder");
        Object obj = this.items.get(i);
        z1_2.k(obj, "list[position]");
        ConsentListModel consentListModel = (ConsentListModel) obj;
        consentViewHolder.binding.toggle.setOnClickListener(new RowClickListener(consentViewHolder, consentListModel, this, 0));
        // When readOnly is set the adapter leaves the toggle's enabled state untouched, so
        // whatever the layout or a recycled row set stays.
        if (!this.readOnly) {
            // An accepted OutOfAppMarketing consent gets a disabled toggle, so it cannot be
            // switched back off from this list. All other types stay enabled.
            consentViewHolder.binding.toggle
                    .setEnabled(z1_2.b(consentListModel.consentType, "OutOfAppMarketing") ? !consentListModel.accepted : true);
        }
        // underline the link text
        consentViewHolder.binding.descriptionLabel.setPaintFlags(8);
        consentViewHolder.binding.descriptionLabel.setOnClickListener(new ConsentLinkClickListener(this, i, consentListModel));
        // The view model is set after the listeners and the enabled state.
        consentViewHolder.binding.setViewModel(consentListModel);
        consentViewHolder.binding.l();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        z1_2.l(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        SwitchItemBinding itemRowBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.consent_row_item, viewGroup,
                false);
        z1_2.k(itemRowBinding, "itemRowBinding");
        return new ConsentViewHolder(itemRowBinding);
    }
}

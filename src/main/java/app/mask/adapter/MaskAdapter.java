/*
 * A RecyclerView adapter that lists either mask types or mask models, switched by the viewType
 * field. The value 50 selects maskTypeList and the type card layout; any other value selects
 * maskModelList and the model card layout. Every row reports the same viewType, so counting,
 * creating and binding always agree on which list and which holder class are in use. maskTypeList,
 * maskModelList and itemClickListener must be assigned before use, because reading any of them
 * while unset throws UninitializedPropertyAccessException. A tap reaches selectType or
 * selectModel, which move the stored selection, refresh the old and new rows, and report the
 * choice to itemClickListener.
 */
package app.mask.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.consent.ui.RowClickListener;

import app.databinding.CardBaseBinding;
import app.databinding.MaskCardBindingBase;

import app.preferences.AppPreferences;

import com.philips.sleepmapper.root.R;

import dashboard.therapycard.TherapyCardClickListener;

import androidx.appcompat.content.res.AppCompatResources;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import mask.MaskModel;
import mask.MaskType;

public final class MaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 50 shows the mask type list, any other value the mask model list
    public int viewType;
    /**
     * Supplies label strings and drawables while binding.
     */
    public final Context context;
    /**
     * Adapter position of the checked type row; it stays -1 until the first pick.
     */
    public int selectedTypePosition;
    /**
     * Adapter position of the checked model row; it stays -1 until the first pick.
     */
    public int selectedModelPosition;
    /**
     * Set by selectModel to the model position that was selected before the current one.
     */
    public int previousTypePosition;
    /**
     * Set by selectType to the type position that was selected before the current one.
     */
    public int previousModelPosition;
    public ArrayList<MaskType> maskTypeList;
    public ArrayList<MaskModel> maskModelList;
    public MaskSelectListener itemClickListener;

    /**
     * sharedPreferencesHelper is checked for null but not stored. All four positions start at -1,
     * and adapter positions start at 0, so no row is checked or highlighted on the first bind.
     */
    public MaskAdapter(Context context, AppPreferences sharedPreferencesHelper) {
        super();
        Intrinsics.checkNotNullParameter(sharedPreferencesHelper, "sharedPreferencesHelper");
        this.context = context;
        selectedTypePosition = -1;
        selectedModelPosition = -1;
        previousTypePosition = -1;
        previousModelPosition = -1;
    }

    /**
     * Saves the old type selection, moves the selection, checks the tapped radio button at once,
     * and then asks for both rows to be rebound. Example: with selectedTypePosition 2 and a tap on
     * row 5, previousModelPosition becomes 2 and selectedTypePosition becomes 5. Rows 2 and 5 are
     * rebound, and row 2 comes back unchecked with the transparent background because 2 no longer
     * equals selectedTypePosition.
     */
    public static final void selectType(MaskAdapter adapter, int position, CardBaseBinding binding, MaskType typeItem) {
        adapter.previousModelPosition = adapter.selectedTypePosition;
        adapter.selectedTypePosition = position;
        binding.radioButton.setChecked(true);
        adapter.notifyItemRangeChanged(adapter.previousModelPosition, 1, (Object) null);
        adapter.notifyItemRangeChanged(adapter.selectedTypePosition, 1, (Object) null);

        // The listener is told last, after the adapter state has been updated.
        MaskSelectListener listener = adapter.itemClickListener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemClickListener");
            throw null;
        }
        listener.onMaskTypeSelected(typeItem);
    }

    /**
     * Follows the same steps as selectType for the model list, keeping the outgoing position in
     * previousTypePosition. Tapping the row that is already selected leaves it checked and
     * notifies that row twice.
     */
    public static final void selectModel(MaskAdapter adapter, int position, MaskCardBindingBase binding, MaskModel maskModel) {
        adapter.previousTypePosition = adapter.selectedModelPosition;
        adapter.selectedModelPosition = position;
        binding.radioButton.setChecked(true);
        adapter.notifyItemRangeChanged(adapter.previousTypePosition, 1, (Object) null);
        adapter.notifyItemRangeChanged(adapter.selectedModelPosition, 1, (Object) null);
        MaskSelectListener listener = adapter.itemClickListener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemClickListener");
            throw null;
        }
        listener.onMaskModelSelected(maskModel);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (viewType == 50) {
            // This cast relies on onCreateViewHolder having used the same viewType.
            TypeViewHolder typeViewHolder = (TypeViewHolder) holder;
            ArrayList<MaskType> typeList = maskTypeList;
            if (typeList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("maskTypeList");
                throw null;
            }
            Object typeItem = typeList.get(position);
            Intrinsics.checkNotNullExpressionValue(typeItem, "maskTypeList[position]");
            MaskType maskTypeItem = (MaskType) typeItem;
            // Card taps go through RowClickListener with code 2. Radio taps go through
            // MaskTypeClickListener, which calls selectType.
            typeViewHolder.binding.cardView.setOnClickListener(new RowClickListener(this, typeViewHolder, maskTypeItem, 2));
            typeViewHolder.binding.subtitleLabel.setText(context.getString(maskTypeItem.descriptionRes));
            typeViewHolder.binding.titleLabel.setText(context.getString(maskTypeItem.nameRes));
            typeViewHolder.binding.iconImage.setImageResource(maskTypeItem.iconRes);
            typeViewHolder.binding.radioButton.setOnClickListener(new MaskTypeClickListener(this, typeViewHolder, maskTypeItem));
            // The radio state compares the bound position, while the background compares
            // getAdapterPosition. The selected row gets the light gradient and the others get the
            // transparent selector.
            typeViewHolder.binding.radioButton.setChecked(position == selectedTypePosition);
            if (typeViewHolder.getAdapterPosition() == selectedTypePosition) {
                typeViewHolder.binding.rootLayout.setBackgroundResource(R.drawable.bg_gradient_light_mask_item);
            } else {
                typeViewHolder.binding.rootLayout.setBackground(AppCompatResources.getDrawable(context, R.drawable.uid_selector_transparent));
            }
        } else {
            ModelViewHolder modelViewHolder = (ModelViewHolder) holder;
            ArrayList<MaskModel> modelList = maskModelList;
            if (modelList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("maskModelList");
                throw null;
            }
            Object modelItem = modelList.get(position);
            Intrinsics.checkNotNullExpressionValue(modelItem, "maskModelList[position]");
            MaskModel maskModelItems = (MaskModel) modelItem;
            // Card taps use ItemClickListener with type 0, which calls selectModel. Radio taps go
            // through TherapyCardClickListener with code 1.
            modelViewHolder.binding.cardView.setOnClickListener(new ItemClickListener(this, modelViewHolder, maskModelItems, 0));
            modelViewHolder.binding.label.setText(context.getString(maskModelItems.labelRes));
            modelViewHolder.binding.imageView.setImageResource(maskModelItems.imageRes);
            modelViewHolder.binding.radioButton.setOnClickListener(new TherapyCardClickListener(this, modelViewHolder, maskModelItems, 1));
            modelViewHolder.binding.radioButton.setChecked(position == selectedModelPosition);
            if (modelViewHolder.getAdapterPosition() == selectedModelPosition) {
                modelViewHolder.binding.root.setBackgroundResource(R.drawable.bg_gradient_light_mask_item);
            } else {
                modelViewHolder.binding.root.setBackground(AppCompatResources.getDrawable(context, R.drawable.uid_selector_transparent));
            }
        }
    }

    @Override
    public int getItemCount() {
        ArrayList items;
        if (viewType == 50) {
            items = maskTypeList;
            if (items == null) {
                Intrinsics.throwUninitializedPropertyAccessException("maskTypeList");
                throw null;
            }
        } else {
            items = maskModelList;
            if (items == null) {
                Intrinsics.throwUninitializedPropertyAccessException("maskModelList");
                throw null;
            }
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) { return viewType; }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holder;
        if (viewType == 50) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            int noId = CardBaseBinding.NO_ID;
            DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
            CardBaseBinding binding = (CardBaseBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.mask_type_item_layout, parent, false, null);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            holder = new TypeViewHolder(binding);
        } else {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            int noFlags = MaskCardBindingBase.NO_FLAGS;
            DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
            MaskCardBindingBase binding = (MaskCardBindingBase) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.mask_model_type_item_layout, parent, false, null);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            holder = new ModelViewHolder(binding);
        }
        return holder;
    }

    /**
     * Keeps the model card binding so that binding code can reach its views directly.
     */
    public final class ModelViewHolder extends RecyclerView.ViewHolder {
        public static final int defaultIndex = 0;
        /** The model rows' view type (any type other than the type rows' 50). */
        public static final int VIEW_TYPE_ITEM = 0;
        public final MaskCardBindingBase binding;

        public ModelViewHolder(MaskCardBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Keeps the type card binding; selectType also receives this binding so it can check the
     * tapped radio button.
     */
    public final class TypeViewHolder extends RecyclerView.ViewHolder {
        public static final int defaultIndex = 0;
        public final CardBaseBinding binding;

        public TypeViewHolder(CardBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

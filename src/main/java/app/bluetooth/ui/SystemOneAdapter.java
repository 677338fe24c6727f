/*
 * RecyclerView adapter that lists device connections by name with a radio button each and keeps at
 * most one selected. items holds the rows and selectedPosition the checked one, with -1 meaning
 * none. onBindViewHolder sets each row's label and radio from these and attaches an
 * ItemClickListener. That listener updates selectedPosition, refreshes the rows and calls
 * onItemClick with the device.
 */
package app.bluetooth.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.bluetooth.BaseDeviceConnection;
import app.databinding.SystemOneItemBinding;

import com.philips.sleepmapper.root.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SystemOneAdapter extends RecyclerView.Adapter {
   /**
    * The adapter only reads this list. After changing it, the caller must notify the adapter for
    * rows to redraw.
    */
   public final ArrayList<BaseDeviceConnection> items;
   public int selectedPosition;
   public final Function1<BaseDeviceConnection, Unit> onItemClick;

   public SystemOneAdapter(Function1<? super BaseDeviceConnection, Unit> onItemClick) {
      super();
      Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
      this.onItemClick = (Function1<BaseDeviceConnection, Unit>)onItemClick;
      this.items = new ArrayList();
      // -1 means no row is selected, so no radio is checked on the first bind.
      this.selectedPosition = -1;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      app.bluetooth.ui.SystemOneAdapter.ViewHolder itemHolder = (app.bluetooth.ui.SystemOneAdapter.ViewHolder)holder;
      Intrinsics.checkNotNullParameter(itemHolder, "holder");
      Object value = this.items.get(position);
      Intrinsics.checkNotNullExpressionValue(value, "values[position]");
      BaseDeviceConnection device = (BaseDeviceConnection)value;
      itemHolder.binding.systemOneLabel.setText((CharSequence)device.getName());
      // Each bind sets the radio again, so a recycled view does not keep another row's check.
      itemHolder.binding.systemOneRadio.setChecked(this.selectedPosition == position);
      TextView label = itemHolder.binding.systemOneLabel;
      // A new listener per bind captures the current position and device; a row bound at position
      // 2 reports 2 when tapped.
      label.setOnClickListener(new ItemClickListener(this, position, device));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      // attachToParent is false because RecyclerView adds the view to the parent itself.
      SystemOneItemBinding binding = (SystemOneItemBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_system_one_list_item, parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026      false\n            )");
      return new app.bluetooth.ui.SystemOneAdapter.ViewHolder(binding);
   }

   @SuppressLint({"MissingPermission"})
   public final class ViewHolder extends RecyclerView.ViewHolder {
      public final SystemOneItemBinding binding;

      public ViewHolder(SystemOneItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }
}

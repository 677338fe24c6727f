/*
 * Handles a tap on one device row. It moves the adapter's single selection to this row, refreshes
 * the new and the old row so their radio buttons redraw, then passes the device to the adapter's
 * click callback.
 */
package app.bluetooth.ui;

import android.view.View;

import app.bluetooth.BaseDeviceConnection;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
   public final app.bluetooth.ui.SystemOneAdapter adapter;
   public final int position;
   public final BaseDeviceConnection item;

   public ItemClickListener(app.bluetooth.ui.SystemOneAdapter adapter, int position, BaseDeviceConnection item) {
      this.adapter = adapter;
      this.position = position;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      SystemOneAdapter adapter = this.adapter;
      int position = this.position;
      BaseDeviceConnection item = this.item;
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      Intrinsics.checkNotNullParameter(item, "$item");
      int previousPosition = adapter.selectedPosition;
      adapter.selectedPosition = position;
      adapter.notifyItemRangeChanged(position, 1, null);
      // On the first tap previousPosition is -1, the adapter's starting value.
      adapter.notifyItemChanged(previousPosition);
      adapter.onItemClick.invoke(item);
   }
}

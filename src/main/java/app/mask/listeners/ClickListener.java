/*
 * Forwards a view click to a callback along with the row position captured at construction; the
 * position is never updated afterwards.
 */
package app.mask.listeners;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    public final ItemClickCallback callback;
    public final int position;

    public interface ItemClickCallback {
        void onItemClicked(int position, View view);
    }

    public ClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClicked(position, view);
    }

}

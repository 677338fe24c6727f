/*
 * Forwards a check-state change to a callback along with a list position fixed at construction, so
 * one callback can serve many rows.
 */
package app.mask.listeners;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final ItemCheckCallback callback;
    /**
     * Set once at construction and never updated.
     */
    public final int position;

    public interface ItemCheckCallback {
        void onItemChecked(int position, CompoundButton button, boolean isChecked);
    }

    public CheckedChangeListener(ItemCheckCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        callback.onItemChecked(position, button, isChecked);
    }
}

/*
 * Forwards a switch's checked change to the holder's onToggle, passing the position stored in
 * profileItem and the new checked state.
 */
package app.profile.view;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ItemViewHolder.SwitchItemViewHolder holder;
    public final ProfileItem.ProfileEntryItem profileItem;

    public CheckedChangeListener(ItemViewHolder.SwitchItemViewHolder holder, ProfileItem.ProfileEntryItem profileEntryItem) {
        this.holder = holder;
        this.profileItem = profileEntryItem;
    }

    /**
     * compoundButton is not used; the position comes from the item bound when this listener was
     * built, not from the view.
     */
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checkedListener) {
        holder.onToggle.invoke(profileItem.position, checkedListener);
    }
}

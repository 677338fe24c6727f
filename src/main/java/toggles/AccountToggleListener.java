package toggles;

import android.widget.CompoundButton;

import account.AccountViewHolder;

/** The account row's switch (password expiry): hands the new state to the row's expiry listener. */
public final class AccountToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final AccountViewHolder holder;
    public final int id;

    public AccountToggleListener(AccountViewHolder holder, int id) {
        this.holder = holder;
        this.id = id;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        holder.pwdExpiryListener.invoke(isChecked);
    }
}

/*
 * Keeps one row's inflated binding and the adapter's two callbacks for the holder's lifetime, with
 * the binding root as the item view.
 */
package account;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AccountSettingsBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class AccountViewHolder extends RecyclerView.ViewHolder {
    public final AccountSettingsBinding binding;

    public final Function0<Unit> clickListener;

    public final Function1<Boolean, Unit> pwdExpiryListener;

    public AccountViewHolder(
            AccountSettingsBinding binding,
            Function0<Unit> clickListener,
            Function1<? super Boolean, Unit> pwdExpiryListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.clickListener = clickListener;
        // The unchecked cast holds because a function taking any supertype of Boolean also takes a
        // Boolean.
        this.pwdExpiryListener = (Function1<Boolean, Unit>) pwdExpiryListener;
    }

    public final static int VIEW_TYPE = 0;
    /**
     * Both are 0, the value RecyclerView's default getItemViewType returns.
     */
    public final static int DEFAULT_VIEW_TYPE = VIEW_TYPE;
}

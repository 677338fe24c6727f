/*
 * Feeds a RecyclerView of account settings rows, one per AccountUiModel in items, each inflated
 * from AccountSettingsBinding. Every holder is created with the adapter's two callbacks, so
 * clickListener and pwdExpiryListener must be assigned before the first holder is created. Binding
 * writes the model into the layout and rewires the action button and the toggle to listeners built
 * from the holder.
 */
package account;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AccountSettingsBinding;
import app.ui.playercontrols.ClickDispatcher;

import toggles.AccountToggleListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.Unit;

public final class AccountListAdapter extends RecyclerView.Adapter<AccountViewHolder> {

    /**
     * Read by position in onBindViewHolder and by size in getItemCount; after it changes,
     * RecyclerView must be notified before rows update.
     */
    public ArrayList<AccountModels.AccountUiModel> items = new ArrayList<>();

    public Function0<Unit> clickListener;

    public Function1<? super Boolean, Unit> pwdExpiryListener;

    @Override
    public void onBindViewHolder(AccountViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        AccountModels.AccountUiModel uiModel = items.get(position);
        Intrinsics.checkNotNullExpressionValue(uiModel, "items[position]");
        holder.binding.setViewModel(uiModel);
        holder.binding.actionButton.setOnClickListener(new ClickDispatcher(holder, 8));
        // On a recycled holder, the listener from the previous bind is detached before
        // setChecked runs. This bind's listener is attached only on the next line.
        holder.binding.toggle.setOnCheckedChangeListener(null);
        holder.binding.toggle.setChecked(uiModel.turnOnToggle);
        holder.binding.toggle.setOnCheckedChangeListener(new AccountToggleListener(holder, 1));
    }

    @Override
    public AccountViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        AccountSettingsBinding binding = AccountSettingsBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        // Both callbacks are checked here, when a holder is created, not at bind time. If either
        // is still null, UninitializedPropertyAccessException is thrown, and the throw null after
        // it is never reached.
        Function0 listener = clickListener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clickListener");
            throw null;
        }
        Function1 expiryListener = pwdExpiryListener;
        if (expiryListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pwdExpiryListener");
            throw null;
        }
        return new AccountViewHolder(binding, listener, expiryListener);
    }

    @Override
    public int getItemCount() {
        // For an empty list this is zero, so no holders are created and the listener checks never
        // run.
        return items.size();
    }
}

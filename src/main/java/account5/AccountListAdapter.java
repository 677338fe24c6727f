package account5;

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

/**
 * Shows one account settings row per entry in items. Both listeners must be assigned before the
 * first row is created.
 */
public final class AccountListAdapter extends RecyclerView.Adapter<AccountViewHolder> {

    public ArrayList<AccountModels.AccountUiModel> items = new ArrayList<>();

    public Function0<Unit> clickListener;

    public Function1<? super Boolean, Unit> pwdExpiryListener;

    @Override
    public void onBindViewHolder(AccountViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position is always below getItemCount(), which is items.size(), so the lookup stays
        // in range.
        AccountModels.AccountUiModel uiModel = items.get(position);
        Intrinsics.checkNotNullExpressionValue(uiModel, "items[position]");
        AccountModels.AccountUiModel model = uiModel;
        AccountViewHolder bindViewHolderTask = holder;
        bindViewHolderTask.binding.setViewModel(model);
        bindViewHolderTask.binding.actionButton.setOnClickListener(new ClickDispatcher(bindViewHolderTask, 8));
        // On a recycled holder, the listener from the previous bind is detached before
        // setChecked runs. This bind's listener is attached only on the next line.
        bindViewHolderTask.binding.toggle.setOnCheckedChangeListener(null);
        bindViewHolderTask.binding.toggle.setChecked(model.turnOnToggle);
        bindViewHolderTask.binding.toggle.setOnCheckedChangeListener(new AccountToggleListener(bindViewHolderTask, 1));
    }

    @Override
    public AccountViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        AccountSettingsBinding createTask = AccountSettingsBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false);
        AccountSettingsBinding binding = createTask;
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        // A null listener throws UninitializedPropertyAccessException here. Every holder takes the
        // listeners current at creation, so later reassignment does not reach existing rows.
        Function0 it = clickListener;
        if (it == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clickListener");
            throw null;
        }
        Function1 it2 = pwdExpiryListener;
        if (it2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pwdExpiryListener");
            throw null;
        }
        return new AccountViewHolder(binding, it, it2);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

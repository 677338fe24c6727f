package account;

import com.philips.dreammapper.account.view.AccountFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class UiModelListObserver extends Lambda implements Function1 {
    public final AccountFragment fragment;

    public UiModelListObserver(AccountFragment accountFragment) {
        super(1);
        this.fragment = accountFragment;
    }

    @Override
    public Object invoke(Object value) {
        List uiModelList = (List) value;
        AccountFragment accountFragment = this.fragment;
        // A null list fails here, before the adapter is touched.
        Intrinsics.checkNotNullExpressionValue(uiModelList, "uiModelList");
        int i = AccountFragment.DEFAULT_INDEX;
        AccountListAdapter adapter = accountFragment.getAdapter();
        // Clearing before addAll replaces the rows instead of appending. Observers are notified
        // after the change (notifyDataSetChanged also reports the new count).
        adapter.items.clear();
        adapter.items.addAll(uiModelList);
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}

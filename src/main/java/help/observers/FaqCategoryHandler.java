/*
 * Observer for the FAQ category list. It stores the received list on the fragment's adapter and
 * attaches that adapter to the binding's recycler view. The adapter must be created before the
 * first update, or the observer throws.
 */
package help.observers;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DeviceListBindingBase;

import app.faq.FaqCategoryAdapter;

import com.philips.dreammapper.help.view.FaqFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import java.util.ArrayList;

public final class FaqCategoryHandler extends Lambda implements Function1 {
    public final FaqFragment fragment;

    @Override
    public Object invoke(Object obj) {
        // Handle faq category
        ArrayList faqCategories = (ArrayList) obj;
        FaqFragment faqFragment = this.fragment;
        Intrinsics.checkNotNullExpressionValue(faqCategories, "it");
        DeviceListBindingBase binding = faqFragment.getBinding();
        FaqCategoryAdapter faqCategoryAdapter = faqFragment.adapter;
        if (faqCategoryAdapter != null) {
            // The list is assigned directly to the adapter's items field with no change
            // notification; setting the adapter on the recycler view below makes it read the new
            // items.
            faqCategoryAdapter.items = faqCategories;

            // Show category list
            RecyclerView recyclerView = binding.recyclerView;
            if (faqCategoryAdapter != null) {
                recyclerView.setAdapter(faqCategoryAdapter);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("faqCategoryAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("faqCategoryAdapter");
        throw null;
    }

    public FaqCategoryHandler(FaqFragment faqFragment) {
        super(1);
        this.fragment = faqFragment;
    }
}

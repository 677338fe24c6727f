/*
 * Sets the mask-fit screen's event type from a category map by looking up the key "MaskFit" and
 * passing that category's title to the fragment. A null map or a missing key leaves the event type
 * unchanged, and the callback returns Unit in every case.
 */
package usagedetail;

import com.philips.dreammapper.dashboard.view.detail.DetailBaseFragment;
import com.philips.dreammapper.dashboard.view.detail.MaskFitDetailFragment;
import com.philips.respironics.patientsummary.Category;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

import kotlin.Unit;

public final class MaskFitTitleCallback extends Lambda implements Function1 {
    public final MaskFitDetailFragment fragment;

    public MaskFitTitleCallback(MaskFitDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        HashMap map = (HashMap) o;
        if (map != null) {
            DetailBaseFragment detailBaseFragment = fragment;
            Category category = (Category) map.get("MaskFit");
            if (category != null) {
                detailBaseFragment.setEventType(category.getTitle());
            }
        }
        return Unit.INSTANCE;
    }
}

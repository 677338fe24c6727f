/*
 * Supplies ViewPager2 with one TherapyCardFragment per date in dates, passing the date and a
 * duration-type index as fragment arguments. Stable item IDs come from each date's millisecond
 * time plus that same index. containsItem repeats that formula, which lets FragmentStateAdapter
 * tell whether a kept fragment still matches a current page. durationFieldType must be set before
 * any page is created or identified.
 */
package dashboard.therapycard;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.tasks.TaskUtils;

import com.philips.dreammapper.dashboard.view.TherapyCardFragment;

import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DurationFieldType;
import org.joda.time.LocalDate;

public final class TherapyCardPagerAdapter extends FragmentStateAdapter {
    /**
     * Starts empty, so the pager shows no pages until a list is assigned.
     */
    public List<LocalDate> dates = (List) EmptyList.INSTANCE;
    /**
     * Every ID and fragment depends on this value. Changing it changes every item ID, so existing
     * fragments no longer match and are rebuilt.
     */
    public DurationFieldType durationFieldType;

    public TherapyCardPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        LocalDate localDate = this.dates.get(position);
        DurationFieldType durationFieldType = this.durationFieldType;
        if (durationFieldType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("durationFieldType");
            throw null;
        }
        Intrinsics.checkNotNullParameter(localDate, "dateForCard");
        Fragment insideCurrentTherapyCard = new TherapyCardFragment();
        Bundle bundle = new Bundle();
        // The fragment receives the date as text in this Joda pattern plus the duration index; it
        // reads them back under these keys.
        bundle.putString("date_therapy", localDate.toString("YYYY-MM-dd"));
        bundle.putInt("type_duration", TaskUtils.durationTypeIndex(durationFieldType));
        insideCurrentTherapyCard.setArguments(bundle);
        return insideCurrentTherapyCard;
    }

    @Override
    public int getItemCount() {
        return this.dates.size();
    }

    @Override
    public long getItemId(int position) {
        DurationFieldType durationFieldType = this.durationFieldType;
        if (durationFieldType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("durationFieldType");
            throw null;
        }
        TaskUtils.durationTypeIndex(durationFieldType);
        // toDate gives the start of the day in the default time zone, and adding the small index
        // keeps IDs for the same date distinct across duration types.
        long time = this.dates.get(position).toDate().getTime();
        DurationFieldType currentFieldType = this.durationFieldType;
        if (currentFieldType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("durationFieldType");
            throw null;
        }
        return time + TaskUtils.durationTypeIndex(currentFieldType);
    }

    @Override
    public boolean containsItem(long itemId) {
        List<LocalDate> list = this.dates;
        // Walks every date and returns true on the first whose computed ID equals itemId. An empty
        // list returns false.
        if (!(list instanceof Collection) || !list.isEmpty()) {
            for (LocalDate localDate : list) {
                long time = localDate.toDate().getTime();
                DurationFieldType durationFieldType = this.durationFieldType;
                if (durationFieldType == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("durationFieldType");
                    throw null;
                }
                if (time + TaskUtils.durationTypeIndex(durationFieldType) == itemId) {
                    return true;
                }
            }
        }
        return false;
    }
}

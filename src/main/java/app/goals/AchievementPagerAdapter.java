/*
 * Feeds a ViewPager2 with one AchievementCardFragment per achievement, reading the public
 * achievements list and unit string that are set from outside. Each page gets a title built from
 * the goal value and unit, and a date reformatted from its compact yyyyMMdd form. Both are passed
 * to the fragment as arguments.
 */
package app.goals;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.philips.dreammapper.goals.view.AchievementCardFragment;
import com.philips.respironics.goals.model.Achievement;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public final class AchievementPagerAdapter extends FragmentStateAdapter {
    public List<Achievement> achievements = CollectionsKt.emptyList();
    public String unit = "";

    public AchievementPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public int getItemCount() {
        return this.achievements.size();
    }

    @Override
    public Fragment createFragment(int position) {
        AchievementCardFragment achievementCardFragment;
        // For a goal value of 7 and the unit "nights", the title is "7 nights"; with the default
        // empty unit, it ends in a space.
        String title = this.achievements.get(position).getGoalValue() + " " + this.unit;
        String date = this.achievements.get(position).getAwarded().getDate();
        // A null awarded date throws here, outside the try block, so it is not swallowed.
        Intrinsics.checkNotNullParameter(date, "date");
        String dateText = "";
        // Any parse or format failure leaves dateText empty, so the card gets an empty date
        // instead of the adapter failing.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
            Date parse = simpleDateFormat.parse(date);
            Calendar instance = Calendar.getInstance();
            if (parse != null) {
                instance.setTime(parse);
            }
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MMMM", Locale.US);
            // The text is the US month name, a space, the day of month, a comma and the year, with
            // no space after the comma.
            dateText = simpleDateFormat2.format(instance.getTime()) + " " + instance.get(Calendar.DAY_OF_MONTH) + "," + instance.get(Calendar.YEAR);
        } catch (Exception unused) {
        }
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(dateText, "date");
        Bundle bundle = new Bundle();
        achievementCardFragment = new AchievementCardFragment();
        bundle.putString("achievement_title", title);
        bundle.putString("achievement_date", dateText);
        achievementCardFragment.setArguments(bundle);
        return achievementCardFragment;
    }
}

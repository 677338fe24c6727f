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

/**
 * Builds one card fragment per achievement. Assign achievements and unit before the pager reads
 * the item count.
 */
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
    public Fragment createFragment(int i) {
        AchievementCardFragment achievementCardFragment;
        // The title is the goal value, a space and the unit, so goal value 7 with unit "nights"
        // gives "7 nights".
        String str = this.achievements.get(i).getGoalValue() + " " + this.unit;
        String date = this.achievements.get(i).getAwarded().getDate();
        Intrinsics.checkNotNullParameter(date, "date");
        String str2 = "";
        // Any parse or format failure is swallowed and leaves the date text empty. A null parse
        // result keeps the calendar's current time.
        try {
            // Locale.US keeps month names English whatever the device locale is. A new formatter
            // is made per call.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
            Date parse = simpleDateFormat.parse(date);
            Calendar instance = Calendar.getInstance();
            if (parse != null) {
                instance.setTime(parse);
            }
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MMMM", Locale.US);
            // Output is the full month name, the day of month, a comma with no following space,
            // then the year.
            str2 = simpleDateFormat2.format(instance.getTime()) + " " + instance.get(5) + "," + instance.get(1);
        } catch (Exception unused) {
        }
        String str3 = str2;
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(str3, "date");
        Bundle bundle = new Bundle();
        achievementCardFragment = new AchievementCardFragment();
        bundle.putString("achievement_title", str);
        bundle.putString("achievement_date", str3);
        achievementCardFragment.setArguments(bundle);
        return achievementCardFragment;
    }
}

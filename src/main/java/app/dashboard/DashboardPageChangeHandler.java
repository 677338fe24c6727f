/*
 * Handles a therapy data response code. On 200 with an empty therapy card adapter, it builds page
 * dates for the selected tab period from DateUsageCache, attaches the adapter and jumps to the
 * newest page before registering the page callback. On 200 with existing items it only refreshes
 * the adapter. Any other code goes to the fragment's error handling.
 */
package app.dashboard;

import androidx.viewpager2.widget.ViewPager2;

import com.philips.dreammapper.dashboard.view.DashBoardFragment;
import com.philips.dreammapper.main.view.BaseFragment;

import app.databinding.DashboardBaseBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.joda.time.DurationFieldType;
import org.joda.time.LocalDate;

import app.summary.card.DateUsageCache;

import dashboard.therapycard.DragAwarePageChangeListener;
import dashboard.therapycard.TherapyCardPagerAdapter;

public final class DashboardPageChangeHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final DashBoardFragment dashboard;

  public DashboardPageChangeHandler(DashBoardFragment fragment) {
    super(1);
    this.dashboard = fragment;
  }

  @Override
  public Object invoke(Object value) {
    // The value must be a Number; it is read as an int response code.
    int responseCode = ((Number) value).intValue();
    DashBoardFragment fragment = dashboard;
    int tabIndex = DashBoardFragment.DEFAULT_TAB_INDEX;
    LocalDate date = null;
    if (responseCode == 200) {
      // Pager setup runs only while the adapter has no items; later successful responses just
      // refresh it.
      if (fragment.getTherapyCardAdapter().getItemCount() == 0) {
        DashboardBaseBinding binding = fragment.binding;
        int selectedTabPosition = binding.tabsLayout.getSelectedTabPosition();
        DurationFieldType type;
        // Tab 1 selects weeks and tab 2 months; any other position, including -1 when no tab is
        // selected, selects days.
        if (selectedTabPosition != 1) {
          if (selectedTabPosition != 2) {
            type = DurationFieldType.days();
          } else {
            type = DurationFieldType.months();
          }
        } else {
          type = DurationFieldType.weeks();
        }

        TherapyCardPagerAdapter adapter = fragment.getTherapyCardAdapter();
        DateUsageCache cache = DateUsageCache.instance;
        LocalDate today = DateUsageCache.cachedDate;
        // With no cached date, date stays null and the adapter gets an empty list.
        if (today != null) {
          // Weekly pages start from the most recent Sunday, monthly pages from the first of the month
          if (Objects.equals(type, DurationFieldType.weeks())) {
            // In Joda, day 7 is Sunday. On a Wednesday the 10th, withDayOfWeek(7) gives Sunday the
            // 14th, and minusDays(7) gives the 7th.
            if (today.getDayOfWeek() != 7) {
              date = today.withDayOfWeek(7).minusDays(7);
            } else {
              date = today;
            }
          } else if (Objects.equals(type, DurationFieldType.months())) {
            date = today.withDayOfMonth(1);
          } else {
            date = today;
          }
        }

        List list;
        if (date != null) {
          // Collect page dates backwards from the newest one, then order them oldest first
          ArrayList<LocalDate> dates = new ArrayList<>();
          list = dates;
          // A date is added before the check, so there is at least one page. For days starting at
          // the 10th with maxDate the 8th, it adds the 10th, 9th and 8th, then stops.
          while (true) {
            dates.add(date);
            if (!date.isAfter(DateUsageCache.maxDate)) {
              break;
            }
            date = date.withFieldAdded(type, -1);
          }
          // Reversing puts the oldest date at index 0 and the newest last.
          Collections.reverse(list);
        } else {
          list = kotlin.collections.CollectionsKt.emptyList();
        }

        adapter.dates = list;
        adapter.durationFieldType = type;
        adapter.notifyDataSetChanged();
        fragment.binding.pager.setSaveFromParentEnabled(false);
        fragment.binding.pager.setAdapter(fragment.getTherapyCardAdapter());
        // The last index is the newest page, shown without animation. An empty list gives -1.
        fragment.binding.pager.setCurrentItem(fragment.getTherapyCardAdapter().getItemCount() - 1, false);
        ViewPager2 pager = fragment.binding.pager;
        DragAwarePageChangeListener callback = fragment.pageChangeCallback;
        // Registering after setCurrentItem keeps the callback from seeing that initial jump.
        pager.registerOnPageChangeCallback(callback);
      } else {
        fragment.getTherapyCardAdapter().notifyDataSetChanged();
      }
    } else {
      fragment.handleErrorCode(responseCode, "");
    }
    return kotlin.Unit.INSTANCE;
  }
}

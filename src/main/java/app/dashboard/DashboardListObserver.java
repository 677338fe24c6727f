/*
 * Installs a greeting card list carried by an Event into the dashboard pager. The value is taken
 * only from a non-null event while the class-wide Event.handled flag is clear. It becomes the
 * adapter's greetingList before the adapter, page indicator and paging settings are applied to the
 * binding's view pager. In every other case the views are left untouched.
 */
package app.dashboard;

import com.philips.dreammapper.dashboard.view.DashBoardFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import app.databinding.DashboardBaseBinding;

import ui.Event;

import kotlin.Unit;

public final class DashboardListObserver extends Lambda implements Function1 {
    public final DashBoardFragment fragment;

    public DashboardListObserver(DashBoardFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        Event event = (Event) value;
        List cardList;
        if (event != null) {
            // The content is only taken while the event is still unhandled
            Event unhandledEvent = !Event.handled.get() ? event : null;

            if (unhandledEvent != null) {
                cardList = (List) event.value;
            } else {
                cardList = null;
            }

            if (cardList != null) {

                DashboardBaseBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                fragment.getPagerAdapter().greetingList = cardList;
                binding.viewPager.setAdapter(fragment.getPagerAdapter());
                binding.pageIndicator.setViewPager(binding.viewPager);

                // Keeping two pages on each side alive and turning off clipping lets neighbouring
                // pages stay drawn beside the current one; the margin of 20 is in pixels.
                binding.viewPager.setOffscreenPageLimit(2);
                binding.viewPager.setPageMargin(20);
                binding.viewPager.setClipToPadding(false);
                binding.viewPager.setClipChildren(false);

            }
        }
        return Unit.INSTANCE;
    }
}

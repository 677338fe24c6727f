/*
 * Turns TabLayout selection callbacks into one onPositionSelected(index) call for the chosen tab,
 * and ignores unselect and reselect events, so subclasses only handle positions.
 */
package dashboard.therapycard;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public abstract void onPositionSelected(int position);

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        onPositionSelected(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}

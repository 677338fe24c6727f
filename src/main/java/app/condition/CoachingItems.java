/*
 * Holds an untyped list built in one of two ways: five fixed string resource ids for coaching
 * prompts, or a caller-supplied list with three checker objects appended. The two constructors
 * share nothing else.
 */
package app.condition;

import com.philips.sleepmapper.root.R;

import kotlin.collections.CollectionsKt;
import app.security.BuildTagsRootChecker;
import app.security.RootPackagesChecker;
import root.SuBinaryRootChecker;

import java.util.List;

public class CoachingItems {
    public List items;

    public CoachingItems() {
        this.items = CollectionsKt.listOf(new Integer[]{
                R.string.COACHING_UNTREATED_OSA_IS_ASSOCIATED_WITH_HIGH_BLOOD_PRESSURE,
                R.string.COACHING_IM_WORRIED_I_MIGHT_BE_MAKING_MYSELF_SICKER,
                R.string.COACHING_I_LEARNED_THAT_I_COULD_BE_AT_RISK,
                R.string.COACHING_I_FEEL_LIKE_I_NEED_TO_START,
                R.string.COACHING_ENTER_MY_OWN
        });
    }

    /**
     * The caller's list is kept by reference, not copied, so the caller also sees the three
     * appended checkers. The list must support add.
     */
    public CoachingItems(List list) {
        this.items = list;
        this.items.add(new BuildTagsRootChecker());
        this.items.add(new RootPackagesChecker());
        this.items.add(new SuBinaryRootChecker());
    }
}

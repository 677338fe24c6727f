/*
 * Selects the videos that carry one tag name and, for every tag except one, orders them by that
 * tag's display order. The five int arrays are fixed lists of attribute resource ids held
 * alongside.
 */
package learn.video;

import com.philips.respironics.learn.VideoTags;
import com.philips.respironics.learn.Videos;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class VideoTagFilter {

    public static final int[] destinationAttrs = {android.R.attr.id, R.attr.destination, R.attr.enterAnim, R.attr.exitAnim, R.attr.launchSingleTop, R.attr.popEnterAnim, R.attr.popExitAnim, R.attr.popUpTo, R.attr.popUpToInclusive, R.attr.popUpToSaveState, R.attr.restoreState};
    public static final int[] argumentAttrs = {android.R.attr.name, android.R.attr.defaultValue, R.attr.argType, R.attr.nullable};
    public static final int[] deepLinkAttrs = {android.R.attr.autoVerify, R.attr.action, R.attr.mimeType, R.attr.uri};
    public static final int[] navGraphAttrs = {R.attr.startDestination};
    public static final int[] routeAttrs = {android.R.attr.label, android.R.attr.id, R.attr.route};

    /**
     * Returns a new list of the videos carrying the given tag; the input list is only read.
     */
    public static final ArrayList filterByTag(String tag, ArrayList videos) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(videos, "videos");
        ArrayList tagged = new ArrayList();
        Iterator it = videos.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            boolean hasTag = false;
            // Each element must be a Videos instance; the inner loop stops at the first tag entry
            // whose name equals the requested one.
            for (VideoTags videoTag : ((Videos) next).getVideoTags()) {
                if (Intrinsics.areEqual(videoTag.getTagName(), tag)) {
                    hasTag = true;
                    break;
                }
            }
            if (hasTag) {
                tagged.add(next);
            }
        }
        // For the tag apnea the matches keep their input order; any other tag is sorted by its
        // display order, so display orders 3, 1, 2 come out as 1, 2, 3. Every kept video carries
        // the tag, so the comparator finds it on both sides.
        Collection sorted = !Intrinsics.areEqual(tag, "apnea") ? CollectionsKt.sortedWith(tagged, new VideoTagOrderComparator<>(tag)) : tagged;
        return new ArrayList(sorted);
    }
}

/*
 * Orders videos by the display order stored on their entry for one tag name, using the first
 * matching entry in each video's tag list.
 */
package learn.video;

import com.philips.respironics.learn.VideoTags;
import com.philips.respironics.learn.Videos;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;
import java.util.NoSuchElementException;

public final class VideoTagOrderComparator<T> implements Comparator {
    public final String tagName;

    public VideoTagOrderComparator(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public final int compare(Object first, Object second) {
        for (VideoTags videoTags : ((Videos) first).getVideoTags()) {
            if (Intrinsics.areEqual(videoTags.getTagName(), this.tagName)) {
                Integer num = videoTags.getDisplayOrder();
                for (VideoTags videoTags2 : ((Videos) second).getVideoTags()) {
                    if (Intrinsics.areEqual(videoTags2.getTagName(), this.tagName)) {
                        // Gives a negative, zero or positive result as the first order is below,
                        // equal to or above the second; for example 2 against 5 is negative. A
                        // null display order fails when it is unboxed.
                        return Intrinsics.compare(num, videoTags2.getDisplayOrder());
                    }
                }
                // If either video lacks the tag, the comparison ends with this exception instead
                // of a result.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}

/*
 * Describes the feed count lookup as idle, loading, empty, or a success carrying the number of new
 * feed items. The three status variants are singletons with identity equality; Success compares by
 * its count.
 */
package app.consent;

import android.support.v4.media.StringBuilderFactory;


public interface FeedCountState extends UiState {

    public static final class EmptyState implements FeedCountState {
        public static final EmptyState INSTANCE = new EmptyState();
    }

    public static final class IdleState implements FeedCountState {
        public static final IdleState INSTANCE = new IdleState();
    }

    public static final class LoadingState implements FeedCountState {
        public static final LoadingState INSTANCE = new LoadingState();
    }

    public static final class Success implements FeedCountState {
        /**
         * This field is public and not final, so changing it alters equals and hashCode; don't
         * change it while the object is in a hash-based set or map.
         */
        public int newFeedCount;

        public Success(int newFeedCount) {
            this.newFeedCount = newFeedCount;
        }

        public boolean equals(Object other) {
            return this == other || ((other instanceof Success) && this.newFeedCount == ((Success) other).newFeedCount);
        }

        public int hashCode() {
            return Integer.hashCode(this.newFeedCount);
        }

        public String toString() {
            StringBuilder builder = StringBuilderFactory.create("Success(newFeedCount=");
            // Success(3) prints as Success(newFeedCount=3).
            return builder.append(this.newFeedCount).append(')').toString();
        }
    }
}

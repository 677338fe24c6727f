/*
 * Models the two kinds of entries in a feed list. A date header holds one date string. A card
 * holds text, colour and drawable resource ids, navigation targets, a view type and a deletable
 * flag. Both types compare, hash and print by their field values, so two separately built entries
 * with the same contents are equal. Cards are built through a constructor whose bit mask swaps
 * chosen arguments for defaults, and hasNavigation reports whether a card has any target.
 */
package com.philips.dreammapper.feeds.view;



import hashing.HashCombiner;


import com.philips.sleepmapper.root.R;

import app.core.IntEnums;

import kotlin.jvm.internal.Intrinsics;

import app.analysis.TextAppender;

public interface FeedItem {
    /**
     * Header entry whose identity is only its date text, so two headers built with the same date
     * string are equal and hash alike.
     */
    final class DateHeader implements FeedItem {
        public String date;

        public DateHeader(String date) {
            // A null date throws here at construction rather than surfacing later in equals or
            // hashCode.
            Intrinsics.checkNotNullParameter(date, "date");
            this.date = date;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FeedItem.DateHeader)) {
                return false;
            }
            FeedItem.DateHeader other = (FeedItem.DateHeader) o;
            // Intrinsics.areEqual is a null-tolerant equals, so this is a plain comparison of the
            // two date strings.
            if (!Intrinsics.areEqual(date, other.date)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return date.hashCode();
        }

        @Override
        public String toString() {
            return TextAppender.appendAll(new StringBuilder("DateHeader(date="), date, ')');
        }
    }

    /**
     * Card entry for the feed. Its fields are public and mutable, and equals and hashCode read all
     * eleven of them, so changing any field after the card is stored in a hashed collection
     * changes its hash.
     */
    final class FeedsUiModel implements FeedItem {
        public String title;
        public String uid;
        public String description;
        public int itemColor;
        public String timestamp;
        public int drawableResource;
        public String navUrl;
        public String navScreen;
        public String actionButtonText;
        public int itemViewType;
        public boolean isDeletable;

        // Each set bit of mask makes the matching argument fall back to its default value.
        public FeedsUiModel(String title, String uid, String description, int itemColor, String timestamp,
                int drawableResource, String navUrl, String navScreen, String actionButtonText, int itemViewType,
                boolean isDeletable, int mask) {
            // Defaults are applied before the null checks below, so a caller may pass null for any
            // string whose mask bit is set. Example: mask 0x41 sets the title and navUrl bits,
            // which replaces both with empty strings and keeps every other argument as given.
            if ((mask & 1) != 0) {
                title = "";
            }
            if ((mask & 2) != 0) {
                uid = "";
            }
            if ((mask & 4) != 0) {
                description = "";
            }
            if ((mask & 8) != 0) {
                // The colour and drawable defaults are resource ids, not literal colour or image
                // values.
                itemColor = R.color.feeds_card_blue;
            }
            if ((mask & 0x10) != 0) {
                timestamp = "";
            }
            if ((mask & 0x20) != 0) {
                drawableResource = R.drawable.ic_tick_mark;
            }
            if ((mask & 0x40) != 0) {
                navUrl = "";
            }
            if ((mask & 0x80) != 0) {
                navScreen = "";
            }
            if ((mask & 0x100) != 0) {
                actionButtonText = "";
            }
            if ((mask & 0x200) != 0) {
                itemViewType = 1;
            }
            // Only the seven string parameters are checked; the int and boolean parameters cannot
            // be null.
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(uid, "uid");
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(timestamp, "timestamp");
            Intrinsics.checkNotNullParameter(navUrl, "navUrl");
            Intrinsics.checkNotNullParameter(navScreen, "navScreen");
            Intrinsics.checkNotNullParameter(actionButtonText, "actionButtonText");
            // Bit 0x400 is the eleventh and last flag, and it forces isDeletable to false.
            boolean deletable = (mask & 0x400) != 0 ? false : isDeletable;
            this.title = title;
            this.uid = uid;
            this.description = description;
            this.itemColor = itemColor;
            this.timestamp = timestamp;
            this.drawableResource = drawableResource;
            this.navUrl = navUrl;
            this.navScreen = navScreen;
            this.actionButtonText = actionButtonText;
            this.itemViewType = itemViewType;
            this.isDeletable = deletable;
        }

        public FeedsUiModel() {
            // 2047 is 0x7FF, with all eleven mask bits set, so every argument passed here is
            // ignored. The card gets empty strings, colour feeds_card_blue, drawable ic_tick_mark,
            // view type 1 and is not deletable.
            this(null, null, null, 0, null, 0, null, null, null, 0, false, 2047);
        }

        /**
         * True when either navigation string is non-empty. Example: navUrl "" with navScreen
         * "home" gives true, and both empty gives false.
         */
        public final boolean hasNavigation() {
            return (navUrl.length() > 0 ? 1 : 0) != 0 || (navScreen.length() > 0 ? 1 : 0) != 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FeedItem.FeedsUiModel)) {
                return false;
            }
            FeedItem.FeedsUiModel other = (FeedItem.FeedsUiModel) o;
            if (!Intrinsics.areEqual(title, other.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(uid, other.uid)) {
                return false;
            }
            if (!Intrinsics.areEqual(description, other.description)) {
                return false;
            }
            if (itemColor != other.itemColor) {
                return false;
            }
            if (!Intrinsics.areEqual(timestamp, other.timestamp)) {
                return false;
            }
            if (drawableResource != other.drawableResource) {
                return false;
            }
            if (!Intrinsics.areEqual(navUrl, other.navUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(navScreen, other.navScreen)) {
                return false;
            }
            if (!Intrinsics.areEqual(actionButtonText, other.actionButtonText)) {
                return false;
            }
            if (itemViewType != other.itemViewType) {
                return false;
            }
            return isDeletable == other.isDeletable;
        }

        @Override
        public int hashCode() {
            // Each step passes the next field and the running value, with multiplier 31, to
            // HashCombiner.combine. The steps follow the same field order that equals checks, and
            // the last two fields are folded in inline.
            int titleHash = title.hashCode() * 31;
            int uidHash = HashCombiner.combine(uid, titleHash, 31);
            int descriptionHash = HashCombiner.combine(description, uidHash, 31);
            int colorHash = HashCombiner.combine(this.itemColor, descriptionHash, 31);
            int timestampHash = HashCombiner.combine(timestamp, colorHash, 31);
            int drawableHash = HashCombiner.combine(drawableResource, timestampHash, 31);
            int navUrlHash = HashCombiner.combine(navUrl, drawableHash, 31);
            int navScreenHash = HashCombiner.combine(navScreen, navUrlHash, 31);
            int actionTextHash = HashCombiner.combine(this.actionButtonText, navScreenHash, 31);
            int viewTypeHash = (Integer.hashCode(itemViewType) + actionTextHash) * 31;
            int deletable = this.isDeletable ? 1 : 0;
            // The boolean adds 1 when the card is deletable and 0 otherwise, so two cards that
            // differ only in isDeletable hash exactly one apart.
            return viewTypeHash + (deletable != 0 ? 1 : deletable);
        }

        @Override
        public String toString() {
            return new StringBuilder("FeedsUiModel(title=").append(title).append(", uid=").append(uid)
                    .append(", description=").append(description).append(", itemColor=").append(itemColor)
                    .append(", timestamp=").append(timestamp).append(", drawableResource=").append(drawableResource)
                    .append(", navUrl=").append(navUrl).append(", navScreen=").append(navScreen)
                    .append(", actionButtonText=").append(actionButtonText).append(", itemViewType=")
                    .append(itemViewType).append(", isDeletable=").append(isDeletable).append(')').toString();
        }
    }
}

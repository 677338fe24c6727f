/*
 * Models the rows of the troubleshooting list: a header carrying a title, and a tip carrying an
 * id, its list text and a swipe-guide type number.
 */
package com.philips.dreammapper.learn.view.troubleshoot;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TroubleshootItem {

    /**
     * Delegates to the no-argument constructor; both nested subclasses pass null for the marker.
     */
    public TroubleshootItem(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public TroubleshootItem() {
    }

    public static final class HeaderItem extends TroubleshootItem {
        public String title;

        public HeaderItem(String title) {
            super(null);
            this.title = title;
        }
    }

    /**
     * galreRexType matters only for the swipe-guide ids. Other tips use itemId as the video tag
     * and subSectionText as the list title.
     */
    public static final class TipItem extends TroubleshootItem {
        public final String itemId;
        public final String subSectionText;
        public final int galreRexType;

        public TipItem(String itemId, String subSectionText, int galreRexType) {
            super(null);
            // A null id or null text throws at construction; the galreRexType int is not checked.
            Intrinsics.checkNotNullParameter(itemId, "itemId");
            Intrinsics.checkNotNullParameter(subSectionText, "subSectionText");
            this.itemId = itemId;
            this.subSectionText = subSectionText;
            this.galreRexType = galreRexType;
        }
    }
}

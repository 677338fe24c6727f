/*
 * Models the kinds of row a profile list shows, as subclasses of one abstract base that holds no
 * state.
 */
package app.profile.view;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ProfileItem {

    public static final class ProfileEntryItem extends ProfileItem {
        public final boolean enabled;
        public final String label;
        /**
         * CheckedChangeListener passes this as the index to the switch holder's onToggle.
         */
        public final int position;
        /**
         * Not final, unlike label and position, so the shown text can be replaced after
         * construction.
         */
        public String value;

        public ProfileEntryItem(int i, String str, String str2, boolean z) {
            super(null);
            this.position = i;
            this.label = str;
            this.value = str2;
            this.enabled = z;
        }
    }

    public static final class ProfileIntItem extends ProfileItem {
        public final String label;
        public final int position;

        public ProfileIntItem(int i, String str) {
            super(null);
            this.position = i;
            this.label = str;
        }
    }

    public static final class ProfileTextItem extends ProfileItem {
        public String value;

        public ProfileTextItem(String str) {
            super(null);
            this.value = str;
        }
    }

    public ProfileItem() {
    }

    /**
     * Delegates to the no-argument constructor; the marker is ignored, and subclasses pass null.
     */
    public ProfileItem(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}

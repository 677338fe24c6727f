/*
 * Data for the rows of a list, with one subclass per row kind: two video variants, a link with a
 * label and a code, and a header with a title. Holders and click handlers read these fields
 * directly. Only LinkItem's fields are final, so the fields of the other kinds can change after
 * construction.
 */
package learn.apnea.adapter;

public abstract class ItemModel {

    public ItemModel() { }

    public static final class VideoItem extends ItemModel {

        public String title;

        public String subtitle;

        public int duration;

        public String thumbnailUrl;

        public String videoLink;

        /**
         * Takes duration before thumbnailUrl, while VideoItemWithThumbnail takes it after; because
         * duration is an int, a call with the two swapped does not compile.
         */
        public VideoItem(String title, String subtitle, int duration,
                         String thumbnailUrl, String videoLink) {
            super();
            this.title = title;
            this.subtitle = subtitle;
            this.duration = duration;
            this.thumbnailUrl = thumbnailUrl;
            this.videoLink = videoLink;
        }
    }

    public static final class VideoItemWithThumbnail extends ItemModel {

        public String title;

        public String subtitle;

        public String thumbnailUrl;

        public int duration;

        public String videoLink;

        public VideoItemWithThumbnail(String title, String subtitle, String thumbnailUrl, int duration, String videoLink) {
            super();
            this.title = title;
            this.subtitle = subtitle;
            this.thumbnailUrl = thumbnailUrl;
            this.duration = duration;
            this.videoLink = videoLink;
        }
    }

    public static final class LinkItem extends ItemModel {

        public final String label;

        /**
         * Passed back unchanged through ItemListener.onItemClicked when the row is clicked.
         */
        public final int code;

        public LinkItem(String label, int code) {
            super();
            this.label = label;
            this.code = code;
        }
    }

    public static final class HeaderItem extends ItemModel {

        public String title;

        public HeaderItem(String title) {
            super();
            this.title = title;
        }
    }

}

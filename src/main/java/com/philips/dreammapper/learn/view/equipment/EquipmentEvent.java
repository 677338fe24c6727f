/*
 * Defines the payload types for list item events: a plain text event, a text event tagged with an
 * integer type, and a video event carrying title, description, duration, subtitle and link.
 */
package com.philips.dreammapper.learn.view.equipment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base type for list item events. The DefaultConstructorMarker constructor ignores its argument and behaves like the
 * no-arg one.
 */
public abstract class EquipmentEvent {

    public static final class TextEvent extends EquipmentEvent {
        public String text;

        public TextEvent(String text) {
            super((DefaultConstructorMarker) null);
            this.text = text;
        }
    }

    public static final class TypedEvent extends EquipmentEvent {
        public final String text;
        public final int type;

        public TypedEvent(int type, String text) {
            super((DefaultConstructorMarker) null);
            this.type = type;
            this.text = text;
        }
    }

    public static final class VideoEvent extends EquipmentEvent {
        public String description;
        /**
         * Kept as a string here, but EquipmentFragment parses it with Integer.parseInt when
         * building a VideoDetailModel, so it must hold a plain decimal integer such as "125".
         */
        public String duration;
        public final String link;
        /**
         * The only text field not checked for null, so it may arrive null.
         */
        public String subtitle;
        public final String title;

        public VideoEvent(String videoTitle, String videoDesc, String videoDuration, String videoSubtitle, String videoLink) {
            super((DefaultConstructorMarker) null);
            // Each check throws a NullPointerException naming the parameter when its argument is
            // null, before any field is set.
            Intrinsics.checkNotNullParameter(videoTitle, "videoTitle");
            Intrinsics.checkNotNullParameter(videoDesc, "videoDesc");
            Intrinsics.checkNotNullParameter(videoDuration, "videoDuration");
            Intrinsics.checkNotNullParameter(videoLink, "videoLink");
            this.title = videoTitle;
            this.description = videoDesc;
            this.duration = videoDuration;
            this.subtitle = videoSubtitle;
            this.link = videoLink;
        }
    }

    public EquipmentEvent() {
    }

    public EquipmentEvent(DefaultConstructorMarker marker) {
        this();
    }
}

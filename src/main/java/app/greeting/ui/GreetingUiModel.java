/*
 * Holds one greeting card's content: text fields, a priority, an action list and optional
 * navigation and video data. The main constructor uses a bit mask, where each set bit replaces the
 * matching argument with a default before the required fields are null-checked. The no-argument
 * constructor sets all eleven bits to get an all-default instance. equals, hashCode and toString
 * cover the same eleven fields; type, header, message, id and actionList are treated as non-null,
 * while navigateTo, videoTitle, description and url may be null.
 */
package app.greeting.ui;

import kotlin.jvm.internal.Intrinsics;

public final class GreetingUiModel {
    public static GreetingUiModel DEFAULT;
    public String type;
    public String header;
    /**
     * Sort key for GreetingModelComparator; smaller values sort first.
     */
    public int priority;
    public java.lang.String description;
    public int duration;
    public java.lang.String videoTitle; public java.lang.String url; public java.lang.String id; public java.lang.String navigateTo;
    public java.lang.String message;
    public java.util.List<com.philips.respironics.greetingcard.model.Action> actionList;
    /**
     * Mask bits map to arguments in order: 1 type, 2 header, 4 message, 8 id, 16 priority, 32
     * actionList, 64 navigateTo, 128 videoTitle, 256 des, 512 duration, 1024 url. Example: mask 6
     * keeps type but replaces header and message with empty strings.
     */
    public GreetingUiModel(java.lang.String type, java.lang.String header,
                           java.lang.String message, java.lang.String id,int priority,
                           java.util.List actionList, java.lang.String navigateTo,
                           java.lang.String videoTitle, java.lang.String des, int duration,
                           java.lang.String url, int mask) {
        type = (mask & 1) != 0 ? "" : type;
        header = (mask & 2) != 0 ? "" : header;
        message = (mask & 4) != 0 ? "" : message;
        id = (mask & 8) != 0 ? "" : id;
        priority = (mask & 16) != 0 ? 0 : priority;
        // A masked actionList gets a new ArrayList for each instance, so default instances never
        // share one list.
        actionList = (mask & 0x20) != 0 ? ((java.util.List)(new java.util.ArrayList())) : actionList;

        java.lang.String navigateToValue = (mask & 64) != 0 ? "" : navigateTo;
        java.lang.String videoTitleValue = (mask & 128) != 0 ? "" : videoTitle;
        java.lang.String descriptionValue = (mask & 256) != 0 ? "" : des;
        int durationValue = (mask & 512) != 0 ? 0 : duration;
        java.lang.String urlValue = (mask & 1024) != 0 ?  "" : url;
        // The checks run after the defaults are applied, so a null argument passes when its mask
        // bit is set; an unmasked null type, header, message, id or actionList throws. navigateTo,
        // videoTitle, des and url are not checked and may stay null.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(header, "header");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(actionList, "actionList");
        this.type = type;
        this.header = header;
        this.message = message;
        this.id = id;
        this.priority = priority;
        this.actionList = actionList;
        this.navigateTo = navigateToValue;
        this.videoTitle = videoTitleValue;
        this.description = descriptionValue;
        this.duration = durationValue;
        this.url = urlValue;
    }

    public GreetingUiModel() {
        // 2047 sets all eleven mask bits, so every String becomes empty, both ints 0 and
        // actionList a new empty list.
        this(null, null, null, null, 0, null, null, null, null, 0, null, 2047);
    }

    @Override
    public boolean equals(java.lang.Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof GreetingUiModel)) {
            return false;
        } else {
            GreetingUiModel otherModel = (GreetingUiModel)other;
            // Intrinsics.areEqual is null-safe, so the nullable fields need no extra check;
            // actionList compares through the list's own equals.
            if(!Intrinsics.areEqual(this.type, otherModel.type)) {
                return false;
            } else if(!Intrinsics.areEqual(this.header, otherModel.header)) {
                return false;
            } else if(!Intrinsics.areEqual(this.message, otherModel.message)) {
                return false;
            } else if(!Intrinsics.areEqual(this.id, otherModel.id)) {
                return false;
            } else if(this.priority != otherModel.priority) {
                return false;
            } else if(!Intrinsics.areEqual(this.actionList, otherModel.actionList)) {
                return false;
            } else if(!Intrinsics.areEqual(this.navigateTo, otherModel.navigateTo)) {
                return false;
            } else if(!Intrinsics.areEqual(this.videoTitle, otherModel.videoTitle)) {
                return false;
            } else if(!Intrinsics.areEqual(this.description, otherModel.description)) {
                return false;
            } else if(this.duration != otherModel.duration) {
                return false;
            } else if(!Intrinsics.areEqual(this.url, otherModel.url)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public java.lang.String toString() {
        java.lang.StringBuilder builder = (new java.lang.StringBuilder()).append("GreetingUiModel(type=").append(this.type).append(", header=").append(this.header).append(", message=").append(this.message).append(", id=");
        builder.append(this.id).append(", priority=").append(this.priority).append(", actionList=").append(this.actionList).append(", navigateTo=").append(this.navigateTo).append(", videoTitle=").append(this.videoTitle).append(", description=").append(this.description).append(", duration=").append(this.duration).append(", url=");
        builder.append(this.url).append(')');
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Fields are public and mutable, so setting type, header, message, id or actionList to
        // null after construction makes this line or the next ones throw; nullable fields add 0
        // when null, keeping the hash consistent with equals.
        int result = this.type.hashCode();
        result = (result * 31 + this.header.hashCode()) * 31 + this.message.hashCode();
        result = (result * 31 + this.id.hashCode()) * 31 + Integer.hashCode(this.priority);
        result = result * 31 + this.actionList.hashCode();
        int fieldHash;
        if(this.navigateTo == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.navigateTo.hashCode();
        }

        // The trailing * 31 already prepares for videoTitle, whose hash is then added without
        // another multiply, which keeps the usual result * 31 + hash chain.
        result = (result * 31 + fieldHash) * 31;
        if(this.videoTitle == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.videoTitle.hashCode();
        }

        result = (result + fieldHash) * 31;
        if(this.description == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.description.hashCode();
        }

        result = (result + fieldHash) * 31 + Integer.hashCode(this.duration);
        if(this.url == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.url.hashCode();
        }

        return result * 31 + fieldHash;
    }
}

/*
 * Value object for one learning video that can be passed between components as a Parcelable. All
 * five fields take part in equals, hashCode and toString alike. writeToParcel and the nested
 * creator must keep the same field order: title, description, duration, thumbnail, link. Only the
 * thumbnail may be null; the constructor rejects a null title, description or link.
 */
package learn.video;

import android.os.Parcel;
import android.os.Parcelable;


import app.analysis.TextAppender;
import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class VideoDetailModel implements Parcelable {
    /**
     * The platform looks up this field by the name CREATOR to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<VideoDetailModel> CREATOR = new VideoDetailModelCreator();
    public String thumbnail;
    public int videoDuration;
    public String videoDesc;
    public final String videoLink;
    public final String videoTitle;

    public VideoDetailModel(String videoTitle, String videoDesc, int videoDuration, String thumbnail, String videoLink) {
        Intrinsics.checkNotNullParameter(videoTitle, "videoTitle");
        Intrinsics.checkNotNullParameter(videoDesc, "videoDesc");
        Intrinsics.checkNotNullParameter(videoLink, "videoLink");
        this.videoTitle = videoTitle;
        this.videoDesc = videoDesc;
        this.videoDuration = videoDuration;
        this.thumbnail = thumbnail;
        this.videoLink = videoLink;
    }

    @Override
    public int describeContents() {
        // Zero tells the platform that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoDetailModel)) {
            return false;
        }
        VideoDetailModel videoDetailModel = (VideoDetailModel) obj;
        if (!Intrinsics.areEqual(this.videoTitle, videoDetailModel.videoTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoDesc, videoDetailModel.videoDesc)) {
            return false;
        }
        if (this.videoDuration != videoDetailModel.videoDuration) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnail, videoDetailModel.thumbnail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoLink, videoDetailModel.videoLink)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order that equals checks them, with multiplier 31, so
        // objects that are equal under equals always get the same hash.
        int d = HashCombiner.combine(this.videoDuration, HashCombiner.combine(this.videoDesc, this.videoTitle.hashCode() * 31, 31), 31);
        String str = this.thumbnail;
        // A null thumbnail adds 0 before the final multiply by 31, and then the link's hash is
        // added.
        return this.videoLink.hashCode() + ((d + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public String toString() {
        StringBuilder a = new StringBuilder("VideoDetailModel(videoTitle=");
        a.append(this.videoTitle);
        a.append(", videoDesc=");
        a.append(this.videoDesc);
        a.append(", videoDuration=");
        a.append(this.videoDuration);
        a.append(", thumbnail=");
        a.append((Object) this.thumbnail);
        a.append(", videoLink=");
        // Produces text such as VideoDetailModel(videoTitle=T, videoDesc=D, videoDuration=90,
        // thumbnail=null, videoLink=L), ending with the link and a closing parenthesis.
        return TextAppender.appendAll(a, this.videoLink, ')');
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The write order here is the read order in createFromParcel; adding or reordering a field
        // on one side only would shift every value read after it.
        parcel.writeString(this.videoTitle);
        parcel.writeString(this.videoDesc);
        parcel.writeInt(this.videoDuration);
        parcel.writeString(this.thumbnail);
        parcel.writeString(this.videoLink);
    }

    public static final class VideoDetailModelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the fields in write order; if the title, description or link string comes back
            // null, the constructor's null checks throw.
            return new VideoDetailModel(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString());
        }

        @Override
        public Object[] newArray(int i) {
            // Gives the platform a typed array of the requested length, filled with nulls.
            return new VideoDetailModel[i];
        }
    }
}

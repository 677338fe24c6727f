/*
 * Holds four nullable Integer values for the screen shown when no device is added: an image and
 * three text values. The four-argument constructor stores them as given. The masked constructor
 * nulls each value whose bit is set and then delegates to the four-argument one, and the
 * no-argument constructor passes a full mask. equals and hashCode treat null as a value, so two
 * all-null instances are equal.
 */
package app.remote.model;

import java.util.Objects;

public final class RemoteNoDeviceAddedModel {
    public static RemoteNoDeviceAddedModel instance;

    public Integer imageDrawable;

    public Integer remoteTitle;
    public Integer  remoteDescription;
    public Integer remoteBtnLabel;

    public RemoteNoDeviceAddedModel() {
        // These five arguments select the masked constructor; 15 sets bits 1, 2, 4 and 8, so every
        // field ends up null.
        this(
             null,
             null,
             null,
             null,
             15
        );
    }

    public RemoteNoDeviceAddedModel(
            Integer imageDrawable,
            Integer remoteTitle,
            Integer remoteDescription,
            Integer remoteBtnLabel
    ) {

        this.imageDrawable=imageDrawable;
        this.remoteTitle = remoteTitle;
        this.remoteDescription = remoteDescription;
        this.remoteBtnLabel = remoteBtnLabel;
    }

    // each set bit of defaultsMask replaces the matching parameter with null
    public RemoteNoDeviceAddedModel(
            Integer imageDrawable,
            Integer remoteTitle,
            Integer remoteDescription,
            Integer remoteBtnLabel,
            int defaultsMask
    ) {
        // Bit order matches parameter order: 1 imageDrawable, 2 remoteTitle, 4 remoteDescription,
        // 8 remoteBtnLabel. Mask 6, for instance, keeps the image and button label and nulls the
        // title and description.
        this(
             (defaultsMask & 1) != 0 ? null : imageDrawable,
             (defaultsMask & 2) != 0 ? null : remoteTitle,
             (defaultsMask & 4) != 0 ? null : remoteDescription,
             (defaultsMask & 8) != 0 ? null : remoteBtnLabel
        );
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RemoteNoDeviceAddedModel)) {
            return false;
        }
        RemoteNoDeviceAddedModel other = (RemoteNoDeviceAddedModel) o;
        if (!Objects.equals(imageDrawable, other.imageDrawable)) {
            return false;
        }
        if (!Objects.equals(remoteTitle, other.remoteTitle)) {
            return false;
        }
        if (!Objects.equals(remoteDescription, other.remoteDescription)) {
            return false;
        }
        if (!Objects.equals(remoteBtnLabel, other.remoteBtnLabel)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-based fold in equals order, with null counted as 0, so all-null fields
        // give 0.
        int result = (imageDrawable == null ? 0 : imageDrawable.hashCode()) * 31;
        result = (result + (remoteTitle == null ? 0 : remoteTitle.hashCode())) * 31;
        result = (result + (remoteDescription == null ? 0 : remoteDescription.hashCode())) * 31;
        return result + (remoteBtnLabel != null ? remoteBtnLabel.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("RemoteNoDeviceAddedModel(imageDrawable=").append(imageDrawable)
                .append(", remoteTitle=").append(remoteTitle)
                .append(", remoteDescription=").append(remoteDescription)
                .append(", remoteBtnLabel=").append(remoteBtnLabel)
                .append(')').toString();
    }
}

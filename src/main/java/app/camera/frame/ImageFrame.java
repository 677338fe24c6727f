/*
 * Wraps one camera frame that is backed either by an android.media.Image or by a Bitmap, behind
 * the ImageProxy interface. The Image constructor takes its size and matrix from the caller and
 * fixes the format to YUV_420_888. The Bitmap constructor reads the size from the bitmap, uses -1
 * as the format and has no matrix. Both constructors accept only quarter-turn rotations.
 */
package app.camera.frame;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.media.Image;

import java.util.Objects;

import preconditions.Checks;

import imaging.ImageProxy;

public class ImageFrame implements ImageProxy {
    public final int format;
    public final int height;
    /**
     * Set only by the Bitmap constructor; it stays null for Image-backed frames.
     */
    public volatile Bitmap bitmap;
    /**
     * Set only by the Image constructor; getPlanes depends on it and returns null when it is
     * absent.
     */
    public volatile ImageHolder imageHolder;

    public final int rotation;
    public final int width;
    public final Matrix matrix;

    /**
     * Returns null for a Bitmap-backed frame, because that frame has no holder.
     */
    public Image.Plane[] getPlanes(){
        if (this.imageHolder == null) return null;
        return this.imageHolder.image.getPlanes();
    }

    public ImageFrame(Image imagePayload,
                             int previewWidth,
                             int previewHeight,
                             int rotation,
                             Matrix matrix) {
        this.imageHolder = new ImageHolder(imagePayload);
        this.width = previewWidth;
        this.height = previewHeight;
        // Rejects any rotation outside 0, 90, 180 and 270 before the remaining fields are
        // assigned.
        this.rotation = validateRotation(rotation);
        this.format = ImageFormat.YUV_420_888;
        this.matrix = matrix;
    }

    public ImageFrame(Bitmap bitmapPayload,
                             int rotation) {
        // Fails on a null bitmap before its width or height is read.
        Objects.requireNonNull(bitmapPayload , "null reference");
        this.bitmap = bitmapPayload;
        this.width = bitmapPayload.getWidth();
        this.height = bitmapPayload.getHeight();
        this.rotation = validateRotation(rotation);
        // bitmap input carries no image format
        this.format = -1;
        this.matrix = null;
    }

    /**
     * Returns its argument unchanged when the check passes. For example, 90 is returned as 90,
     * while 45 or -90 fail the argument check.
     */
    public static int validateRotation(int rotationDegree) {
        Checks.checkArgument((rotationDegree == 0)
                        || (rotationDegree == 90)
                        || (rotationDegree == 180)
                        || (rotationDegree == 270),
                "Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
        return rotationDegree;
    }
}

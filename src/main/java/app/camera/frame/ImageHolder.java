/*
 * Holds one final Image reference, which ImageFrame keeps for its planes.
 */
package app.camera.frame;

import android.media.Image;

public final class ImageHolder {
    public final Image image;

    public ImageHolder(Image image) {
        this.image = image;
    }
}

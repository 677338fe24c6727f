package androidx.camera.core;

import android.media.Image;

/** Stand-in for CameraX (not served here): one frame handed to an analyzer; closed when done. */
public interface ImageProxy extends AutoCloseable {
    Image getImage();

    ImageInfo getImageInfo();

    int getFormat();

    int getWidth();

    int getHeight();

    @Override
    void close();
}

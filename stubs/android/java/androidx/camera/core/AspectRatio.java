package androidx.camera.core;

/** Stand-in for CameraX (androidx.camera, not served here): the aspect ratios a use case asks for. */
public final class AspectRatio {
    public static final int RATIO_DEFAULT = -1;
    public static final int RATIO_4_3 = 0;
    public static final int RATIO_16_9 = 1;

    private AspectRatio() {
    }
}

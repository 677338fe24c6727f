/*
 * Mutable set of layer transform values: scales start at 1, cameraDistance at 8, transformOrigin
 * at the constant b1.r_2.b, and the translations and rotations at zero.
 */
package layout.node;

public final class LayerProperties {
    public float translationX;
    public float translationY;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float cameraDistance = 8.0F;
    public long transformOrigin;

    public LayerProperties() {
        b1.r_2.a_2 companion = b1.r_2.a;
        transformOrigin = b1.r_2.b;
    }
}

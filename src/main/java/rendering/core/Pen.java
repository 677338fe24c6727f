/*
 * Colour source for strokes that also reports its stroke width and whether it is anti-aliased.
 */
package rendering.core;

public interface Pen extends ColorSource {
    float getStrokeWidth();
    boolean isAntiAliased();
}

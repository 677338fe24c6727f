/*
 * Writes a run of coordinates, starting at pOffset in pCoords, onto a surface, coloured by the
 * given colour source.
 */
package rendering.core;

public interface VertexWriter {
    void write(RenderSurface pSurface, ColorSource pColorSource,
               float[] pCoords, int pOffset, int pCount);
}

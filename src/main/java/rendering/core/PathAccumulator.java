package rendering.core;

/**
 * Scratch state a drawing context builds filled paths in (the canvas context's triangle strips).
 */
public interface PathAccumulator {
}

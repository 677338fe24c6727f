package animation;

/**
 * The surface service that runs a chart's animations.
 */
public interface Animator {
}

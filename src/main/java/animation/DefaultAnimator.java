package animation;

/**
 * The animator a chart surface registers by default.
 */
public class DefaultAnimator implements Animator {
}

package functional;

/**
 * A two-argument callback (a modifier drawn with a surface and its render context).
 */
public interface BiCallback<A, B> {
    void invoke(A first, B second);
}

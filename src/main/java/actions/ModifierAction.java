package actions;

import functional.BiCallback;

/**
 * A draw pass queued on a chart layer's modifier list: the list invokes it with the surface and
 * the render context, which runs apply (written from its callers, the axis' drop-line renderer).
 */
public interface ModifierAction<A, B> extends BiCallback<A, B> {
    void apply(A on, B context);

    @Override
    default void invoke(A first, B second) {
        apply(first, second);
    }
}

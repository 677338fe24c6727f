package callback;

/**
 * A one-argument callback: RenderSurface.renderTo runs it against an offscreen target's canvas.
 */
public interface Callback<T> {
    void invoke(T value);
}

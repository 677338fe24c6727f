package observable;

/**
 * A view of the chart that can be measured and laid out as a child of the surface.
 */
public interface Measurable {
    void measure(int widthMeasureSpec, int heightMeasureSpec);

    void layout(int left, int top, int right, int bottom);
}

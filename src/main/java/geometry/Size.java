package geometry;

/**
 * A width and height in pixels (the chart engine's measured sizes: the viewport a layout manager
 * measures, the size a render pass was drawn for).
 */
public final class Size {
    public static final Size EMPTY = new Size(0, 0);
    public static final Size DEFAULT = EMPTY;

    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public boolean isEmpty() {
        return width <= 0 || height <= 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Size)) {
            return false;
        }
        Size other = (Size) o;
        return width == other.width && height == other.height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }

    @Override
    public String toString() {
        return "Size{" + width + "x" + height + "}";
    }
}

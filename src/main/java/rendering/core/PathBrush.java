package rendering.core;

/**
 * A fill for paths (areas, bands): one colour, set on the paint before each path is drawn.
 */
public class PathBrush extends SolidBrush {
    public PathBrush(int color) {
        super(color);
    }
}

package shapes;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * View base of the chart's shapes that hold views of their own (EditableText and its annotation
 * labels). Written from its subclasses.
 */
public abstract class BaseShape extends FrameLayout {
    public BaseShape(Context context) {
        super(context);
    }
}

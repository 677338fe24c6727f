/*
 * Something that can be given a rectangle and report its width, height and rectangle back.
 */
package chartlayout;

import android.graphics.Rect;

public interface LayoutTarget {

    void setBounds(int left, int top, int right, int bottom);

    int getLayoutWidth();

    int getLayoutHeight();

    Rect getLayoutRect();
}

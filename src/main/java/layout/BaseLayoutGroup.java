package layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * View group of the chart's layers (axis layers, annotation layers): each child is placed by its
 * LayoutParams at an anchor position, aligned to it left/centre/right and top/centre/bottom; a
 * MATCH_PARENT size fills the group. Annotations that live on the layer of an axis register in
 * listeners (written from its callers: AxisView, the annotations and their controllers).
 */
public abstract class BaseLayoutGroup extends ViewGroup {
    /** The annotations placed on this layer (they add and remove themselves). */
    public final List<Object> listeners = new ArrayList<>();

    public BaseLayoutGroup(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0, n = getChildCount(); i < n; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            ViewGroup.LayoutParams params = child.getLayoutParams();
            LayoutParams p = params instanceof LayoutParams ? (LayoutParams) params : new LayoutParams(params);
            int width = p.width == ViewGroup.LayoutParams.MATCH_PARENT ? getWidth() : child.getMeasuredWidth();
            int height = p.height == ViewGroup.LayoutParams.MATCH_PARENT ? getHeight() : child.getMeasuredHeight();
            int left = p.x - ((p.horizontalAlignment & LayoutParams.CENTER_HORIZONTAL) != 0 ? width / 2
                    : (p.horizontalAlignment & LayoutParams.RIGHT) != 0 ? width : 0);
            int top = p.y - ((p.verticalAlignment & LayoutParams.CENTER_VERTICAL) != 0 ? height / 2
                    : (p.verticalAlignment & LayoutParams.BOTTOM) != 0 ? height : 0);
            layoutChild(child, left, top, left + width, top + height);
        }
    }

    /** Takes a view onto this layer (an annotation attaching to it, as BaseAnnotation calls it). */
    public void onViewDetached(View view) {
        if (view.getParent() == null) {
            addView(view);
        }
    }

    /** Takes a view off this layer (an annotation dismissed from it). */
    public void onViewAttached(View view) {
        removeView(view);
    }

    public void clear() {
        removeAllViews();
    }

    public View getView() {
        return this;
    }

    /** Places one child; layers that keep their children inside their bounds override it. */
    public void layoutChild(View view, int left, int top, int right, int bottom) {
        view.layout(left, top, right, bottom);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    /**
     * Anchor position of a child and how the child aligns to it: alignHorizontally takes 1
     * (centre) or 2 (right of the child on the anchor), alignVertically 4 (centre) or 8 (bottom).
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public static final int CENTER_HORIZONTAL = 1;
        public static final int RIGHT = 2;
        public static final int CENTER_VERTICAL = 4;
        public static final int BOTTOM = 8;

        public int x;
        public int y;
        public int horizontalAlignment;
        public int verticalAlignment;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public void alignLeft(int x) {
            alignHorizontally(x, 0);
        }

        public void alignTop(int y) {
            alignVertically(y, 0);
        }

        public void alignHorizontally(int x, int alignment) {
            this.x = x;
            this.horizontalAlignment = alignment;
        }

        public void alignVertically(int y, int alignment) {
            this.y = y;
            this.verticalAlignment = alignment;
        }
    }
}

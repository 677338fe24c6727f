package chartlayout;

import observable.Clearable;

/**
 * Scratch totals for one layout pass. Slots raise these values with Math.max, and clear resets all
 * eight to zero for the next pass.
 */
public final class LayoutMeasurements implements Clearable {

    /**
     * The margins size the overlay bands inside the inner rectangle, and the sizes below size the
     * outer bands around it.
     */
    public int leftMargin;
    public int topMargin;
    public int rightMargin;
    public int bottomMargin;

    public int leftSize;
    public int topSize;
    public int rightSize;
    public int bottomSize;

    @Override
    public void clear() {
        leftSize = topSize = rightSize = bottomSize = 0;
        leftMargin = topMargin = rightMargin = bottomMargin = 0;
    }
}

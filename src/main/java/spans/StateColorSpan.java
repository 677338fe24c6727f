package spans;

import android.content.res.ColorStateList;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.philips.sleepmapper.root.R;

/**
 * Implementation of <code>ClickableSpan</code> which supports colors taken from a <code>ColorStateList</code>
 * (normal, pressed and visited) and allows an additional action to be performed on click.
 */
public class StateColorSpan extends ClickableSpan {

    /**
     * PRESSED <code>StateSet</code> utilized to compute corresponding pressed color
     */
    public static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
    /**
     * VISITED <code>StateSet</code> utilized to compute corresponding visited color
     */
    public static final int[] VISITED_STATE_SET = {R.attr.uid_state_visited};

    /**
     * Color state list utilized to color this span
     */
    public ColorStateList colors;

    /**
     * Normal color resulted from the <code>ColorStateList</code> when {@link #setTextColor(ColorStateList) setTextColor}
     * is invoked
     */
    public int normalColor;

    /**
     * Pressed color resulted from the <code>ColorStateList</code> when {@link #setTextColor(ColorStateList) setTextColor}
     * is invoked
     */
    public int pressedColor;

    /**
     * Visited color resulted from the <code>ColorStateList</code> when {@link #setTextColor(ColorStateList) setTextColor}
     * is invoked
     */
    public int visitedColor;

    /**
     * Flag indicating whether the onClick action on this span has been performed
     */
    public boolean visited;

    /**
     * Flag indicating whether this span is drawn in pressed state
     */
    public boolean pressed;

    /**
     * Flag indicating whether this span text should be underlined or not
     */
    public boolean underlined = true;

    /**
     * Action to be performed on click, may be <code>null</code>
     */
    public Runnable onClickAction;

    /**
     * Constructs new instance of the StateColorSpan
     *
     * @param action the action to be performed on click, may be <code>null</code>
     */
    public StateColorSpan(final Runnable action) {
        this.onClickAction = action;
    }

    /**
     * Change color according to the state of this span
     *
     * @param ds the TextPaint on which state of this span determinates color
     */
    @Override
    public void updateDrawState(final TextPaint ds) {
        // Without a ColorStateList the paint's own link color is used, and the cached colors are
        // ignored.
        int color = ds.linkColor;
        if (colors != null) {
            // Pressed takes priority over visited, and visited takes priority over normal.
            if (pressed) {
                color = pressedColor;
            } else if (visited) {
                color = visitedColor;
            } else {
                color = normalColor;
            }
        }

        ds.setColor(color);
        // Underlining applies whatever the color source is, and it defaults to on.
        ds.setUnderlineText(underlined);
    }

    @Override
    public void onClick(final View widget) {
        // Marked visited before the action runs, so the flag stays set even if the action throws.
        visited = true;

        if (onClickAction != null) {
            onClickAction.run();
        }
    }

    /**
     * Sets new <code>ColorStateList</code>
     *
     * @param colors the colors to be set
     */
    public void setTextColor(final ColorStateList colors) {
        this.colors = colors;

        // A null list leaves the three cached colors unchanged, but updateDrawState then ignores
        // them.
        if (colors != null) {
            normalColor = colors.getDefaultColor();
            // States missing from the list fall back to the default color. For example, a list
            // with no pressed entry gives pressedColor equal to normalColor.
            pressedColor = colors.getColorForState(PRESSED_STATE_SET, normalColor);
            visitedColor = colors.getColorForState(VISITED_STATE_SET, normalColor);
        }
    }
}

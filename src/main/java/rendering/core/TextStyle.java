/*
 * Holds the four values that style text, all final. hashCode covers the same fields as equals, so
 * equal styles hash alike and can serve as map keys.
 */
package rendering.core;

import android.graphics.Typeface;

import java.util.Objects;

/**
 * Immutable text style, compared by typeface, size, color and anti-aliasing.
 */
public class TextStyle {
    public final Typeface typeface;
    public final float size;
    public final int color;
    public final boolean antiAlias;

    static {
        // Builds a size-16, opaque black style when the class loads; the instance is not stored.
        new TextStyle(16.0f, -16777216);
    }

    /**
     * Uses Typeface.DEFAULT, drawn anti-aliased.
     */
    public TextStyle(float size, int color) {
        this(Typeface.DEFAULT, size, color, true);
    }

    public TextStyle(Typeface face, float size, int color, boolean antiAlias) {
        this.typeface = face;
        this.size = size;
        this.color = color;
        this.antiAlias = antiAlias;
    }

    public boolean k() {
        // Takes the alpha byte of an ARGB colour. The mask is needed because >> keeps the sign of
        // opaque, negative colours. For example, 0x80FF0000 gives 128, which is visible, while
        // 0x00FFFFFF gives 0, which is not.
        return ((this.color >> 24) & 255) > 0;
    }

    /** True when the text colour is not fully transparent (k under its shrunk name). */
    public boolean isVisible() {
        return k();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TextStyle.class != obj.getClass()) {
            return false;
        }
        TextStyle textStyle = (TextStyle) obj;
        return Float.compare(textStyle.size, this.size) == 0 && this.color == textStyle.color && this.antiAlias == textStyle.antiAlias && this.typeface.equals(textStyle.typeface);
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.typeface, Float.valueOf(this.size), Integer.valueOf(this.color), Boolean.valueOf(this.antiAlias)});
    }
}

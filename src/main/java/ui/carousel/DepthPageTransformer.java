/*
 * Gives ViewPager2 pages a depth effect: pages within one page width of center shrink, shift and
 * fade with distance, and farther pages get zero alpha.
 */
package ui.carousel;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import java.lang.Math;

public final class DepthPageTransformer implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();
        float alpha;
        // The negated test also catches NaN, which gets alpha 0.
        if (position < -1.0f || !(position <= 1.0f)) {
            alpha = 0.0f;
        } else {
            // Scale never drops below one half.
            float scale = Math.max(0.5f, 1 - Math.abs(position));
            float shrink = 1 - scale;
            float horzMargin = pageWidth * shrink / 2;
            float vertMargin = pageHeight * shrink / 2 / 2;
            page.setTranslationX(position < 0.0f ? horzMargin - vertMargin : horzMargin + vertMargin);
            page.setScaleX(scale);
            page.setScaleY(scale);
            // Maps scale 0.5 to 1 onto alpha 0.5 to 1, e.g. position 0.25 gives scale 0.75 and
            // alpha 0.75.
            alpha = (((scale - 0.5f) / 0.5f) * 0.5f) + 0.5f;
        }
        page.setAlpha(alpha);
    }
}

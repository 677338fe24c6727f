/*
 * Base for tooltip views: a vertical linear layout with uniform padding, whose subclasses also
 * implement TooltipAppearance and supply a container background color.
 */
package tooltip;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import appearance.TooltipAppearance;
import widget.BaseLinearLayout;

/**
 * Классом расширения для создания View подсказки
 */
public abstract class BaseTooltipView extends BaseLinearLayout implements TooltipAppearance {

    public BaseTooltipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(LinearLayout.VERTICAL);
        // Converts 4dp to pixels for the current display density and rounds the result; for
        // example, at density 2.0 this gives 8 pixels on every side.
        final int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f,
                context.getResources().getDisplayMetrics()));
        this.setPadding(padding, padding, padding, padding);
    }

    /** Возвращает цвет фона контейнера подсказки */
    @ColorInt
    public abstract int getTooltipContainerBackgroundColor();
}

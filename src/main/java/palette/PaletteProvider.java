package palette;

import com.ixvevio.core.model.IntegerValues;

import observable.Presentable;

/**
 * Colours a series point by point: attached to the series, update() recomputes one colour per
 * point of the series' last render pass, getColors() gives them.
 */
public interface PaletteProvider extends Presentable {
    void update();

    IntegerValues getColors();
}

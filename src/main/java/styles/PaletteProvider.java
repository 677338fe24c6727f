package styles;

import observable.Presentable;

/**
 * A part a renderable series hands its render data to (its hit-test and nearest-point
 * providers): attached and dismissed with the series.
 */
public interface PaletteProvider extends Presentable {
}

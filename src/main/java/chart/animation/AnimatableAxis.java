/*
 * Marker type for axis animators that can be presented and dismissed.
 */
package chart.animation;

import observable.Presentable;

public interface AnimatableAxis extends Presentable { }

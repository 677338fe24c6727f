/*
 * Axis animator bound to the base ChartBase type, so the service is cast to ChartBase itself.
 */
package chart.animation;

import chart.axis.ChartBase;

public class DefaultAnimatedAxis extends AxisAnimator<ChartBase> {

    public DefaultAnimatedAxis() {
        super(ChartBase.class);
    }
}

/*
 * Abstract Hilt view-level component contract that combines the chart and mask-fit view injector
 * interfaces with ViewComponent.
 */
package app.di;

import app.therapy.chart.MaskFitViewCallback;
import app.therapy.chart.IxveVioViewInjector;

public abstract class ViewInjectorBase
        implements
            MaskFitViewCallback,
            app.therapy.chart.ChartViewInjector,
            IxveVioViewInjector,
            dagger.hilt.android.components.ViewComponent,
            dagger.hilt.internal.GeneratedComponent {}

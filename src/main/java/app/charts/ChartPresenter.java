/*
 * Exposes a chart layout surface as a CoordinateSystemProvider. The constructor subscribes to
 * ChartModelBase values published through the host's ServiceRegistry. For each delivered value, it
 * clears the cached coordinate system and hands this presenter to every annotation of the host
 * through setPlotStyle, while an update suspender from the host is open. getCoordinateSystem
 * returns the cached field.
 */
package app.charts;

import annotations.AnnotationHost;

import app.chart.surface2.ChartLayoutSurface;

import chartcore.ServiceRegistry;

import callback.Callback;

import observable.UpdateSuspender;

import java.util.ArrayList;
import java.util.Objects;

public class ChartPresenter implements CoordinateSystemProvider {

   public CoordinateSystem coordinateSystem;
   public final ChartLayoutSurface host;

   public ChartPresenter(ChartLayoutSurface host) {
      this.host = host;
      this.host.getServices().getService(ServiceRegistry.class).subscribe(ChartModelBase.class, new Callback() {
         @Override
         public void invoke(Object o) {
            ChartModelBase newValue = (ChartModelBase) o;
            // A null delivery throws NullPointerException here, before the cached coordinate
            // system or any annotation is touched.
            Objects.requireNonNull(newValue);
            coordinateSystem = null;
            UpdateSuspender sb = ChartPresenter.this.host.getSuspender();
            try {
               // A null annotation list is allowed; the step is then skipped, but the suspender is
               // still disposed.
               ArrayList copy = ChartPresenter.this.host.getAnnotations();
               if (copy != null) {
                  int size = copy.size();
                  for(int i = 0; i < size; ++i) {
                     ((AnnotationHost) copy.get(i)).setPlotStyle(ChartPresenter.this);
                  }
               }
            } finally {
               // Disposing the suspender in finally releases it even when an annotation's
               // setPlotStyle throws partway through the list.
               sb.dispose();
            }

         }
      }, true);
   }

   @Override
   public final CoordinateSystem getCoordinateSystem() {
      return this.coordinateSystem;
   }
}

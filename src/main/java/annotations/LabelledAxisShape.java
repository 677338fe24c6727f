/*
 * Line annotation tied to one axis that carries a collection of labels and a formatted value for
 * them. On each surface update it takes X1 or Y1 as the anchor value, depending on whether the
 * used axis is interactive. It keeps a ValueHolder for that axis and stores the TextProvider's
 * formatting of it in labelValueHolder. Changes to the label collection reach handleItems and
 * applyItems through itemsChangeListener, but only while services report showing. The nested
 * handler spreads the line over the surface and returns a vertical drag handle for a touch on a
 * label when no grip is hit.
 */
package annotations;

import android.content.Context;

import app.tasks.TaskUtils;
import app.watermark.MainThread;

import chart.axis.ChartModel;
import chart.axis.ValueHolder;

import collection.CollectionChanges;
import collection.CollectionObserver;
import collection.ObservableCollection;

import java.util.List;

import layout.BaseLayoutGroup;

import coords.AxisMapper;

import observable.ObservableValue;

import rendering.core.PenStyle;

import services.SurfaceContext;

import theme.Theme;

public abstract class LabelledAxisShape extends LineAnnotation {

   public abstract ChartModel getUsedAxis();

   public final ObservableValue<TextProvider> formattedLabelHolder = new ObservableValue<>(new LabelTextProvider());

   public final TextProvider getFormattedLabelValueProvider() {
      return formattedLabelHolder.value;
   }

   public final void setFormattedLabelValueProvider(final TextProvider newVal) {
      formattedLabelHolder.setValueNotifying(newVal);
   }

   public final ObservableValue<CharSequence> labelValueHolder = new ObservableValue<>();

   public final CharSequence getLabelValue() {
      return labelValueHolder.value;
   }

   public final void setLabelValue(final CharSequence newVal) {
      labelValueHolder.setValueNotifying(newVal);
   }

   public abstract LabelPlacement getDefaultLabelPlacement();

   /**
    * Auto is replaced by the subclass's getDefaultLabelPlacement and any other value is returned
    * as given: with a Top default, Auto becomes Top and Bottom stays Bottom.
    */
   public final LabelPlacement resolveLabelPlacement(final LabelPlacement position) {
      return position == LabelPlacement.Auto
            ? getDefaultLabelPlacement()
            : position;
   }

   public LabelledAxisShape(final Context context) {
      super(context);
      // Registered in the constructor, so label additions and removals made after construction
      // reach the listener.
      labelItems.addObserver(itemsChangeListener);
   }

   public final AnnotationLabelCollection labelItems = new AnnotationLabelCollection();

   /**
    * Cached holder for the anchor value; updateSurface reuses it while its owner is the current
    * axis and replaces it when it is null or belongs to another axis.
    */
   public ValueHolder currentValue;

   public final CollectionObserver<AnnotationLabel> itemsChangeListener =
         new CollectionObserver<>() {

            @Override
            public void onCollectionChanged(ObservableCollection<AnnotationLabel>
                                                  source,
                                            CollectionChanges<AnnotationLabel> changes) throws Exception {

               List<AnnotationLabel> handleList =
                     changes.removedItems;
               List<AnnotationLabel> applyList =
                     changes.addedItems;

               LabelledAxisShape self = LabelledAxisShape.this;

               boolean isRegistered =
                     self.services.isShowing();
               // Removed labels are processed before added ones, and nothing happens while the
               // annotation is not showing.
               if (isRegistered) {
                  self.handleItems(handleList);
                  self.applyItems(applyList);
               }
            }
         };

   public final void handleItems(List<AnnotationLabel> items) {
      if (items.size() > 0) {
         AnnotationLabel first = items.get(0);
         first.dismiss();
         throw null;
      }
   }

   public final void applyItems(List<AnnotationLabel> items) {
      getServices();
      if (items.size() > 0) {
         throw null;
      }
   }

   @Override
   public void applyTheme(Theme theme) {
      super.applyTheme(theme);
      if (labelItems.size() > 0) {
         theme.getLabelTextStyle();
         throw null;
      }
   }

   @Override
   public void scheduleSurfaceUpdate() {
      MainThread.runOnMainThread(surfaceUpdater);

      int labelCount = labelItems.size();
      for (int i = 0; i < labelCount; i++) {
         MainThread.runOnMainThread(null);
      }
   }

   @Override
   public void scheduleAdornerUpdate() {
      MainThread.runOnMainThread(adornerUpdater);

      int labelCount = labelItems.size();
      for (int i = 0; i < labelCount; i++) {
         MainThread.runOnMainThread(null);
      }
   }


   public final void applyItemsChange(List<AnnotationLabel> removed,
                                      List<AnnotationLabel> added) {

      if (!services.isShowing()) {
         return;
      }

      handleItems(removed);

      applyItems(added);
   }

   @Override
   public void onXAxisChanged() {
      // Passing labelItems as both the removed and the added list sends every current label
      // through handleItems and then applyItems, when showing.
      this.applyItemsChange(this.labelItems, this.labelItems);
   }

   @Override
   public void onYAxisChanged() {
      this.applyItemsChange(this.labelItems, this.labelItems);
   }

   @Override
   public void updateSurface(AxisMapper xAxisMapper, AxisMapper yAxisMapper) {
      super.updateSurface(xAxisMapper, yAxisMapper);

      ChartModel xAxis = getUsedAxis();

      Comparable anchorX = null;
      if (xAxis != null) {

         Comparable anchorValue;

         // An interactive axis takes its value from X1 and any other axis from Y1; with no used
         // axis, anchorX stays null and the label text is left alone.
         if (xAxis.isInteractive()) {
            anchorValue = getX1();
         } else {
            anchorValue = getY1();
         }

         anchorX = anchorValue;
      }

      TextProvider formatter = getFormattedLabelValueProvider();

      // Update label text value if formatter is available
      if (anchorX != null && formatter != null) {

         ValueHolder valueHolder = this.currentValue;

         // The axis is asked for a new data point only when there is no holder or the holder
         // belongs to a different axis; otherwise the existing holder gets the new value.
         if (valueHolder == null || valueHolder.owner != xAxis) {
            this.currentValue =
                  xAxis.getDataPoint(anchorX);
         } else {
            valueHolder.setValue(anchorX);
         }

         CharSequence formattedValue =
               formatter.format(this.currentValue);

         labelValueHolder.setValueIfEnabled(formattedValue);
      }
   }

   @Override
   public void dismiss() {
      // Labels are handled before the superclass's dismiss runs.
      handleItems(labelItems);
      super.dismiss();
   }


   @Override
   public void setListener(SurfaceContext listener) {
      super.setListener(listener);
      // Labels are applied only after the superclass has taken the new listener.
      applyItems(labelItems);
   }

   public abstract static class LabelledAxisHandler<T extends LabelledAxisShape>
         extends LineGripHandler<T> {

      public LabelledAxisHandler(final T annotation, final boolean allowDragging) {
         super(annotation, allowDragging);
      }

      @Override
      public void updateLayoutParams(final AnnotationCoordinates coords, final BaseLayoutGroup.LayoutParams layoutParams) {
         layoutParams.alignLeft(0);
         layoutParams.alignTop(0);
         layoutParams.width = -1;
         layoutParams.height = -1;


         // After the same full-surface layout as LineGripHandler, label placement is resolved from
         // the first label only.
         AnnotationLabelCollection items = ((LabelledAxisShape) owner).labelItems;
         AnnotationLabel item;

         if (items.size() > 0) {
            item = items.get(0);
            LabelPlacement placement =
                  ((LabelledAxisShape) owner).resolveLabelPlacement(item.getLabelPlacement());

            float y1 = coords.point1.y;
            float x1Float = coords.point1.x;
            float x2Float = coords.point2.x;

            int x1;
            int x2;
            // Endpoints are ordered so that x1 is the smaller after truncation: point1.x 80.6 and
            // point2.x 20.2 give x1 20 and x2 80, with midpoint 50.
            if (x1Float < x2Float) {
               x1 = (int) x1Float;
               x2 = (int) x2Float;
            } else {
               x1 = (int) x2Float;
               x2 = (int) x1Float;
            }

            // Cases are numbered from 1 in LabelPlacement's order (Right is 1, Bottom 4, Top 8,
            // Axis 9). Auto, resolved above, throws UnsupportedOperationException.
            switch (placement.ordinal() + 1) {
               case 1:
                  throw null;
               case 2:
                  throw null;
               case 3:
                  throw null;
               case 4: {
                  int midPoint = (x2 + x1) / 2;
                  throw null;
               }
               case 5:
                  throw null;
               case 6:
                  throw null;
               case 7:
                  throw null;
               case 8: {
                  int midPoint = (x2 + x1) / 2;
                  throw null;
               }
               case 9:
                  throw null;

               default:
                  throw new UnsupportedOperationException("There was unsupported label placement");
            }

         }
      }

      @Override
      public DragHandle hitTest(float x, float y, AnnotationInteractionListener listener) {
         // Grip hits from LineGripHandler win; otherwise labels are scanned in order, the first
         // one under the touch yields a VerticalDragHandle, and null means nothing was hit.
         DragHandle resizeHandle = super.hitTest(x, y, listener);
         if (resizeHandle != null) {
            return resizeHandle;
         } else {
            AnnotationLabelCollection labels =
                  ((LabelledAxisShape) owner)
                        .labelItems;

            DragHandle vertical = null;

            for (int i = 0; i < labels.size(); i++) {

               AnnotationLabel label =
                     labels.get(i);

               if (TaskUtils.isTouchInView(label, x, y, listener)) {
                  vertical = new VerticalDragHandle((HorizontalSpanAnnotation.SpanController) this);
                  break;
               }
            }

            return vertical;
         }
      }

   }

   @Override
   public void applyStroke(PenStyle penStyle) {


      // The paint follows the pen style, or gets color 0, which is fully transparent, when the
      // style is null; every label's state is then cleared.
      if (penStyle != null) {
         penStyle.applyToPaint(paint, 1.0f);
      } else {
         paint.setColor(0);
      }
      int index = 0;
      int count = labelItems.size();

      while (index < count) {
         AnnotationLabel label = labelItems.get(index);
         label.clearState();
         index++;
      }
   }


}

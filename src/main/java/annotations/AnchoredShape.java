/*
 * Annotation placed by a single anchor, point1, with horizontal and vertical anchor values, Left
 * and Top by default, choosing how the view aligns to that point. The nested handler turns those
 * values into layout alignment and draws and hit-tests one grip at the anchor as handle 0. On a
 * drag it clamps the anchor inside the plot area, then converts the pixel position back to axis
 * values through setCoordinatesFromPixels.
 */
package annotations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;

import chart.axis.ChartModel;

import layout.BaseLayoutGroup;

import observable.ObservableValue;

public abstract class AnchoredShape extends BaseAnnotation {

   public AnchoredShape(Context context) {
      super(context);
   }

   public final HorizontalAlignment getHorizontalAnchorPoint() {
      return horizontalAnchor.value;
   }

   public final void setHorizontalAnchorPoint(final HorizontalAlignment position) {
      horizontalAnchor.setValueNotifying(position);
   }

   public final VerticalAlignment getVerticalAnchorPoint() {
      return verticalAnchor.value;
   }

   public final void setVerticalAnchorPoint(final VerticalAlignment position) {
      verticalAnchor.setValueNotifying(position);
   }

   // anchor points: horizontal and vertical
   public final ObservableValue<HorizontalAlignment> horizontalAnchor = new ObservableValue<>(HorizontalAlignment.Left);
   public final ObservableValue<VerticalAlignment> verticalAnchor = new ObservableValue<>(VerticalAlignment.Top);

   public abstract static class AnchoredShapeHandler<T extends AnchoredShape> extends BaseAnnotation.AnnotationRenderer<T> {
      public AnchoredShapeHandler(final T annotation, boolean allowDragging) {
         super(annotation, allowDragging);
      }

      @Override
      public int hitTestHandle(float x,
                               float y,
                               AnnotationCoordinates coords) {

         float startX = coords.point1.x;
         float startY = coords.point1.y;

         MarkerShape grip =
               ((AnchoredShape) owner).getResizingGrip();

         boolean isHit =
               grip.hitTest(x, y, startX, startY);

         if (isHit) {
            return 0;
         } else {
            return -1;
         }
      }

      @Override
      public void updateLayoutParams(final AnnotationCoordinates coords, final BaseLayoutGroup.LayoutParams layoutParams) {
         PointF point = coords.point1;
         int x = (int) point.x;
         int y = (int) point.y;

         // Dispatch is by ordinal, so it follows HorizontalAlignment's declaration order: 0 aligns
         // the left edge at x, 1 and 2 pass their own flags to alignHorizontally, and any later
         // ordinal leaves horizontal placement unset. Coordinates are truncated to int first.
         switch (((AnchoredShape) owner).getHorizontalAnchorPoint().ordinal()) {
            case 0:
               layoutParams.alignLeft(x);
               break;
            case 1:
               layoutParams.alignHorizontally(x, 0x00000001);
               break;
            case 2:
               layoutParams.alignHorizontally(x, 0x00000002);
               break;
         }

         // Same ordinal scheme for VerticalAlignment: 0 aligns the top at y, while 1 and 2 pass
         // their own flags to alignVertically.
         switch (((AnchoredShape) owner).getVerticalAnchorPoint().ordinal()) {
            case 0:
               layoutParams.alignTop(y);
               break;
            case 1:
               layoutParams.alignVertically(y, 0x00000004);
               break;
            case 2:
               layoutParams.alignVertically(y, 0x00000008);
               break;
         }
      }

      @Override
      public void moveAnnotation(final AnnotationCoordinates coords, float dx, float dy, PlotArea plotArea) {
         PointF anchor = coords.point1;

         // constrain the move to the container layout
         float targetX = anchor.x + dx;
         float targetY = anchor.y + dy;
         int height = plotArea.getLayoutHeight();
         int width = plotArea.getLayoutWidth();
         // dx and dy are corrected only when the target leaves the layout. Moving right by 20 from
         // x 90 in a layout 100 wide targets 110, so dx becomes 20 - (110 - 99) = 9 and the anchor
         // lands at 99. Moving left by 10 from x 5 targets -5, so dx becomes -5 and the anchor
         // lands at 0.
         if (!isWithin(targetX, width) || !isWithin(targetY, height)) {
            // A NaN target is replaced by 0, so the comparisons below make no correction for it.
            if (Float.isNaN(targetX)) {
               targetX = 0.0f;
            }

            if (Float.isNaN(targetY)) {
               targetY = 0;
            }

            if (targetX < 0.0f) {
               dx -= targetX;
            }

            if (targetX > width) {
               dx -= (targetX - (float) (width - 1));
            }

            if (targetY < 0.0f) {
               dy -= targetY;
            }

            if (targetY > height) {
               dy -= targetY - (float) (height - 1);
            }
         }

         // The clamped pixel position is turned back into data values through the owner's current
         // axes, as handle 0.
         final float newX = anchor.x + dx;
         final float newY = anchor.y + dy;
         ChartModel xAxis = ((AnchoredShape) owner).getXAxis();
         ChartModel yAxis = ((AnchoredShape) owner).getYAxis();
         ((AnchoredShape) owner).setCoordinatesFromPixels(
               newX,
               newY,
               0,
               xAxis,
               yAxis
         );
      }

      @Override
      public void drawContent(final Canvas canvas, final AnnotationCoordinates coords) {

         // hitTestHandle compares against point1 as stored, while drawing adds the surface's left
         // and top offsets.
         float x = coords.point1.x + coords.annotationsSurfaceBounds.left;

         float y = coords.point1.y + coords.annotationsSurfaceBounds.top;


         ((AnchoredShape) owner).getResizingGrip().draw(canvas, x, y);

      }
   }
}

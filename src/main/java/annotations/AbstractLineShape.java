/*
 * Base for annotations drawn as a straight segment between the two points in coordinates. onDraw
 * copies the current points into the reusable point1 and point2 fields and passes them to the
 * subclass's drawLine. Each new pen style in style goes through applyStroke and then a redraw.
 * Touches are tested against the segment with a fixed tolerance. The nested LineGripHandler lays
 * the view over the whole surface, draws a grip at each end and reports the grip hit as handle 0
 * or 3, which setCoordinates then uses to pick the endpoint to move.
 */
package annotations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import app.charts.CoordinateSystem;
import app.registration.vm.AppUtils;
import app.tasks.TaskUtils;

import geometry.GeometryUtils;

import kotlin.jvm.internal.Intrinsics;

import layout.BaseLayoutGroup;

import observable.CallbackObjectValue;
import observable.HasView;
import observable.ObservableValue;

import rendering.core.PenStyle;

import theme.Theme;

public abstract class AbstractLineShape extends BaseAnnotation {

   // coordinate points
   public final PointF point1 = new PointF();
   public final PointF point2 = new PointF();

   /**
    * Each change runs applyStroke with the new pen style and then requests a redraw, so subclasses
    * only update their paint in applyStroke.
    */
   public final ObservableValue<PenStyle> style = new CallbackObjectValue<>(
         (oldVal, newVal) -> {
            applyStroke((PenStyle) newVal);
            postInvalidate();
         },
         null
   );

   public AbstractLineShape(Context context) {
      super(context);
      // Clears the will-not-draw flag so the framework calls onDraw for this view.
      setWillNotDraw(false);
   }

   @Override
   public boolean isPointInside(float x, float y) {

      AnnotationCoordinates coords =
            coordinates;

      float x1 = coords.point1.x;
      float y1 = coords.point1.y;
      float x2 = coords.point2.x;
      float y2 = coords.point2.y;


      // sideOf is evaluated against endpoint 2 and its sign picks the measurement: positive
      // measures straight to endpoint 2, otherwise a mirrored test against endpoint 1 runs.
      float side = GeometryUtils.sideOf(
            y,
            y2,
            (y2 - y1),
            ((x - x2) * (x2 - x1))
      );

      float distance;

      // If the point lies beyond endpoint2 → use endpoint2
      if (side > 0.0f) {
         distance = AppUtils.distance(x2, y2, x, y);
      }
      // If the point lies beyond endpoint1 → use endpoint1
      else {
         // Same test with the endpoints swapped; positive measures to endpoint 1, otherwise the
         // distance comes from distanceToLine.
         float side2 = GeometryUtils.sideOf(
               y,
               y1,
               (y1 - y2),
               ((x - x1) * (x1 - x2))
         );

         if (side2 > 0.0f) {
            distance = AppUtils.distance(x1, y1, x, y);
         }
         // Otherwise compute distance to line segment
         else {
            distance =
                  AppUtils.distanceToLine(x,
                        y,
                        x1,
                        y1,
                        x2,
                        y2);
         }
      }

      // Compared strictly in the same pixel units as the coordinates: a touch 10 from the line is
      // a hit, one exactly 14 away is not.
      final float touchTolerance = 14.0f;
      return distance < touchTolerance;
   }

   @Override
   public void applyTheme(Theme theme) {
      // A stroke taken from the theme also reaches applyStroke through the style callback.
      resizingGrip.setValueIfEnabled(
            theme.getResizingGrip()
      );
      style.setValueIfEnabled(
            theme.getLineStroke()
      );

   }

   public final PenStyle getStroke() {
      return style.value;
   }

   public final void setStroke(PenStyle style) {
      this.style.setValueNotifying(style);
   }

   public abstract void drawLine(Canvas canvas,
                                 PointF point1,
                                 PointF point2);

   public abstract void applyStroke(final PenStyle newVal);


   @Override
   public AnnotationController createController(CoordinateSystem chartView) {
      return new LineGripHandler<>(this, true);
   }


   @Override
   public boolean hitTestBody(final float x, final float y, final HasView hitSource) {
      // A fresh point is offset from hitSource's view into this view's space, because
      // isPointInside works in this annotation's coordinates.
      PointF point = new PointF(x, y);
      TaskUtils.offsetPointToView(hitSource.getView(), point, this);

      return isPointInside(point.x, point.y);
   }

   /**
    * These background setters ignore their arguments and do not call the superclass.
    */
   @Override
   public void setBackground(Drawable background) {
      // do nothing
   }

   @Override
   public void setBackgroundResource(int resid) {
      // do nothing
   }

   @Override
   public void setBackgroundColor(int color) {
      // do nothing
   }

   @Override
   public void setCoordinates(Comparable x,
                              Comparable y,
                              int handleId) {
      // Ids match LineGripHandler.hitTestHandle: 0 moves the first endpoint, 3 the second, and any
      // other id changes nothing.
      switch (handleId) {
         case 0 -> {
            setX1(x);
            setY1(y);
         }
         case 3 -> {
            setX2(x);
            setY2(y);
         }
      }
   }

   @Override
   public void onDraw(Canvas canvas) {
      super.onDraw(canvas);

      // Copy current coordinate points
      point1.set(coordinates.point1);
      // Values are copied with set, so drawLine can change these points without touching
      // coordinates, and no PointF is allocated per frame.
      point2.set(coordinates.point2);

      drawLine(canvas, point1, point2);
   }

   public static class LineGripHandler<T extends AbstractLineShape> extends BaseAnnotation.AnnotationRenderer<T> {
      public LineGripHandler(final T annotation, final boolean allowDragging) {
         super(annotation, allowDragging);
      }

      @Override
      public int hitTestHandle(float x,
                               float y,
                               AnnotationCoordinates coords) {

         float startX = coords.point1.x;
         float endX = coords.point2.x;

         float startY = coords.point1.y;
         float endY = coords.point2.y;

         MarkerShape grip =
               ((AbstractLineShape) owner).getResizingGrip();

         // The start grip is tested first, so overlapping grips resolve to handle 0; -1 tells the
         // caller no grip was hit.
         if (grip.hitTest(x, y, startX, startY)) {
            return 0; // Start point
         } else if (grip.hitTest(x, y, endX, endY)) {
            return 3; // End point
         } else {
            return -1; // No hit
         }
      }

      @Override
      public void updateLayoutParams(final AnnotationCoordinates coords, final BaseLayoutGroup.LayoutParams layoutParams) {
         // The layout ignores coords: the view sits at the origin with -1 width and height, and
         // the points are placed inside it when drawn.
         layoutParams.alignLeft(0);
         layoutParams.alignTop(0);
         layoutParams.width = -1;
         layoutParams.height = -1;

      }


      @Override
      public void drawContent(Canvas canvas, AnnotationCoordinates coords) {
         // Points are relative to the annotation surface, so its left and top are added; a point
         // at (10, 20) on a surface at left 5, top 8 gets its grip at (15, 28).
         int dx = coords.annotationsSurfaceBounds.left;
         int dy = coords.annotationsSurfaceBounds.top;

         // shift start and end points by surface bounds
         float startX = coords.point1.x + dx;
         float startY = coords.point1.y + dy;
         float endX = coords.point2.x + dx;
         float endY = coords.point2.y + dy;

         MarkerShape marker =
               ((AbstractLineShape) owner).getResizingGrip();

         marker.draw(canvas, startX, startY);
         marker.draw(canvas, endX, endY);
      }

      @Override
      public void buildClipPath(Path clipPath, AnnotationCoordinates coords) {

         float dx = coords.annotationsSurfaceBounds.left;
         float dy = coords.annotationsSurfaceBounds.top;

         float startX = coords.point1.x + dx;
         float startY = coords.point1.y + dy;
         float endX = coords.point2.x + dx;
         float endY = coords.point2.y + dy;

         // The path is an open line from start to end, shifted by the same surface offsets as the
         // grips.
         clipPath.moveTo(
               startX,
               startY
         );
         clipPath.lineTo(
               endX,
               endY
         );

      }
   }
}

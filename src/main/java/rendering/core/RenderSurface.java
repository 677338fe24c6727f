package rendering.core;

import android.graphics.Canvas;

import callback.Callback;
import observable.Disposable;

/**
 * Drawing surface that offers path, rectangle, polygon and line primitives. Fills take a
 * ShadingBrush and strokes take a Pen. Images are drawn from Sized sources, and renderTo draws
 * into an OffscreenTarget through a Canvas callback. The interface also declares begin and end.
 */
public interface RenderSurface extends Disposable {
    int getSurfaceCount();
    int getLayerCount();

    void setStrokeWidth(float width);

    void begin();
    void moveTo(float x, float y);
    void lineTo(float x, float y);
    void clipRect(float left, float top, float right, float bottom);
    void fillRect(float left, float top, float right, float bottom, ShadingBrush pAppearance);
    void fillPolygon(float[] mata, int offset, int count, ShadingBrush pAppearance);
    void fillLines(float[] mata, int offset, int count, ShadingBrush pAppearance);
    void strokeRect(float left, float top, float right, float bottom, Pen pPen);
    void strokePolygon(float[] mata, int offset, int count, Pen pPen);
    void drawPolyline(float[] mata, int offset, int count, Pen pPen);
    void drawLines(float[] mata, int offset, int count, Pen pPen);
    void drawImageAt(Sized pImage, float x, float y);
    void drawImageScaled(Sized pImage, float x, float y, float scale);
    void drawImageRect(Sized pImage, float left, float top, float right, float bottom);
    void drawImage(Sized pImage, float srcX, float srcY, float srcWidth, float srcHeight, float alpha);

    /**
     * Draws into the given offscreen target by handing body a Canvas.
     */
    void renderTo(OffscreenTarget ot, Callback<Canvas> body);
    void end();
}

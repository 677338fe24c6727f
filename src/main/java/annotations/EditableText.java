/*
 * Shape view meant to carry editable text with a font style, text gravity and an edit flag,
 * combined with service, theme, presentation and refresh contracts. Its own touches are handled by
 * BaseShape's onTouchEvent.
 */
package annotations;

import android.content.Context;
import android.view.MotionEvent;
import app.watermark.MainThread;
import observable.Presentable;
import observable.Refreshable;
import rendering.core.TextStyle;
import services.ServiceProvider;
import services.SurfaceContext;
import shapes.BaseShape;
import theme.Theme;
import theme.ThemeHost;

public class EditableText extends BaseShape implements Presentable, ServiceProvider, Refreshable, ThemeHost {

	public EditableText(Context context) {
		super(context);
	}

	@Override
	public void setListener(SurfaceContext newServices) {
		throw null;
	}

	@Override
	public final SurfaceContext getServices() {
		return null;
	}

	public final boolean getCanEditText() {
		throw null;
	}

	public final void setCanEditText(boolean canEditText) {
		throw null;
	}

	public final CharSequence getText() {
		throw null;
	}

	public final int getTextGravity() {
		throw null;
	}

	public final void setTextGravity(int textGravity) {
		throw null;
	}

	public final void setText(CharSequence text) {
		throw null;
	}

	public final TextStyle getFontStyle() {
		throw null;
	}

	public final void setFontStyle(TextStyle fontStyle) {
		throw null;
	}

	@Override
	public final boolean isShowing() {
		throw null;
	}

	@Override
	public void dismiss() {
		throw null;
	}

	@Override
	public void refresh() {
		MainThread.runOnMainThread(null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		return super.onTouchEvent(e);
	}

	/**
	 * Returning true for every event takes the gesture away from child views: a child that was
	 * receiving it gets a cancel, and later events go to this view's onTouchEvent.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		getCanEditText();
		return true;
	}

	@Override
	public void applyTheme(Theme newStyle) {
		newStyle.getLabelTextStyle();
		throw null;
	}

}

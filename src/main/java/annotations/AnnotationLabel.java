/*
 * Text element built on EditableText that holds label style callbacks and a LabelPlacement.
 */
package annotations;

import android.content.Context;
import callback.Callback;
import services.SurfaceContext;

public class AnnotationLabel extends EditableText {

	public AnnotationLabel(Context context) {
		super(context);
	}

	public final Callback<AnnotationLabel> getLabelStyle() {
		throw null;
	}

	public final void setLabelStyle(Callback<AnnotationLabel> labelStyle) {
		throw null;
	}

	public final Callback<AnnotationLabel> getAxisLabelStyle() {
		throw null;
	}

	public final void setAxisLabelStyle(Callback<AnnotationLabel> callback) {
		throw null;
	}

	private PlotArea getSurface() {
		getLabelPlacement();
		throw null;
	}

	public final void clearState() {

	}

	public final void setLabelPlacement(LabelPlacement placement) {
		throw null;
	}

	/**
	 * HorizontalSpanAnnotation.drawLine resolves this value, and only labels that resolve to
	 * exactly Left or Right widen the line's insets.
	 */
	public final LabelPlacement getLabelPlacement() {
		throw null;
	}

	@Override
	public void dismiss() {
		getSurface().onViewAttached(this);
		throw null;
	}

	@Override
	public void setListener(SurfaceContext newServices) {
		throw null;
	}

}

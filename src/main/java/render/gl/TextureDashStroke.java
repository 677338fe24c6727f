/*
 * A dash stroke whose colour comes from a TextureBrush. equals and hashCode add the brush to the
 * inherited comparison of width, flag and intervals, and dispose and getColorCount are passed to
 * the brush.
 */
package render.gl;

public final class TextureDashStroke extends DashStroke {
	public TextureBrush textureBrush;

	@Override
	public void dispose() {
		textureBrush.dispose();
	}

	@SuppressWarnings("SimplifiableIfStatement")
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		if (!super.equals(o)) return false;

		TextureDashStroke that = (TextureDashStroke) o;

		// Brush equality decides the result only after the inherited fields have matched.
		return textureBrush.equals(that.textureBrush);

	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + textureBrush.hashCode();
		return result;
	}

	protected TextureDashStroke() {
		super(null);
	}

	@Override
	public int getColorCount() {
		return textureBrush.getColorCount();
	}
}

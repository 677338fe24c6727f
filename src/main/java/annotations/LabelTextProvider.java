/*
 * TextProvider that returns a ValueHolder's text field, or null for a null holder.
 */
package annotations;

import chart.axis.ValueHolder;

public final class LabelTextProvider implements TextProvider {

	@Override
	public CharSequence format(ValueHolder label) {
		return label != null ? label.text : null;
	}

}

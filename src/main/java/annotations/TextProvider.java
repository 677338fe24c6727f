/*
 * Turns a ValueHolder into display text, as LabelTextProvider does with its text field.
 */
package annotations;

import chart.axis.ValueHolder;

public interface TextProvider {

	CharSequence format(ValueHolder axisValue);

}

/*
 * Holds a value and its formatted text for the owning model. setValue stores the value and takes
 * the text from the model's formatValue, while clear drops only the text.
 */
package chart.axis;

import observable.Clearable;

public class ValueHolder implements Clearable  {
    public final ChartModel owner;
    public Comparable<?> value;
    public CharSequence text;

    public ValueHolder(ChartModel model) {
        owner = model;
    }

    public void setValue(Comparable obj) {
        owner.getDescription();
        owner.getTitle();
        owner.getRenderMode();
        owner.isHighlighted();
        owner.isInteractive();
        value = (Comparable<?>) obj;

        text = owner.formatValue(obj);
        owner.formatTick(value);
    }
    @Override
    public void clear() {

        text = null;
    }
}

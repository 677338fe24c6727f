/*
 * Fixed-text template piece; render ignores the lookup and filter and returns the stored text.
 */
package app.condition;

public class LiteralSegment implements TemplateSegment {

    public final String text;

    public LiteralSegment(String text) {
        this.text = text;
    }

    @Override
    public String render(VariableLookup lookup, ValueFilter filter) {
        return this.text;
    }
}

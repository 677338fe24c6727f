/*
 * Template piece that evaluates its expression each time it is rendered.
 */
package app.condition;

import java.util.concurrent.ExecutionException;

public class ExpressionSegment implements TemplateSegment {
    public final Expression expression;

    public ExpressionSegment(String source) {
        this.expression = new Expression(source);
    }

    @Override
    public String render(VariableLookup variableLookup, ValueFilter valueFilter) throws InterruptedException, ExecutionException {
        Object result = this.expression.evaluate(variableLookup, valueFilter);
        // A null result renders as an empty string, so a missing variable leaves no text behind.
        return result != null ? result.toString() : "";
    }
}

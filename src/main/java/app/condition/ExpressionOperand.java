/*
 * Resolves a typed value from a "{{...}}" template string. Only the first parsed segment is used,
 * and only if it is an expression. Its evaluated result is then cast to the requested class.
 */
package app.condition;

import app.identity.ExecutionContext;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

public class ExpressionOperand<T> implements Operand<T> {

    public final Expression expression;
    public final Class<T> type;

    public ExpressionOperand(String expressionTemplate, Class<T> type) {
        ArrayList segments = (ArrayList) Template.parseTemplate(expressionTemplate, Template.defaultDelimiters);
        // Gives null when the template is empty, unterminated or starts with literal text. For
        // example, "{{age}}" yields the expression "age", but "x{{age}}" yields null, so resolve
        // returns null.
        this.expression = segments.size() > 0 && (segments.get(0) instanceof ExpressionSegment) ? ((ExpressionSegment) segments.get(0)).expression : null;
        this.type = type;
    }

    @Override
    public T resolve(ExecutionContext executionContext) throws InterruptedException, ExecutionException {
        if (this.expression == null) {
            return null;
        } else {
            Object result = this.expression.evaluate((VariableLookup) executionContext.lookup, (ValueFilter) executionContext.filter);
            // A value of the wrong type becomes null instead of an exception, so presence checks
            // treat it as absent.
            try {
                return type.cast(result);
            } catch (ClassCastException e) {
                return null;
            }
        }
    }
}

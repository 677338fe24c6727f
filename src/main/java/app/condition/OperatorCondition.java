/*
 * Checks whether a resolved operand is present. "exists" matches a non-null value and "notExist"
 * matches null. Any other operator, or a null or empty operator, gives an unmatched result.
 */
package app.condition;

import app.identity.ExecutionContext;
import app.rules.DefaultConditionContext;

import java.util.concurrent.ExecutionException;

public class OperatorCondition<A> implements Condition {
    public final Operand<A> operand;
    public final String operator;

    public OperatorCondition(Operand<A> operand, String operator) {
        this.operand = operand;
        this.operator = operator;
    }

    @Override
    public ConditionResult evaluate(ExecutionContext executionContext) throws InterruptedException, ExecutionException {
        // A missing operand counts as a null value, so "notExist" succeeds and "exists" fails.
        Object value = operand != null ? operand.resolve(executionContext) : null;
        String current = operator;
        if (current != null && !current.isEmpty()) {
            // The context must be a DefaultConditionContext, or this cast throws
            // ClassCastException. The getClass call below throws NullPointerException when the
            // context is null.
            DefaultConditionContext context = (DefaultConditionContext) executionContext.context;
            String op = operator;
            context.getClass();
            if (op == null) {
                throw new NullPointerException();
            } else if (!op.equals("exists")) {
                if (!op.equals("notExist")) {
                    // The numeric codes and messages passed here are dropped by ConditionResult,
                    // so callers see only matched set to false.
                    return new ConditionResult(4, String.format("Operator is invalid \"%s\"", op));
                }
                if (value != null) {
                    return new ConditionResult(2, String.format("Condition not matched for operation \"%s\"", op));
                } else {
                    return ConditionResult.SUCCESS;
                }
            } else if (value != null) {
                return ConditionResult.SUCCESS;
            } else {
                return new ConditionResult(2, String.format("Condition not matched for operation \"%s\"", op));
            }
        } else {
            return new ConditionResult(5, String.format("Evaluating %s %s returned false", value, operator));
        }
    }
}

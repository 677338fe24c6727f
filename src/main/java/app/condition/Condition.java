/*
 * Contract for a check run against an ExecutionContext; ConditionFilter keeps an item only when
 * the returned result is matched.
 */
package app.condition;

import app.identity.ExecutionContext;

import java.util.concurrent.ExecutionException;

public interface Condition {
    ConditionResult evaluate(ExecutionContext executionContext) throws InterruptedException, ExecutionException;
}

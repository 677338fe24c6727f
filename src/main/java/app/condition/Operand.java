/*
 * Source of a typed value that is resolved against an ExecutionContext when a condition is
 * evaluated.
 */
package app.condition;

import app.identity.ExecutionContext;

import java.util.concurrent.ExecutionException;

public interface Operand<T> {
    T resolve(ExecutionContext executionContext) throws InterruptedException, ExecutionException;
}

/*
 * Operand that returns a fixed value and ignores the execution context; a null value resolves to
 * null.
 */
package app.condition;

import app.identity.ExecutionContext;

public class ConstantOperand<T> implements Operand<T> {
    public final T value;

    public ConstantOperand(T value) {
        this.value = value;
    }

    @Override
    public T resolve(ExecutionContext executionContext) {
        return this.value;
    }
}

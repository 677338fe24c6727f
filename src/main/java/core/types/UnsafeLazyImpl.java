/*
 * Lazily computes a value on the first getValue without any locking, with AppHelpers.INSTANCE
 * marking that no value exists yet. Two threads calling getValue at once can each run the
 * initializer.
 */
package core.types;

import app.collect.AppHelpers;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class UnsafeLazyImpl<T> implements LazyValue<T>, Serializable {
    public Function0<? extends T> initializer;

    public Object value;

    public UnsafeLazyImpl(Function0<? extends T> initializer) {
        super();
        this.initializer = initializer;
        this.value = AppHelpers.INSTANCE;
    }

    @Override
    public T getValue() {
        if (this.value == AppHelpers.INSTANCE) {
            Function0<? extends T> initializerValue = this.initializer;
            Intrinsics.requireNotNull(initializerValue);

            this.value = initializerValue.invoke();
            // Once the value is stored, later calls skip this branch, so the initializer is no
            // longer needed.
            this.initializer = null;
        }

        return (T) this.value;
    }

    @Override
    public boolean isInitialized() {
        return this.value != AppHelpers.INSTANCE;
    }

    @Override
    public String toString() {
        return this.isInitialized() ? String.valueOf(this.getValue()) :
            "Lazy value not initialized yet.";
    }
}

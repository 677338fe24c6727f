/*
 * Adapts a one-argument function into a LiveData observer, forwarding each changed value straight
 * to the function.
 */
package com.philips.dreammapper.goals.view;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserverAdapter implements Observer,
        FunctionAdapter {
    public final Function1 function;

    /**
     * Equality rests on the wrapped function, not on the adapter object. Any observer that also
     * exposes a function delegate compares equal when both delegates are equal, so two adapters
     * around one function act as the same observer.
     */
    @Override
    public final boolean equals(Object other) {
        boolean isEqual;
        if(other instanceof Observer && other instanceof FunctionAdapter){
            isEqual = Intrinsics.areEqual(this.getFunctionDelegate(),(( FunctionAdapter)other).getFunctionDelegate());
        }else{
            isEqual = false;
        }
        return isEqual;
    }

    /**
     * Hashes the delegate so that equal adapters also hash alike.
     */
    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

    public FunctionObserverAdapter(Function1 function) {
        super();
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}

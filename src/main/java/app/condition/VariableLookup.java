/*
 * Resolves a bare variable name to its value while an Expression is evaluated.
 */
package app.condition;

import java.util.concurrent.ExecutionException;

public interface VariableLookup {
    Object lookup(String name) throws InterruptedException, ExecutionException;
}

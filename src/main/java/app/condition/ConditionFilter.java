/*
 * Selects the items whose condition matches. Each filterMatching call builds one ExecutionContext
 * from the caller's lookup plus the shared context and filters, and tests every item against it.
 * The lock allows only one selection pass at a time.
 */
package app.condition;

import app.identity.ExecutionContext;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class ConditionFilter<T extends Conditional> {

    public final ConditionContext context;
    public final Object lock = new Object();
    public final ValueFilter filters;
    public List<T> items;

    public ConditionFilter(ConditionContext conditionContext, ValueFilter valueFilter) {
        this.context = conditionContext;
        this.filters = valueFilter;
        this.items = new ArrayList();
    }

    /**
     * Returns a new list in the items' original order, or an empty list if none match. An
     * exception from any condition ends the whole pass, and no partial list is returned.
     */
    public List<T> filterMatching(VariableLookup variableLookup) throws InterruptedException, ExecutionException {
        synchronized (this.lock) {
            ExecutionContext executionContext = new ExecutionContext(variableLookup, this.context, this.filters, 1);
            ArrayList matching = new ArrayList();
            for (T next : this.items) {
                if (next.getCondition().evaluate(executionContext).matched) {
                    matching.add(next);
                }
            }
            return matching;
        }
    }
}

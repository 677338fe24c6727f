/*
 * One parsed template piece, rendered to text against a variable lookup and a value filter.
 */
package app.condition;

import java.util.concurrent.ExecutionException;

public interface TemplateSegment {
    String render(VariableLookup lookup, ValueFilter filter) throws InterruptedException, ExecutionException;
}

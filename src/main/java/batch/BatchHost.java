/*
 * Combines invalidation, update suspension and service lookup into one host contract for batches.
 */
package batch;

import observable.Invalidatable;
import observable.UpdateSuspendable;

import services.ServiceProvider;

public interface BatchHost extends Invalidatable, UpdateSuspendable, ServiceProvider {
}

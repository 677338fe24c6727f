/*
 * A single suspending sync action that completes with Unit.
 */
package app.ixsalio;

public interface SyncRunner {

    Object run(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}

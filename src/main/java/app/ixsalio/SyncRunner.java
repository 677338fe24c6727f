package app.ixsalio;

/**
 * Runs one sync; the outcome arrives through the continuation argument.
 */
public interface SyncRunner {

    Object run(zs.d_2<? super vs.o_2> continuation);
}

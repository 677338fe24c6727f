/*
 * Marker subtype of BaseListener that adds no methods of its own.
 */
package app.listener.marker;

public interface ProgressListener extends BaseListener {
}

package app.listener.marker;

/**
 * The common marker of the listener kinds (error, progress) that a screen hands to a request.
 */
public interface BaseListener {
}

/*
 * Result listener that also lets other result listeners be added and removed.
 */
package app.listener.callback;

public interface ListenerRegistry extends ResultListener {
    void addListener(ResultListener errorListener);

    void removeListener(ResultListener errorListener);
}

/*
 * Holds a consent handler so it can be passed where a handler listener is expected; it stores the
 * handler and adds no behaviour.
 */
package app.listeners;

import consent.ConsentHandler;

public final class CallbackAdapter implements HandlerListener {

    public final ConsentHandler handler;

    public CallbackAdapter(ConsentHandler handler) {
        this.handler = handler;
    }
}

package handlers;

import feeds.MessageRegistry;

/**
 * Hands the app preferences to the feeds use case and keeps the message registry it set last
 * (FeedsUseCase sets each of its registries here in turn).
 */
public final class HandlerChain {
    public final Object preferences;
    public MessageRegistry current;

    public HandlerChain(Object preferences) {
        this.preferences = preferences;
    }
}

/*
 * Wraps a GreetingService as a GreetingCardServiceProvider, keeping it in a final field that is
 * set once at construction.
 */
package app.feeds.data;

import app.greeting.GreetingService;

public final class FeedsUseCaseAdapter implements GreetingCardServiceProvider {
    public final GreetingService source;

    public FeedsUseCaseAdapter(GreetingService source) {
        this.source = source;
    }
}

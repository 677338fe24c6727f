package app.feeds.data;

/** What the greeting card use case is given for its calls (FeedsUseCaseAdapter, holding the service). */
public interface GreetingCardServiceProvider {
}

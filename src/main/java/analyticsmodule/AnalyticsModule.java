package analyticsmodule;

/** Module instance for the analytics binding of AppModule.provideAnalyticsTracker. */
public final class AnalyticsModule {
}

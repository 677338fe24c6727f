package app.ble.command;

/** Analytics service object that AppModule.provideAnalyticsTracker hands out. */
public final class AnalyticsService {
}

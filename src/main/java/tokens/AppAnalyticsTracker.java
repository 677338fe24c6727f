package tokens;

import analytics.AnalyticsTracker;

/**
 * The analytics tracker as the application component hands it out (one for the app): the view
 * models, use cases and screens take it as their AnalyticsTracker.
 */
public interface AppAnalyticsTracker extends AnalyticsTracker {
}

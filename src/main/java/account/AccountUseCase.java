/*
 * Holds a primary sink, the codec helper, the app preferences and the analytics tracker in final
 * fields set once by the constructor, with no behaviour of its own.
 */
package account;

import analytics.AnalyticsTracker;
import app.analysis.CodecUtils;
import app.linkage.PrimarySink;
import app.preferences.AppPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class AccountUseCase {

    public final PrimarySink sink;
    public final CodecUtils settings;
    public final AppPreferences helper;
    public final AnalyticsTracker adobeAnalytics;

    public AccountUseCase(PrimarySink sink, CodecUtils storageUtils,
                                 AppPreferences helper,
                                 AnalyticsTracker adobeAnalyticsInterface) {
        // Only helper and the analytics tracker are checked, and a null one throws before any
        // field is set; sink and storageUtils may be null.
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(adobeAnalyticsInterface, "adobeAnalyticsInterface");
        this.sink = sink;
        this.settings = storageUtils;
        this.helper = helper;
        this.adobeAnalytics = adobeAnalyticsInterface;
    }
}

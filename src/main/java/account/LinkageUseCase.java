/*
 * Holds a secondary sink, the codec helper, the app preferences and the analytics tracker in final
 * fields set once by the constructor, with no behaviour of its own.
 */
package account;

import analytics.AnalyticsTracker;
import app.analysis.CodecUtils;
import app.linkage.SecondarySink;
import app.preferences.AppPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class LinkageUseCase {

    public final SecondarySink sink;
    public final CodecUtils settings;
    public final AppPreferences helper;
    public final AnalyticsTracker adobeAnalytics;

    public LinkageUseCase(SecondarySink sink, CodecUtils storageUtils,
                                    AppPreferences helper,
                                    AnalyticsTracker adobeAnalyticsInterface) {
        // A null helper or analytics tracker throws before any field is assigned; sink and
        // storageUtils are stored unchecked and may be null.
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(adobeAnalyticsInterface, "adobeAnalyticsInterface");
        this.sink = sink;
        this.settings = storageUtils;
        this.helper = helper;
        this.adobeAnalytics = adobeAnalyticsInterface;
    }
}

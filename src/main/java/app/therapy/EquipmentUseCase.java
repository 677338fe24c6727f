/*
 * Holds a device repository, a connection provider and an analytics tracker, and offers two string
 * checks: whether a device name matches the single configured name, and whether a string is all
 * whitespace.
 */
package app.therapy;

import analytics.AnalyticsTracker;
import config.DeviceNames;
import device.DeviceRepository;
import guard.Guards;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.CharsKt;

import java.util.Collection;

public final class EquipmentUseCase {
    public DeviceRepository devices;
    public final app.analysis.CodecUtils connectionProvider;
    public final AnalyticsTracker analytics;

    public final boolean isSupportedDevice(String deviceFriendlyName) {
        Guards.checkParameter(deviceFriendlyName, "deviceFriendlyName");
        // An empty name is rejected; otherwise DeviceNames.useAlternateName picks which one name
        // must match exactly, so with the flag off only defaultName passes.
        return (deviceFriendlyName.length() > 0) && ((!DeviceNames.useAlternateName && deviceFriendlyName.contentEquals(DeviceNames.defaultName)) || (DeviceNames.useAlternateName && deviceFriendlyName.contentEquals(DeviceNames.alternateName)));
    }

    // True only for a non-empty string made of whitespace characters.
    public final boolean isWhitespaceOnly(String s) {
        int length = s.length();
        boolean result = true;
        boolean whitespaceFlag = true;
        // An empty string skips the scan and returns false.
        if ((length > 0)) {
            IntProgression range = new IntRange(0, s.length() - 1);
            IntIterator iterator;
            // Leaving allScanned by break keeps whitespaceFlag true; falling out of the do-while
            // means a non-whitespace character was found.
            nonWhitespaceFound:
            {
                allScanned:
                {
                    if ((range instanceof Collection) && ((Collection) range).isEmpty()) {
                        break allScanned;
                    }
                    iterator = range.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            break allScanned;
                        }
                    } while (CharsKt.isWhitespace(s.charAt(iterator.nextInt())));
                    whitespaceFlag = false;
                    break nonWhitespaceFound;
                }
            }
            if (!whitespaceFlag) return false;
        } else {
            return false;
        }
        return result;
    }

    public EquipmentUseCase(DeviceRepository devices, app.analysis.CodecUtils connectionProvider, AnalyticsTracker adobeAnalyticsInterface) {
        // Only the analytics argument is passed to Guards.checkParameter.
        Guards.checkParameter(adobeAnalyticsInterface, "adobeAnalyticsInterface");
        this.devices = devices;
        this.connectionProvider = connectionProvider;
        this.analytics = adobeAnalyticsInterface;
    }
}

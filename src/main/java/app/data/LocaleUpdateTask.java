/*
 * Runnable that fills a LogRecord and hands a logging request to a logger, with two parallel paths
 * chosen by kind: 0 uses EventLogger, LoggingRequest and EventType, and any other value uses
 * Detector, LogRequest and Event. Each path stores the event on the request, picks the caller's
 * owner id or NA, and copies package name, app version, tag, source, sample rate and the logger's
 * version field into the record. Locales come from a static per-class cache that is filled on
 * first use from the system configuration. The record is attached to the request, then the request
 * is logged.
 */
package app.data;

import android.content.res.Resources;
import compat.LocaleList;
import compat.LocaleListCompat;
import config.Defaults;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;
import logging.Builder;
import tracking.Tracker;
import vision.ClientInfo;
import vision.Detector;
import vision.Event;
import vision.LocaleSet;
import vision.LogRequest;
import vision.Request;
import vision.TextHelpers;

public final class LocaleUpdateTask implements Runnable {
    /**
     * Selects the branch in run: 0 for the EventLogger path, any other value for the Detector
     * path. The other fields must hold the matching types, or the casts in run fail.
     */
    public final int kind;
    public final Object logger;
    public final Object request;
    public final Object event;
    public final String tag;

    /**
     * event is taken as an Enum and cast back to EventType or Event in run, depending on kind.
     */
    public LocaleUpdateTask(Object logger, Object request, Enum event, String tag, int kind) {
        this.kind = kind;
        this.logger = logger;
        this.request = request;
        this.event = event;
        this.tag = tag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Sample rate written into every record, on both paths.
        Integer sampleRate = 10;
        switch (this.kind) {
            case 0: {
                EventLogger eventLogger = (EventLogger) this.logger;
                LoggingRequest loggingRequest = (LoggingRequest) this.request;
                EventType eventType = (EventType) this.event;
                String tag = this.tag;
                // Fails fast with NullPointerException when no logger was supplied, before any
                // request state is changed.
                Objects.requireNonNull(eventLogger);
                LoggingRequestImpl requestImpl = (LoggingRequestImpl) loggingRequest;
                RequestData requestData = requestImpl.data;
                requestData.eventType = eventType;
                CallerInfo callerInfo = requestData.callerInfo;
                String clientObfuscatedId;
                // The owner id is used only when caller info exists and the id is non-null and
                // non-empty; every other case yields NA.
                if (callerInfo != null) {
                    String ownerId = callerInfo.clientObfuscatedOwnerId;
                    // touches the class so that it is initialized
                    int state = StringHelpers.state;
                    if (ownerId != null && !ownerId.isEmpty()) {
                        clientObfuscatedId = callerInfo.clientObfuscatedOwnerId;
                        Objects.requireNonNull(clientObfuscatedId, "null reference");
                    } else {
                        clientObfuscatedId = "NA";
                    }
                } else {
                    clientObfuscatedId = "NA";
                }
                LogRecord logRecord = new LogRecord();
                logRecord.packageName = eventLogger.packageName;
                logRecord.appVersion = eventLogger.appVersion;
                LanguageList languages;
                // Built on first use and cached in the static EventLogger.languages; the class
                // lock keeps concurrent tasks from building it twice, and later tasks reuse the
                // cached list.
                synchronized (EventLogger.class) {
                    languages = EventLogger.languages;
                    if (languages == null) {
                        // Uses the system Resources configuration, so the list reflects the
                        // device-wide locales rather than any app override.
                        LocaleListCompat localeList = LocaleList.fromConfiguration(Resources.getSystem().getConfiguration());
                        LanguageListBuilder languageListBuilder = new LanguageListBuilder();
                        for (int i = 0; i < localeList.size(); i++) {
                            Locale locale = localeList.get(i);
                            // touches the class so that it is initialized
                            Tracker tracker = Defaults.tracker;
                            // Each locale is added as its BCP 47 language tag, in list order.
                            languageListBuilder.add(locale.toLanguageTag());
                        }
                        languages = languageListBuilder.build();
                        EventLogger.languages = languages;
                    }
                }
                logRecord.locales = languages;
                logRecord.hasFace = Boolean.TRUE;
                logRecord.clientObfuscatedId = clientObfuscatedId;
                logRecord.tag = tag;
                // The future's value is read only once isDone is true, so get returns without
                // waiting; until then the options name serves as the source.
                logRecord.source = eventLogger.moduleFuture.isDone() ? (String) eventLogger.moduleFuture.get() : eventLogger.options.getName();
                logRecord.sampleRate = sampleRate;
                logRecord.dynamiteVersion = eventLogger.dynamiteVersion;
                // The finished record is attached to the request before the request is passed to
                // the logger.
                requestImpl.logRecord = logRecord;
                eventLogger.logger.log(loggingRequest);
                return;
            }
            default: {
                // Any kind other than 0 takes this path, which mirrors the first branch using the
                // Detector-side types.
                Detector detector = (Detector) this.logger;
                Request request = (Request) this.request;
                Event event = (Event) this.event;
                String tag = this.tag;
                Objects.requireNonNull(detector);
                LogRequest logRequest = (LogRequest) request;
                Builder builder = logRequest.builder;
                builder.event = event;
                ClientInfo clientInfo = (ClientInfo) builder.callingInfo;
                String clientObfuscatedId;
                // Same rule as the first branch: missing client info or a null or blank owner id
                // gives NA.
                if (clientInfo != null) {
                    String ownerId = clientInfo.clientObfuscatedOwnerId;
                    // touches the class so that it is initialized
                    int state = TextHelpers.state;
                    if (ownerId != null && !ownerId.isEmpty()) {
                        clientObfuscatedId = clientInfo.clientObfuscatedOwnerId;
                        Objects.requireNonNull(clientObfuscatedId, "null reference");
                    } else {
                        clientObfuscatedId = "NA";
                    }
                } else {
                    clientObfuscatedId = "NA";
                }
                LogRecord logRecord = new LogRecord();
                logRecord.packageName = detector.packageName;
                logRecord.appVersion = detector.appVersion;
                LocaleSet localeSet;
                // Cached in Detector.sLocales under the Detector class lock and built only while
                // the cache is empty.
                synchronized (Detector.class) {
                    localeSet = Detector.sLocales;
                    if (localeSet == null) {
                        LocaleListCompat localeList = LocaleList.fromConfiguration(Resources.getSystem().getConfiguration());
                        // Tags are collected into a growable array that starts with four slots;
                        // count tracks how many slots are filled.
                        Object[] tags = new Object[4];
                        int count = 0;
                        for (int i = 0; i < localeList.size(); i++) {
                            Locale locale = localeList.get(i);
                            // touches the class so that it is initialized
                            Tracker tracker = Defaults.tracker;
                            String languageTag = locale.toLanguageTag();
                            Objects.requireNonNull(languageTag);
                            count++;
                            // Example: with four slots full, the fifth tag makes count 5 and grows
                            // the array to 4 + 2 + 1 = 7 slots.
                            if (tags.length < count) {
                                // grow by half, at least to the needed size
                                int length = tags.length;
                                int newCapacity = length + (length >> 1) + 1;
                                if (newCapacity < count) {
                                    // Used when half-growth is still too small: twice the highest
                                    // power of two at or below count - 1, for example count 9
                                    // gives 8 + 8 = 16.
                                    int highestOneBit = Integer.highestOneBit(count - 1);
                                    newCapacity = highestOneBit + highestOneBit;
                                }
                                // A negative value means the sum overflowed int, so the capacity
                                // is capped at Integer.MAX_VALUE.
                                if (newCapacity < 0) {
                                    newCapacity = Integer.MAX_VALUE;
                                }
                                tags = Arrays.copyOf(tags, newCapacity);
                            }
                            tags[count - 1] = languageTag;
                        }
                        // count is passed along with the array because the slots past it stay
                        // null.
                        localeSet = LocaleSet.create(tags, count);
                        Detector.sLocales = localeSet;
                    }
                }
                logRecord.locales = localeSet;
                logRecord.hasFace = Boolean.TRUE;
                logRecord.clientObfuscatedId = clientObfuscatedId;
                logRecord.tag = tag;
                logRecord.source = detector.moduleFuture.isDone() ? (String) detector.moduleFuture.get() : detector.options.getName();
                // Masking clears the sign bit, so the value can never be negative; for 10 it stays
                // 10.
                logRecord.sampleRate = sampleRate & Integer.MAX_VALUE;
                logRecord.dynamiteVersion = detector.dynamiteVersion;
                logRequest.logRecord = logRecord;
                // The request passed in is logged; logRequest is the same object, so it now
                // carries the record.
                detector.logger.log(request);
                return;
            }
        }
    }
}

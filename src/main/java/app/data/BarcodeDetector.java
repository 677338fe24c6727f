/*
 * Tracks one barcode model for logging. At construction it records the app's package name and
 * version, starts two background tasks through Tasks, and looks up the model's dynamite module
 * version. logThrottled is the entry point: it asks shouldLog whether thirty seconds have passed
 * for a FormatOptions key, stamps lastSentTimes, and passes the built frame plus getModelName's
 * result to sendLog. sendLog posts the work to MainExecutor. percentileValue is a standalone
 * static helper.
 */
package app.data;

import android.content.Context;
import android.os.SystemClock;

import app.collect.ModuleLoaderListener;
import app.registry.Registry;
import app.tasks.Task;
import app.utils.MainExecutor;
import app.utils.PackageUtils;
import app.utils.TaskProvider;
import app.utils.Tasks;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class BarcodeDetector {
    public static final ModuleNameMap sModuleNames;
    public static ModuleLoader sModuleLoader;
    public final Task loadedModuleFuture;
    /**
     * Maps each FormatOptions to the SystemClock.elapsedRealtime milliseconds of its last sent
     * log.
     */
    public final Map lastSentTimes = new HashMap();
    public final Map pendingLogs = new HashMap();
    public final ConfigSource logger;
    public final String modelName;
    public final Task moduleFuture;
    public final TaskProvider options;
    public final String packageName;
    public final String appVersion;
    public final int dynamiteVersion;

    static {
        Object[] moduleNames = {"optional-module-barcode", "com.google.android.gms.vision.barcode"};
        // Both entries are checked non-null before they reach ModuleNameMapImpl.
        Objects.requireNonNull(moduleNames[0]);
        Objects.requireNonNull(moduleNames[1]);
        sModuleNames = new ModuleNameMapImpl(moduleNames, 1);
    }

    public BarcodeDetector(Context context, TaskProvider taskProvider, ConfigSource configSource, String str) {
        this.packageName = context.getPackageName();
        this.appVersion = PackageUtils.getAppVersion(context);
        this.options = taskProvider;
        this.logger = configSource;
        Warmup.run();
        this.modelName = str;
        this.loadedModuleFuture = Tasks.getInstance().submit(new ModuleLoaderListener(this, 1));
        Tasks tasks = Tasks.getInstance();
        // Checked before submit, so a null provider fails here in the constructor.
        Objects.requireNonNull(taskProvider);
        this.moduleFuture = tasks.submit(new TaskAction(taskProvider, 0));
        ModuleNameMap moduleNameMap = sModuleNames;
        Object str2 = moduleNameMap.get(str);
        int i = 1;
        if (str2 == null) {
            i = 0;
        }
        // Model names absent from sModuleNames get -1 instead of a looked-up version.
        this.dynamiteVersion = i != 0 ? DynamiteModule.b(context, (String) moduleNameMap.get(str)) : -1;
    }

    /**
     * Nearest-rank lookup with index ceil(d/100 × size) − 1, floored at 0. With 10 elements, d =
     * 90 gives ceil(9.0) − 1 = 8, and d = 0 gives −1, clamped to 0. An empty list, or d above 100,
     * gives an index out of range.
     */
    public static long percentileValue(List list, double d) {
        return ((Long) list.get(Math.max(((int) Math.ceil((d / 100.0d) * ((double) list.size()))) - 1, 0))).longValue();
    }

    public final String getModelName() {
        // Uses the loaded result only once loadedModuleFuture reports success; otherwise Registry
        // supplies the name.
        if (this.loadedModuleFuture.isSuccessful()) {
            return (String) this.loadedModuleFuture.getResult();
        }
        return Registry.INSTANCE.lookup(this.modelName);
    }

    public final void sendLog(ImageRequest imageRequest, FormatOptions formatOptions, String str) {
        Object task = Tasks.LOCK;
        MainExecutor.INSTANCE.execute(new LocaleUpdateTask(this, imageRequest, formatOptions, str, 0));
    }

    public final void logThrottled(FrameBuilder frameBuilder, FormatOptions formatOptions) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (!shouldLog(formatOptions, elapsedRealtime)) {
            return;
        }
        // Stamped before sending, so a second call inside the window is dropped even if this send
        // later fails.
        lastSentTimes.put(formatOptions, Long.valueOf(elapsedRealtime));
        sendLog(frameBuilder.build(), formatOptions, getModelName());
    }

    public final boolean shouldLog(FormatOptions formatOptions, long j) {
        if (lastSentTimes.get(formatOptions) == null) {
            return true;
        }
        // The gap must be strictly greater than 30 000 ms. With the last send at 10 000, a call at
        // 40 000 is refused and one at 40 001 passes.
        return j - ((Long) lastSentTimes.get(formatOptions)).longValue() > TimeUnit.SECONDS.toMillis(30);
    }
}

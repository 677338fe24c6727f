/*
 * Holds the File a PDF viewer shows, plus an observable ready flag. createDisplayFile must run
 * before getDisplayFile, because displayFile stays null until then and the getter throws on null.
 * Each call builds a fresh timestamped name in the app's temp storage directory and replaces the
 * earlier File. ready is the read-only LiveData view of mutableReady, so observers can watch the
 * flag but only this class can set it.
 */
package com.philips.dreammapper.common.pdf;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.philips.dreammapper.main.DreamMapperApplication;
import com.philips.dreammapper.quaritor.data.WebViewAuthHeaders;
import com.philips.dreammapper.quaritor.view.PDFViewerFragment;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import logging.Logger;

import kotlinx.coroutines.CoroutineDispatcher;

import app.preferences.AppPreferences;

public final class PdfViewerViewModel extends WebViewAuthHeaders {
    public final CoroutineDispatcher dataSource;
    public final AppPreferences helper;
    public final MutableLiveData<Boolean> mutableReady;
    public final LiveData<Boolean> ready;
    public Logger logger;
    public File displayFile;

    /**
     * The Kotlin null checks make construction fail at once if logger or helper is null;
     * application and dataSource are not checked.
     */
    public PdfViewerViewModel(Logger logger,
                              Application application,
                              AppPreferences helper,
                              CoroutineDispatcher dataSource) {
        super(application);
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(helper, "helper");
        this.logger = logger;
        this.helper = helper;
        this.dataSource = dataSource;
        mutableReady = new MutableLiveData<Boolean>();
        ready = mutableReady;
    }

    /**
     * Throws instead of returning null when createDisplayFile has not yet been called on this
     * instance.
     */
    public final File getDisplayFile() {
        File file = displayFile;
        if (file == null) {
            Intrinsics.throwUninitializedPropertyAccessException("displayFileName");
            throw null;
        }
        return file;
    }

    /**
     * Builds a path but creates nothing on disk, since constructing a java.io.File touches no
     * file. The timestamp pattern gives eight date digits, an underscore and six time digits, so
     * the name becomes "Therapy_Report" + that 15-character stamp + ".pdf". Two calls in the same
     * second produce the same path.
     */
    public final File createDisplayFile() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

        // The temp directory comes from PDFViewerFragment, using the application context wrapped
        // in a WeakReference.
        displayFile = new File(PDFViewerFragment.getTempStoragePath(new WeakReference<>(DreamMapperApplication.getAppContext())) + File.separator + "Therapy_Report" + timeStamp + ".pdf");
        return getDisplayFile();
    }
}

/*
 * Runs on a coroutine to download one file from a URL into a local file and reports each stage to
 * the listener held by the UserGuideViewModel. invoke builds a fresh instance through create and
 * runs invokeSuspend directly, which finishes in one pass because nothing in it suspends. The
 * order of reports is fixed: onCleared first, then progress while bytes arrive, then exactly one
 * of onIndexChanged with an error code or onTextSelected with the saved path.
 */
package com.philips.dreammapper.learn.viewmodel;

import android.util.Log;

import com.philips.dreammapper.learn.viewmodel.DownloadListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.philips.dreammapper.learn.viewmodel.UserGuideViewModel$downloadUserGuide$1", f = "UserGuideViewModel.kt", l = {}, m = "invokeSuspend")
public final class DownloadUserGuide extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String downloadUrl;
    public final File outputFile;
    public final UserGuideViewModel model;

    public DownloadUserGuide(String str, File file, UserGuideViewModel userGuideViewModel, Continuation<? super DownloadUserGuide> continuation) {
        super(2, (Continuation) continuation);
        this.downloadUrl = str;
        this.outputFile = file;
        this.model = userGuideViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DownloadUserGuide(this.downloadUrl, this.outputFile, this.model, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int errorCode = 0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = this.downloadUrl;
        File file = this.outputFile;
        // The listener is read from the model on each run, so the callbacks reach that model's
        // state.
        DownloadListener downloadListener = this.model.listener;
        Intrinsics.checkNotNullParameter(str, "downloadUrl");
        Intrinsics.checkNotNullParameter(file, "outputFile");
        Intrinsics.checkNotNullParameter(downloadListener, "listener");
        // Reports the start before any file or network work, so the UI sees a start even when the
        // download fails at once.
        downloadListener.onCleared();
        // A failed delete is only logged; the FileOutputStream opened below still overwrites the
        // file from its start.
        if (file.exists() && !file.delete()) {
            Log.e("DMDownloadUtils", "Unable to delete outputFile");
        }
        try {
            URL url = new URL(str);
            URLConnection openConnection = url.openConnection();
            // This connection reads the length and then supplies the bytes through its input stream
            // below.
            openConnection.connect();
            // getContentLength gives -1 when the server sends no length, which turns off progress
            // reports below.
            int contentLength = openConnection.getContentLength();
            // Both streams are closed by try-with-resources, also when a read or write throws.
            try (BufferedInputStream bufferedInputStream = new BufferedInputStream(openConnection.getInputStream(), 8192);
                 FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                int downloaded = 0;
                while (true) {
                    byte[] buffer = new byte[8192];
                    int read = bufferedInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    // Progress is reported only for a positive length, because the listener
                    // divides by it. For example, 8192 bytes read of 32768 give 8192 * 100 / 32768
                    // = 25 percent.
                    if (contentLength > 0) {
                        downloaded += read;
                        downloadListener.onRangeChanged(downloaded, contentLength);
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
            errorCode = 1001;
        } catch (Exception e1) {
            e1.printStackTrace();
            errorCode = 1002;
        }
        // Any non-zero code means a failure, so success is reported only when no exception was
        // caught.
        if (errorCode != 0) {
            downloadListener.onIndexChanged(errorCode);
        } else {
            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "outputFile.absolutePath");
            downloadListener.onTextSelected(absolutePath);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DownloadUserGuide) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}

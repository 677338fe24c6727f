/*
 * Tracks the download of a user guide as a LiveData of DownloadState and supplies the
 * DownloadListener that DownloadUserGuide calls as the download goes on. Each callback maps to one
 * state: onCleared to DownloadStart, onRangeChanged to DownloadProgress, onIndexChanged to
 * DownloadError, and onTextSelected to DownloadComplete. An observer therefore sees a start, zero
 * or more progress values, and then exactly one error or completion. The callbacks run on the
 * download's thread, so every update goes through postValue rather than setValue. The dispatcher
 * is kept so the download can be launched on it.
 */
package com.philips.dreammapper.learn.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.philips.dreammapper.learn.viewmodel.DownloadListener;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;

import logging.Logger;

public final class UserGuideViewModel extends ViewModel {
    /**
     * Every value is posted from the listener, so a fast run of progress posts may reach observers
     * merged into only the latest value.
     */
    public final MutableLiveData<DownloadState> state;
    public final CoroutineDispatcher dispatcher;

    /**
     * Created once in the constructor, so every download started through this model reports to the
     * same state.
     */
    public final DownloadListener listener;

    public UserGuideViewModel(Logger logger, CoroutineDispatcher dispatcher) {
        // A null logger throws here, before any field is set.
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.dispatcher = dispatcher;
        state = new MutableLiveData<>();
        listener = new DownloadListener() {
            @Override
            public void onTextSelected(String absolutePath) {
                // the success message is built but not logged
                String message = "onDownloadSuccess : " + absolutePath;
                Objects.requireNonNull(logger);
                Intrinsics.checkNotNullParameter(message, "message");
                UserGuideViewModel.this.state.postValue(new DownloadState.DownloadComplete(absolutePath));
            }

            @Override
            public void onCleared() {
                // The flag is always true when posted from here.
                UserGuideViewModel.this.state.postValue(new DownloadState.DownloadStart(true));
            }

            @Override
            public void onRangeChanged(long downloaded, long total) {
                // The product is taken in long before the cast, so large files do not overflow.
                // For example, 30,000,000 bytes times 100 is 3,000,000,000, which is past the int
                // range but fine as a long. For 4096 of 8192 bytes the result is 50.
                UserGuideViewModel.this.state.postValue(new DownloadState.DownloadProgress((int) (downloaded * 100 / total)));
            }

            @Override
            public void onIndexChanged(int error) {
                // Logs fixed text only; the error code itself reaches observers through the state.
                logger.error("UserGuideViewModel", "Download Error");
                UserGuideViewModel.this.state.postValue(new DownloadState.DownloadError(error));
            }
        };
    }

    /**
     * Base type for the four download states; it holds nothing itself.
     */
    public static abstract class DownloadState {
        public static final class DownloadComplete extends DownloadState {
            public final String absolutePath;

            public DownloadComplete(String str) {
                // Passing null selects the marker constructor, which only calls the no-argument
                // one.
                super(null);
                this.absolutePath = str;
            }

            @Override // java.lang.Object
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof DownloadComplete)) {
                    return false;
                }
                return Intrinsics.areEqual(this.absolutePath, ((DownloadComplete) obj).absolutePath);
            }

            @Override // java.lang.Object
            public int hashCode() {
                // Calls hashCode on the path directly, so it needs a non-null path.
                return this.absolutePath.hashCode();
            }

            @Override // java.lang.Object
            public String toString() {
                StringBuilder builder = new StringBuilder("DownloadComplete(absolutePath=");
                builder.append(this.absolutePath);
                builder.append(')');
                return builder.toString();
            }
        }

        public static final class DownloadError extends DownloadState {
            public final int error;

            public DownloadError(int error) {
                super(null);
                this.error = error;
            }

            @Override // java.lang.Object
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof DownloadError)) {
                    return false;
                }
                return this.error == ((DownloadError) obj).error;
            }

            @Override // java.lang.Object
            public int hashCode() {
                // The hash is the error code itself, for example 1001 for 1001.
                return Integer.hashCode(this.error);
            }

            @Override // java.lang.Object
            public String toString() {
                StringBuilder builder = new StringBuilder("DownloadError(error=");
                builder.append(this.error);
                builder.append(')');
                return builder.toString();
            }
        }

        public static final class DownloadProgress extends DownloadState {
            public final int progress;

            public DownloadProgress(int progress) {
                super(null);
                this.progress = progress;
            }

            @Override // java.lang.Object
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof DownloadProgress)) {
                    return false;
                }
                return this.progress == ((DownloadProgress) obj).progress;
            }

            @Override // java.lang.Object
            public int hashCode() {
                return Integer.hashCode(this.progress);
            }

            @Override // java.lang.Object
            public String toString() {
                StringBuilder builder = new StringBuilder("DownloadProgress(progress=");
                builder.append(this.progress);
                builder.append(')');
                return builder.toString();
            }
        }

        public static final class DownloadStart extends DownloadState {
            public final boolean started;

            public DownloadStart(boolean started) {
                super(null);
                this.started = started;
            }

            @Override // java.lang.Object
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof DownloadStart)) {
                    return false;
                }
                return this.started == ((DownloadStart) obj).started;
            }

            @Override // java.lang.Object
            public int hashCode() {
                // Gives 1 for true and 0 for false.
                boolean value = this.started;
                if (value) {
                    return 1;
                }
                return value ? 1 : 0;
            }

            @Override // java.lang.Object
            public String toString() {
                // Produces text such as "DownloadStart(boolean=true)".
                StringBuilder builder = new StringBuilder("DownloadStart(boolean=");
                builder.append(this.started);
                builder.append(')');
                return builder.toString();
            }
        }

        public DownloadState() {
        }

        public DownloadState(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

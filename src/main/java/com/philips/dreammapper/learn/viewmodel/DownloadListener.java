package com.philips.dreammapper.learn.viewmodel;

/**
 * Callbacks of a user guide download (DownloadUserGuide): onCleared when it starts, onRangeChanged
 * with bytes read of the total, then onTextSelected with the written file's path on success or
 * onIndexChanged with the error code (1001 unknown host, 1002 other failure).
 */
public interface DownloadListener {
    void onCleared();

    void onRangeChanged(long downloaded, long total);

    void onTextSelected(String absolutePath);

    void onIndexChanged(int error);
}

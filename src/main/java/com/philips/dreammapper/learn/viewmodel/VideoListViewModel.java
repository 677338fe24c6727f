/*
 * Exposes a mutable LiveData of item lists for a video list screen. The constructor only checks
 * that the preferences are non-null and does not keep them.
 */
package com.philips.dreammapper.learn.viewmodel;

import learn.apnea.adapter.ItemModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.preferences.AppPreferences;

public final class VideoListViewModel extends ViewModel {
    public final MutableLiveData<List<ItemModel>> videos = new MutableLiveData<>();

    public VideoListViewModel(AppPreferences appPreferences) {
        // Throws when appPreferences is null; the value is not stored.
        Intrinsics.checkNotNullParameter(appPreferences, "preferences");
    }
}

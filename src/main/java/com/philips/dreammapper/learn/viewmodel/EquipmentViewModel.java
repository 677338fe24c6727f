/*
 * Backs the equipment learn screen: it keeps the application, preferences and learn use case, and
 * exposes a read-only LiveData of DbDevice fed by a private mutable one. toItems turns a list of
 * Videos into the screen's VideoEvent items in their input order.
 */
package com.philips.dreammapper.learn.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.philips.dreammapper.learn.view.equipment.EquipmentEvent;
import com.philips.dreammapper.main.viewmodel.BaseViewModel;
import com.philips.respironics.learn.Videos;

import app.feed.model.DbDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.Intrinsics;

import app.preferences.AppPreferences;

import app.learn.LearnUseCase;

public final class EquipmentViewModel extends BaseViewModel {

    public final Application application;
    public final AppPreferences preferences;
    public final MutableLiveData<DbDevice> mutableVideos;
    public final LearnUseCase repository;
    public final LiveData<DbDevice> videos;

    public EquipmentViewModel(Application application, AppPreferences preferences, LearnUseCase repository) {
        super(application);
        // Throws at once when preferences is null, before any field is set.
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.application = application;
        this.preferences = preferences;
        this.repository = repository;
        mutableVideos = new MutableLiveData<>();
        // videos is the same object as mutableVideos, typed as LiveData so observers can read it
        // but not set it.
        videos = mutableVideos;
    }

    /**
     * A null list gives an empty list. Each Videos must have a non-null thumbnail, since its image
     * URL is read without a check.
     */
    public final Collection<EquipmentEvent.VideoEvent> toItems(List<Videos>videos) {
        List<EquipmentEvent.VideoEvent> items = new ArrayList<EquipmentEvent.VideoEvent>();
        if (videos != null) {
            ListIterator<Videos> iterator = videos.listIterator();
            while (iterator.hasNext()) {
                Videos model = iterator.next();
                String imageUrl = model.getThumb().getImageUrl();
                EquipmentEvent.VideoEvent videoEventItem = new EquipmentEvent.VideoEvent(
                        model.getTitle(),
                        model.getDescription(),
                        String.valueOf(model.getDuration()),
                        (imageUrl != null) ? imageUrl : "",
                        model.getVideoLink());
                items.add(videoEventItem);
            }
        }
        return items;
    }
}

/*
 * Supports the apnea learn screen: it keeps the application for string lookups and the learn use
 * case, offers a one-shot event carrying a list of VideoResponse, and appends the learn-tips rows
 * to an item list.
 */
package com.philips.dreammapper.learn.viewmodel;

import android.app.Application;

import learn.apnea.adapter.ItemModel;

import com.philips.dreammapper.main.viewmodel.BaseViewModel;
import com.philips.respironics.learn.VideoResponse;
import com.philips.sleepmapper.root.R;

import java.util.List;

import ui.SingleLiveEvent;

import app.learn.LearnUseCase;

public final class ApneaViewModel extends BaseViewModel {
    public final LearnUseCase repository;
    public final Application application;

    public SingleLiveEvent<List<VideoResponse>> videos = new SingleLiveEvent<>();

    public ApneaViewModel(Application application, LearnUseCase repository) {
        super(application);
        this.application = application;
        this.repository = repository;
    }

    /**
     * Adds to the caller's own list and returns that same list, so existing items stay first. It
     * appends a header and then two link rows, in that order, each label read from string
     * resources and paired with the number given.
     */
    public final List<ItemModel> addLearnTips(List<ItemModel> items){
        items.add(new ItemModel.HeaderItem(application.getString(R.string.LEARN_TIPS)));
        items.add(new ItemModel.LinkItem(application.getString(R.string.EQUIPMENT_FEEL_FAMILIAR), 16));
        items.add(new ItemModel.LinkItem(application.getString(R.string.EQUIPMENT_LONG_TERM_BENEFITS), 19));
        return items;
    }
}

/*
 * A coroutine body that takes the video list stored under one key, turns each video into a
 * thumbnail item and publishes the items through the view model's videos. create and invoke each
 * build a fresh instance from the same map, key and view model. invoke then runs invokeSuspend
 * directly, and since that has no suspension point, the work finishes before invoke returns Unit.
 */
package app.learn;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.philips.dreammapper.learn.viewmodel.VideoListViewModel;
import com.philips.respironics.learn.Videos;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import learn.apnea.adapter.ItemModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "com.philips.dreammapper.learn.viewmodel.VideoListViewModel$getVideoList$1", f = "VideoListViewModel.kt", l = {}, m = "invokeSuspend")
public final class VideoListSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final HashMap<String, List<Videos>> videoMap;
    public final String key;
    public final VideoListViewModel viewModel;

    public VideoListSuspendLambda(HashMap<String, List<Videos>> hashMap, String str, VideoListViewModel videoListViewModel, Continuation<? super VideoListSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.videoMap = hashMap;
        this.key = str;
        this.viewModel = videoListViewModel;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        VideoListSuspendLambda lambda = new VideoListSuspendLambda(this.videoMap, this.key, this.viewModel, continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VideoListSuspendLambda(this.videoMap, this.key, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value it resumes with is a failure result, before the map is touched.
        ResultKt.throwOnFailure(obj);
        // A missing key or an empty list leaves videos with its previous value.
        if (this.videoMap.containsKey(this.key) && !this.videoMap.getOrDefault(this.key, (List) CollectionsKt.emptyList()).isEmpty()) {
            List<Videos> list = this.videoMap.get(this.key);
            Objects.requireNonNull(this.viewModel);
            ArrayList<ItemModel> items = new ArrayList<>();
            if (list != null) {
                for (Videos video : list) {
                    // Fields go into the item in this order: title, description, thumbnail image
                    // URL, duration, video link.
                    items.add(new ItemModel.VideoItemWithThumbnail(video.getTitle(), video.getDescription(), video.getThumb().getImageUrl(),
                            video.getDuration(), video.getVideoLink()));
                }
            }
            // Replaces the value of videos with the whole new list rather than appending to it.
            this.viewModel.videos.setValue(items);
        }
        return Unit.INSTANCE;
    }
}

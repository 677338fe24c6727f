/*
 * Splits a list of feed items for display and posts the outcome to its FeedsViewModel. Items with
 * view type 1 are all kept, items with view type 2 are cut to the view model's page size, and any
 * other view type is dropped. Both groups go through groupByDate and are then handed, with their
 * sizes, to postFeeds in one call.
 */
package app.feeds;

import kotlin.collections.CollectionsKt;

import com.philips.dreammapper.feeds.view.FeedItem;
import com.philips.dreammapper.feeds.viewmodel.FeedsViewModel;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "com.philips.dreammapper.feeds.viewmodel.FeedsViewModel$filterFeedsToDisplay$1", f = "FeedsViewModel.kt", l = {}, m = "invokeSuspend")
public final class FilterFeedsCoroutine extends SuspendLambda implements Function2 {
    // Captured feed list; the body reads it twice and never modifies it.
    public final List<FeedItem.FeedsUiModel> $feeds;
    public final FeedsViewModel this$0;

    public FilterFeedsCoroutine(List<FeedItem.FeedsUiModel> list, FeedsViewModel feedsViewModel, Continuation<? super FilterFeedsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$feeds = list;
        this.this$0 = feedsViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new FilterFeedsCoroutine(this.$feeds, this.this$0, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        FilterFeedsCoroutine coroutine = new FilterFeedsCoroutine(this.$feeds, this.this$0, (Continuation) continuation);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Iterable<FeedItem.FeedsUiModel> iterable = this.$feeds;
        Collection arrayList = new ArrayList();
        // Both filters keep the original order, so the page cut below takes the earliest type-2
        // items in the list.
        for (Object next : iterable) {
            if (((FeedItem.FeedsUiModel) next).itemViewType == 1) {
                arrayList.add(next);
            }
        }
        List list = (List) arrayList;
        Iterable<FeedItem.FeedsUiModel> iterable2 = this.$feeds;
        Collection arrayList2 = new ArrayList();
        for (Object next2 : iterable2) {
            if (((FeedItem.FeedsUiModel) next2).itemViewType == 2) {
                arrayList2.add(next2);
            }
        }
        // take returns at most pageSize items and throws for a negative size. Example: 12 type-2
        // items with pageSize 10 keep the first 10; with 4 items, all 4 stay.
        List take = CollectionsKt.take((List) arrayList2, this.this$0.pageSize);
        FeedsViewModel feedsViewModel = this.this$0;
        List groupedList = FeedsViewModel.groupByDate(feedsViewModel, list);
        List groupedTake = FeedsViewModel.groupByDate(feedsViewModel, take);
        // The counts are taken before grouping: with 3 type-1 items, 12 type-2 items and pageSize
        // 10, postFeeds gets 3 and 10.
        FeedsViewModel.postFeeds(this.this$0, list.size(), take.size(), groupedList, groupedTake);
        return Unit.INSTANCE;
    }
}

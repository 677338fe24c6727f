/*
 * Kotlin one-argument function that turns a list of video responses into rows for the fragment's
 * apnea recycler view. It reads only the first response and keeps its videos tagged "apnea". The
 * first kept video becomes a plain video item, and each later one becomes an item with a
 * thumbnail. The rows go to both the view model's learn tips and the adapter. The fragment becomes
 * the click listener, and the adapter is attached together with spacing and divider decorations.
 */
package app.apnea;

import app.learn.ui.ListTextArrowDecoration;
import com.philips.dreammapper.learn.view.apnea.ApneaFragment;
import com.philips.dreammapper.learn.viewmodel.ApneaViewModel;
import com.philips.respironics.learn.VideoResponse;
import com.philips.respironics.learn.Videos;
import com.philips.sleepmapper.root.R;
import ui.SpacingItemDecoration;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import learn.apnea.adapter.ApneaRecyclerViewAdapter;
import learn.apnea.adapter.ItemModel;
import learn.video.VideoTagFilter;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ApneaVideosLoader extends Lambda implements Function1 {

    public final ApneaFragment fragment;

    public ApneaVideosLoader(ApneaFragment fragment) {
        super(1);
        this.fragment = fragment;

    }

    @Override
    public Object invoke(Object p1) {
        List videos = (List)p1;

        Intrinsics.checkNotNullParameter(videos, "it");

        this.fragment.binding.recyclerView.setHasFixedSize(true);
        // The top spacing comes from the spacing_top_graph_view dimension, converted to whole
        // pixels.
        this.fragment.binding.recyclerView.addItemDecoration(
            new SpacingItemDecoration(
                this.fragment.getResources().getDimensionPixelSize(R.dimen.spacing_top_graph_view)
            )
        );
        ApneaRecyclerViewAdapter adapter =this.fragment.getAdapterApneaVideoList();

        ApneaViewModel viewModel = this.fragment.getViewModel();
        ArrayList<ItemModel> itemList = new ArrayList<>();
        // An empty input, an empty first response or no apnea-tagged videos all leave itemList
        // empty; the adapter is still set, with no rows.
        if (!videos.isEmpty()) {
            if (((VideoResponse)videos.get(0)).getVideos().size() > 0) {
                ArrayList filteredList = VideoTagFilter.filterByTag(
                    "apnea",
                    ((VideoResponse)videos.get(0)).getVideos()
                );
                if (!filteredList.isEmpty()) {

                // The argument order here is title, description, duration, URL, link, while
                // VideoItemWithThumbnail takes the URL before the duration. A null thumbnail URL
                // becomes an empty string.
                ItemModel itemModel = new ItemModel.VideoItem(
                    ((Videos) CollectionsKt.first(filteredList)).getTitle(),
                    ((Videos) CollectionsKt.first(filteredList)).getDescription(),
                    ((Videos) CollectionsKt.first(filteredList)).getDuration(),
                    ((Videos) CollectionsKt.first(filteredList)).getThumb().getImageUrl() == null ? "" : ((Videos) CollectionsKt.first(filteredList)).getThumb().getImageUrl(),
                    ((Videos) CollectionsKt.first(filteredList)).getVideoLink()
                );

                itemList.add(itemModel);

                // every video after the first one
                int i = 1;
                int size = filteredList.size();
                Iterable list;
                // This takes the videos from index 1 on. A size of 1 gives an empty list, a size
                // of 2 gives just the last video, and a size of 4 copies indices 1 to 3.
                if (i >= size) {
                    list = CollectionsKt.emptyList();
                } else if ((size -i) == 1) {
                    list = CollectionsKt.listOf(CollectionsKt.last(filteredList));
                } else {
                    ArrayList rest = new ArrayList<>(size -i);
                    for (; i < size; i++) {
                        rest.add(filteredList.get(i));
                    }
                    list = rest;
                }
                Iterator iter = list.iterator();

                while(iter.hasNext()) {
                    Videos v = (Videos)iter.next();
                    itemModel = new ItemModel.VideoItemWithThumbnail(
                        v.getTitle(),
                        v.getDescription(),
                        (v.getThumb().getImageUrl() == null) ? "" : v.getThumb().getImageUrl(),
                        v.getDuration(),
                        v.getVideoLink()
                    );
                    itemList.add(itemModel);
                }
                }
            }
        }
        // The view model and the adapter both receive the same itemList instance.
        viewModel.addLearnTips(itemList);
        adapter.setItems(itemList);
        adapter = this.fragment.getAdapterApneaVideoList();
        // Row clicks go back to the fragment.
        adapter.itemClickListener = this.fragment;
        this.fragment.binding.recyclerView.setAdapter(this.fragment.getAdapterApneaVideoList());

        // The divider decoration is added only after the adapter has been attached.
        this.fragment.binding.recyclerView.addItemDecoration(
            new ListTextArrowDecoration(
                this.fragment.binding.recyclerView.getContext(),
                R.drawable.divider_view
            )
        );


        return kotlin.Unit.INSTANCE;
    }
}

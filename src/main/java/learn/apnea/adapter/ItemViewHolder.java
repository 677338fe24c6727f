/*
 * RecyclerView view holders for the list rows, each wrapping a generated view binding and, for
 * clickable rows, the ItemListener that receives clicks. Only ApneaVideoHolder fills its own
 * views. Its bind copies a VideoItemWithThumbnail into the title, description and thumbnail views
 * and hooks the card's click to report a VideoDetailModel. The other holders only keep their
 * binding, listener and highlight flag for the code that binds them.
 */
package learn.apnea.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ApneaCardBinding;
import app.databinding.ListTextArrowItemBinding;
import app.databinding.ListVideoItemBinding;
import app.databinding.SectionViewHolder;

import androidx.viewbinding.ViewBinding;
import com.bumptech.glide.Glide;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.functions.Function1;

import learn.video.VideoDetailModel;

import ui.helpers.DebouncedClickListener;

import kotlin.Unit;

public abstract class ItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * The binding's root view becomes the holder's itemView, so each holder owns one inflated
     * layout.
     */
    public ItemViewHolder(ViewBinding binding) {
        super(binding.getRoot());
    }

    public static final class HeaderHolder extends ItemViewHolder {

        public final ApneaCardBinding binding;

        public final ItemListener listener;

        public final boolean highlighted;

        public HeaderHolder(ApneaCardBinding binding, ItemListener listener, boolean highlighted) {
            super(binding);
            this.binding = binding;
            this.listener = listener;
            this.highlighted = highlighted;
        }
    }

    public static final class LinkHolder extends ItemViewHolder {

        public final ListTextArrowItemBinding binding;

        public final ItemListener listener;

        public LinkHolder(ListTextArrowItemBinding binding, ItemListener listener) {
            super(binding);
            this.binding = binding;
            this.listener = listener;
        }
    }

    public static final class ApneaVideoHolder extends ItemViewHolder {

        public final ListVideoItemBinding binding;

        public final ItemListener listener;

        /**
         * Set once when the holder is created, so a holder created highlighted colors every row it
         * later shows.
         */
        public final boolean highlighted;

        /**
         * Runs each time the holder shows a row; since RecyclerView reuses holders, it sets the
         * text, image and click listener again so nothing from the previous row remains.
         */
        public final void bind(ItemModel.VideoItemWithThumbnail video) {
            final ItemModel.VideoItemWithThumbnail item = video;
            binding.videoTitle.setText(item.title);
            binding.videoDesc.setText(item.subtitle);
            String thumbnailUrl = item.thumbnailUrl;
            // A null URL skips loading and clears the image view, so no earlier row's thumbnail
            // remains.
            if (thumbnailUrl != null) {
                ImageView imageView = binding.videoThumbnail;
                // Sizes the request to the view's current width and height, and shows
                // ic_thumb_video both while loading and when loading fails.
                Glide.with(imageView.getContext()).load(thumbnailUrl).override(imageView.getWidth(), imageView.getHeight())
                        .placeholder(R.drawable.ic_thumb_video).error(R.drawable.ic_thumb_video).into(imageView);
            } else {
                Glide.with(binding.videoThumbnail.getContext()).clear(binding.videoThumbnail);
                binding.videoThumbnail.setImageDrawable((Drawable) null);
            }

            View cardView = binding.cardView;
            // Replaces any listener from an earlier bind, so a reused holder reports the row it
            // now shows; the click goes through a DebouncedClickListener built with 500L.
            cardView.setOnClickListener(new DebouncedClickListener(500L, new Function1() {
                @Override
                public Object invoke(Object view) {
                    // Function1's generic entry point; it casts the argument to View and forwards
                    // to the typed invoke below.
                    this.invoke((View) view);
                    return Unit.INSTANCE;
                }

                public final void invoke(View it) {
                    // Builds a new VideoDetailModel from the captured item at click time, so any
                    // change to the item's public fields after bind is reflected.
                    VideoDetailModel detail = new VideoDetailModel(item.title,
                            item.subtitle, item.duration, item.thumbnailUrl,
                            item.videoLink);
                    ApneaVideoHolder.this.listener.onVideoClicked(detail);
                }

            }));
            if (this.highlighted) {
                // No color is set when highlighted is false, so such cards keep whatever
                // background they already have.
                binding.cardView.setCardBackgroundColor(binding.rootView.getContext().getColor(R.color.bg_therapy_card));
            }
        }

        public ApneaVideoHolder(ListVideoItemBinding binding, ItemListener listener, boolean highlighted) {
            super(binding);
            this.binding = binding;
            this.listener = listener;
            this.highlighted = highlighted;
        }
    }

    public static final class SectionHolder extends ItemViewHolder {

        public final SectionViewHolder binding;

        public SectionHolder(SectionViewHolder binding) {
            super(binding);
            this.binding = binding;
        }
    }

}

/*
 * Shows a list of drawable resource ids as images in a RecyclerView: onCreateViewHolder inflates
 * an item layout and looks up its image view once per holder, and onBindViewHolder sets the id at
 * each position into that view. The count reads the list the constructor stored by reference, so
 * outside edits must be followed by a notify call.
 */
package ui.carousel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.philips.sleepmapper.root.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageViewHolder> {

    public final ArrayList<Integer> images;

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        AppCompatImageView imageView = holder.imageView;
        Integer image = images.get(position);
        // Throws on a null entry here, before the unboxing below would.
        Intrinsics.checkNotNullExpressionValue(image, "imageList[position]");
        imageView.setImageResource(image.intValue());
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.remote_swipe_adapter_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ImageViewHolder(view);
    }

    public ImageListAdapter(ArrayList<Integer> images) {
        this.images = images;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.imagevw_add_device);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.imagevw_add_device)");
            // The cast assumes the view with this id is an AppCompatImageView.
            imageView = (AppCompatImageView) findViewById;
        }
    }
}

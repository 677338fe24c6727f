/*
 * Shows one page of a PDF as a zoomable image. onCreate decodes the page bitmap from the file path
 * in the "arg_pdf_page_item" argument, and onCreateView inflates the layout and binds its
 * ZoomImageView. onViewCreated hands the bitmap to Glide for display, and onDestroy recycles the
 * bitmap and drops the binding.
 */
package com.philips.dreammapper.learn.view.userguid;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.philips.dreammapper.common.customviews.zoomimage.ZoomImageView;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import app.databinding.LayoutHolder;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class UserGuideItemFragment extends Fragment {
   public LayoutHolder binding;
   /**
    * Owned by this fragment from onCreate until onDestroy recycles it. It is null when no
    * arguments or path were given, or when decodeFile failed and returned null.
    */
   public Bitmap pageBitmap;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle arguments = getArguments();
      if (arguments != null) {
         String argItemBitmapKey = arguments.getString("arg_pdf_page_item");
         Bitmap pageBitmap = argItemBitmapKey != null ?
                 BitmapFactory.decodeFile(argItemBitmapKey) : null;
         this.pageBitmap = pageBitmap;
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View v = inflater.inflate(R.layout.fragment_user_guide_item, container, false);
      int i = R.id.iv_pdf_item_page;
      // The page view is required: without it the inflated layout cannot be bound, and a
      // NullPointerException naming the missing id is thrown.
      ZoomImageView ivPdfPage = (ZoomImageView) ViewBindings.findChildViewById(v, i);
      if (ivPdfPage != null) {
         ConstraintLayout root = (ConstraintLayout) v;
         this.binding = new LayoutHolder(root, ivPdfPage, 0);
         ConstraintLayout layout = this.binding.getLayout();
         Intrinsics.checkNotNullExpressionValue(layout, "binding.root");
         return layout;
      } else {
         String missingId = v.getResources().getResourceName(i);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
   }


   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      com.bumptech.glide.RequestManager newRequest = Glide.with(view.getContext());
      Bitmap loadImg = this.pageBitmap;
      Objects.requireNonNull(newRequest);
      // Placeholder and error share one drawable, so a null or failed page looks the same as one
      // still loading.
      com.bumptech.glide.RequestBuilder<Drawable> loadIntoNewReq = newRequest.load(loadImg).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder);
      // The page bitmap is this fragment's (recycled in onDestroy): kept out of Glide's memory cache, a load
      // that ends after the page closed no longer sizes the recycled bitmap (a crash on leaving a PDF early).
      loadIntoNewReq = loadIntoNewReq.skipMemoryCache(true);
      LayoutHolder layoutHolder = this.binding;
      Intrinsics.checkNotNull(layoutHolder);
      // binding is set in onCreateView, which runs before onViewCreated, so it is non-null here.
      loadIntoNewReq.into((ZoomImageView) layoutHolder.view);
   }

   @Override
   public void onDestroy() {
      // Errors during cleanup are logged and swallowed, so super.onDestroy always runs.
      try {
         Bitmap bitmap = this.pageBitmap;
         if (bitmap != null) {
            Intrinsics.checkNotNull(bitmap);
            // An already recycled bitmap is skipped, and the field is cleared after recycling, so
            // a repeated pass does nothing.
            if (!bitmap.isRecycled()) {
               Bitmap bitmap2 = this.pageBitmap;
               Intrinsics.checkNotNull(bitmap2);
               bitmap2.recycle();
               this.pageBitmap = null;
            }
         }
         this.binding = null;
      } catch (Exception e) {
         Log.e("May be Error", String.valueOf(e.getMessage()));
      }
      super.onDestroy();
   }
}

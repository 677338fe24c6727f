/*
 * Gives a ViewPager2 one fragment per PDF page by rendering each page to a PNG file in the cache
 * directory. The page count comes straight from the PdfRenderer. createFragment renders the
 * requested page into a bitmap sized from the screen and writes it to a cache file named by
 * position. It then passes that file's path to a UserGuideItemFragment as an argument. The bitmap
 * size is computed lazily, once, when the first page is rendered.
 */
package userguide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import kotlin.io.CloseableKt;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.philips.dreammapper.learn.view.userguid.UserGuideItemFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

import kotlin.LazyKt;

import java.io.File;
import java.io.FileOutputStream;

public final class PdfPageAdapter extends FragmentStateAdapter {
   public final PdfRenderer pdfRenderer;
   public final Context context;
   /**
    * Holds a boxed Integer, read through Number.intValue when each bitmap is created.
    */
   public final Lazy bitmapWidth;
   public final Lazy bitmapHeight;

   public PdfPageAdapter(FragmentActivity activity, PdfRenderer pdfRenderer, Context context) {
      super(activity);
      this.pdfRenderer = pdfRenderer;
      this.context = context;


      this.bitmapWidth = LazyKt.lazy(new Function0() {
         @Override
         public Object invoke() {

            //Resources.getSystem().getDisplayMetrics().widthPixels屏幕宽度
            //返回这是屏幕的绝对宽度（以像素为单位）。

            return Resources.getSystem().getDisplayMetrics().widthPixels;
         }
      });
      // For example, a display 2400 pixels tall gives (int)(2400 * 0.725) = 1740 pixels; the cast
      // drops any fraction.
      this.bitmapHeight = LazyKt.lazy(new Function0() {
         @Override
         public Object invoke() {

            //屏幕绝对高度（以像素为单位）*0.725

            return (int) (Resources.getSystem().getDisplayMetrics().heightPixels * 0.725);
         }
      });

      Resources.getSystem().getDisplayMetrics();
      Resources.getSystem().getDisplayMetrics();
   }

   @Override
   public int getItemCount() {
      return this.pdfRenderer.getPageCount();
   }

   @Override
   public Fragment createFragment(int position) {
      try {
         // PdfRenderer allows only one open page at a time, so this page must be closed before
         // another position is rendered. A position outside 0 to page count minus one throws.
         PdfRenderer.Page page = this.pdfRenderer.openPage(position);

         //创建一个新的bitmap，图像存储在像素阵列中
         //设置位图Bitmap.Config
         Bitmap bitmap = Bitmap.createBitmap(((Number) this.bitmapWidth.getValue()).intValue(), ((Number) this.bitmapHeight.getValue()).intValue(), Bitmap.Config.ARGB_8888);
         // A null destination and null transform scale the whole page to fill the bitmap. The page
         // is therefore stretched to the screen-derived size whatever its own aspect ratio.
         page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
         page.close();

         // Each page writes its own cache file name, so the images of other pages are kept.
         File file = new File(this.context.getCacheDir(), "bitmap_" + position + ".png");
         FileOutputStream stream = new FileOutputStream(file);
         Throwable failure = null;

         try {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
         } catch (Throwable thrown) {
            failure = thrown;
            throw thrown;
         } finally {
            // Closes the stream on both paths. If compress threw, a failure while closing is
            // attached to that exception instead of hiding it.
            CloseableKt.closeFinally(stream, failure);
         }

         String absolutePath = file.getAbsolutePath();
         Fragment fragment = new UserGuideItemFragment();
         Bundle arguments = new Bundle();
         // The fragment gets a file path rather than the bitmap, so the Bundle carries only a
         // short string.
         arguments.putString("arg_pdf_page_item", absolutePath);
         fragment.setArguments(arguments);
         return fragment;
      } catch (Throwable thrown) {
         // Checked IOExceptions from opening or writing the file leave this method without being
         // wrapped.
         throw rethrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original Throwable is thrown as it is. The
      // RuntimeException return type only lets callers write throw.
      throw (T) thrown;
   }
}

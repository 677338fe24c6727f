package userguide;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import androidx.fragment.app.FragmentActivity;

import com.philips.dreammapper.learn.view.userguid.UserGuideFragment;
import com.philips.dreammapper.learn.viewmodel.UserGuideViewModel;
import com.philips.dreammapper.main.view.BaseFragment;

import functions.Func1;

import lambdas.BaseLambda;

import types.UnitValue;

import java.io.File;

/**
 * Maps each download state to fragment updates. Any other state does nothing, and every path
 * returns UnitValue.INSTANCE.
 */
public final class UserGuideStateHandler extends BaseLambda implements Func1 {
   public final UserGuideFragment fragment;

   public UserGuideStateHandler(UserGuideFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object value) {
      try {
         UserGuideViewModel.DownloadState downloadState = (UserGuideViewModel.DownloadState) value;
         // Loading passes true to setContentVisible. Success and Error pass false after their own
         // work.
         if (downloadState instanceof UserGuideViewModel.DownloadState.Loading) {
            UserGuideFragment.setContentVisible(this.fragment, true);
         } else if (downloadState instanceof UserGuideViewModel.DownloadState.Progress) {
            this.fragment.getLogger().log("UserGuideFragment", "Downloaded : " + ((UserGuideViewModel.DownloadState.Progress) downloadState).percentage + '%');
         } else if (downloadState instanceof UserGuideViewModel.DownloadState.Success) {
            UserGuideFragment userGuideFragment = this.fragment;
            // The path is stored on the fragment before the file is opened, so it is kept even if
            // opening fails.
            String filePath = userGuideFragment.pdfFilePath = ((UserGuideViewModel.DownloadState.Success) downloadState).filePath;
            // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY, so the file is opened read-only.
            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(new File(filePath), 268435456);
            FragmentActivity activity = userGuideFragment.requireActivity();
            // The renderer takes ownership of the descriptor and closes it when the renderer is
            // closed.
            PdfRenderer renderer = new PdfRenderer(descriptor);
            Context context = userGuideFragment.requireContext();
            PdfPageAdapter adapter = new PdfPageAdapter(activity, renderer, context);
            userGuideFragment.getBinding().viewPager.setAdapter(adapter);
            UserGuideFragment.setContentVisible(this.fragment, false);
         } else if (downloadState instanceof UserGuideViewModel.DownloadState.Error) {
            this.fragment.getLogger().log("UserGuideFragment", "Download - onError");
            UserGuideFragment.setContentVisible(this.fragment, false);
            BaseFragment.showError(this.fragment, ((UserGuideViewModel.DownloadState.Error) downloadState).errorMessage, null, 2, null);
         }

         return UnitValue.INSTANCE;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

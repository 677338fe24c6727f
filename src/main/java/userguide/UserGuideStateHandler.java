/*
 * Reacts to each download state of the user guide PDF on behalf of one UserGuideFragment, as a
 * Kotlin one-argument function. The start state calls setContentVisible with true, the error state
 * with false, and the progress state only logs. On completion it stores the file path in the
 * fragment, opens the file with PdfRenderer and installs a PdfPageAdapter on the pager. A value of
 * any other state type is ignored, and every path that does not throw returns Unit.
 */
package userguide;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import androidx.fragment.app.FragmentActivity;

import com.philips.dreammapper.learn.view.userguid.UserGuideFragment;
import com.philips.dreammapper.learn.viewmodel.UserGuideViewModel;
import com.philips.dreammapper.main.view.BaseFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import java.io.File;

public final class UserGuideStateHandler extends Lambda implements Function1 {
   public final UserGuideFragment fragment;

   public UserGuideStateHandler(UserGuideFragment fragment) {
      // 1 is the arity passed to Lambda, matching the single argument of invoke.
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object value) {
      try {
         // The cast throws a ClassCastException if the observed value is not a DownloadState.
         UserGuideViewModel.DownloadState downloadState = (UserGuideViewModel.DownloadState) value;
         if (downloadState instanceof UserGuideViewModel.DownloadState.DownloadStart) {
            UserGuideFragment.setContentVisible(this.fragment, true);
         } else if (downloadState instanceof UserGuideViewModel.DownloadState.DownloadProgress) {
            this.fragment.getLogger().debug("UserGuideFragment", "Downloaded : " + ((UserGuideViewModel.DownloadState.DownloadProgress) downloadState).progress + '%');
         } else if (downloadState instanceof UserGuideViewModel.DownloadState.DownloadComplete) {
            UserGuideFragment userGuideFragment = this.fragment;
            // The path is stored on the fragment before the file is opened, so it stays set even
            // if opening fails.
            String filePath = userGuideFragment.pdfFilePath = ((UserGuideViewModel.DownloadState.DownloadComplete) downloadState).absolutePath;
            // Opening throws a FileNotFoundException when the file is missing, and rethrow lets it
            // escape unchanged.
            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(new File(filePath), 268435456);
            FragmentActivity activity;
            PdfRenderer renderer;
            try {
               activity = userGuideFragment.requireActivity();
               renderer = new PdfRenderer(descriptor);
            } catch (Throwable openFailure) {
               descriptor.close();
               throw openFailure;
            }
            Context context = userGuideFragment.requireContext();
            PdfPageAdapter adapter = new PdfPageAdapter(activity, renderer, context);
            userGuideFragment.getBinding().pdfPager.setAdapter(adapter);
            // Called with false once the adapter is set, the same value the error branch uses.
            UserGuideFragment.setContentVisible(this.fragment, false);
         } else if (downloadState instanceof UserGuideViewModel.DownloadState.DownloadError) {
            this.fragment.getLogger().error("UserGuideFragment", "Download - onError");
            UserGuideFragment.setContentVisible(this.fragment, false);
            // The BaseFragment companion picks the message resource from the error, and NoOpAction
            // is passed as the dialog's action.
            this.fragment.showErrorDialog(BaseFragment.Companion.errorMessageResId(this.fragment, ((UserGuideViewModel.DownloadState.DownloadError) downloadState).error), main.ui.NoOpAction.INSTANCE);
         }

         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         // IOExceptions from opening the file propagate through here without a throws clause, in
         // the same way as in PdfPageAdapter.
         throw rethrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The erased cast throws the original Throwable unchanged; the declared return type exists
      // only so callers can write throw.
      throw (T) thrown;
   }
}

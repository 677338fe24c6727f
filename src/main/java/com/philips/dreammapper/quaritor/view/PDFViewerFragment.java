/*
 * Shows a PDF downloaded from the URL passed in the fragment arguments. onCreate reads the URL,
 * and onViewCreated launches downloadPdfCoroutine in the PdfViewerViewModel's scope. A
 * download-complete receiver, registered in onStart and unregistered in onStop, opens the view
 * model's display file. It wraps the file in a PdfRenderer, shows its pages through a
 * PdfPageAdapter on the pager, and keeps the renderer in currentRenderer. On failure it deletes
 * the file, logs, and offers a retry dialog. onDestroy closes the renderer and deletes the
 * temporary storage path.
 */
package com.philips.dreammapper.quaritor.view;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.philips.dreammapper.common.pdf.PdfViewerViewModel;
import com.philips.dreammapper.main.view.AppMainActivity;
import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.platform.uid.view.widget.ProgressBar;
import com.philips.sleepmapper.root.R;

import app.databinding.UserGuideBinding;

import app.mask.navigation.NavigationClickListener;

import app.registration.ButtonClickListener;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import androidx.core.content.ContextCompat;

import kotlin.io.FilesKt;

import kotlin.jvm.functions.Function1;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Objects;

import logging.Logger;

import pdf.DownloadPdfCoroutineKt;

import coroutines.CoroutineLauncher;

import androidx.lifecycle.ViewModelKt;

import userguide.PdfPageAdapter;

import viewutils.ViewUtils;

import quaritor.callbacks.PdfViewerRetryAction;
import quaritor.callbacks.PdfViewerShowLoadingAction;

public final class PDFViewerFragment extends Hilt_PDFViewerFragment  {

    /**
     * Appended to the app's external files directory to form the temporary storage path that
     * onDestroy deletes.
     */
    private static final String TEMP_STORAGE_PATH = "/content";
    /**
     * Argument key read by onCreate for the PDF URL.
     */
    static final String KEY_PDF_URL = "_keyArg";
    public static final int DEFAULT_FLAG = 0;
    public UserGuideBinding binding;
    public String urlPath;
    public Logger logger;

    /**
     * Built in the constructor; the view model is created on the first getViewModel call.
     */
    public final Lazy viewModelLazy;

    /**
     * Renderer behind the pager's current adapter; it owns the descriptor it was opened with.
     */
    private PdfRenderer currentRenderer;

    /**
     * Nulls the field after closing, so a second call does nothing; it runs before a new renderer
     * is stored and in onDestroy.
     */
    private void closePdf() {
        if (currentRenderer != null) {
            currentRenderer.close();
            currentRenderer = null;
        }
    }

    /**
     * The context is taken through a WeakReference and used only for this lookup. The returned
     * path is the external files directory plus TEMP_STORAGE_PATH.
     */
    public static final String getTempStoragePath(final WeakReference<Context> appContext) {
        final Context context = appContext.get();
        String externalPath = null;
        if (context != null) {
            final File externalFilesDir = context.getExternalFilesDir(null);
            if (externalFilesDir != null) {
                externalPath = externalFilesDir.getAbsolutePath();
            }
        }
        return externalPath + TEMP_STORAGE_PATH;
    }

    public PDFViewerFragment() {
        // One owner lazy is shared by the store, extras and factory producers
        final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerProvider(new FragmentProvider(this)));
        // The store, extras and factory providers all read ownerLazy, so the view model lives in
        // this fragment's store.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PdfViewerViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // String.valueOf turns a missing key into the text "null", so urlPath is non-null whenever
        // arguments exist; without arguments it stays null.
        if (getArguments() != null) {
            final Bundle args = getArguments();
            urlPath = String.valueOf(args != null ? args.getString(KEY_PDF_URL) : null);
        }
    }


    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = UserGuideBinding.inflate(inflater, container, false);
        final LiveData<Boolean> ready = getViewModel().ready;
        final LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final Function1 function1 = new PdfViewerShowLoadingAction(this);
        // Observing with the view lifecycle owner detaches the loading callback when the view is
        // destroyed; PdfViewerShowLoadingAction receives each ready value.
        ready.observe(viewLifecycleOwner, new ObserverAdapter(function1));
        getBinding().headerBinding.btnNavigationShare.setOnClickListener(new ButtonClickListener(this, 4));
        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroy() {
        // The renderer is closed before its source files are deleted.
        closePdf();
        final File file = new File(getTempStoragePath(new WeakReference<>(requireContext())));
        // delete() fails on a non-empty directory, in which case the whole tree is removed
        // recursively.
        if (file.exists() && !file.delete()) {
            FilesKt.deleteRecursively(file);
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here pairs with the unregisterReceiver call in onStop, so the receiver
        // listens only while the fragment is started.
        IntentFilter downloadCompleteFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        final AppMainActivity activity = getAppMainActivity();
        final BroadcastReceiver downloadCompleteReceiver = this.downloadReceiver;
        if (Build.VERSION.SDK_INT >= 33) {
            ContextCompat.registerReceiver(activity, downloadCompleteReceiver, downloadCompleteFilter, null, null, ContextCompat.RECEIVER_EXPORTED);
        } else {
            ContextCompat.registerReceiver(activity, downloadCompleteReceiver, downloadCompleteFilter, null, null, ContextCompat.RECEIVER_EXPORTED);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        TextView tvTitleToolbar = getBinding().headerBinding.tvTitleToolbar;
        Intrinsics.checkNotNullExpressionValue(tvTitleToolbar, "binding.containerHeaderUserGuide.tvTitleToolbar");
        tvTitleToolbar.setText(getString(R.string.REVIEW_YOUR_REPORT));
        getBinding().headerBinding.btnNavigationBack.setOnClickListener(new NavigationClickListener(this, 7));
        PdfViewerViewModel viewModel = getViewModel();
        String urlPath = this.urlPath;
        if (urlPath != null) {
            // Runs the download in viewModelScope on the view model's dataSource, so the job is
            // tied to the view model rather than to the view.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dataSource, 0,
                    (kotlin.jvm.functions.Function2) (scope, c) -> DownloadPdfCoroutineKt.downloadPdfCoroutine(viewModel, urlPath, (kotlin.coroutines.Continuation) c), 2, null);
        } else {
            // Reached when onCreate found no arguments; the missing URL is reported as an
            // uninitialized property.
            Intrinsics.throwUninitializedPropertyAccessException("urlPath");
            throw null;
        }
    }

    public final PdfViewerViewModel getViewModel() {
        return (PdfViewerViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Throws if read before onCreateView has set binding.
     */
    public final UserGuideBinding getBinding() {
        UserGuideBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            // Every broadcast, whatever its action, hides the progress bar and shows the share
            // button before the action is checked.
            final ProgressBar progressBar = getBinding().progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.pbLoadingUserGuide");
            ViewUtils.hideView(progressBar);
            AppCompatImageView btnNavigationShare = getBinding().headerBinding.btnNavigationShare;
            Intrinsics.checkNotNullExpressionValue(btnNavigationShare, "binding.containerHeaderU\u2026rGuide.btnNavigationShare");
            ViewUtils.showView(btnNavigationShare);
            // Only ACTION_DOWNLOAD_COMPLETE leads to rendering; any other action shows the server
            // error dialog with a retry action.
            if (Intrinsics.areEqual(DownloadManager.ACTION_DOWNLOAD_COMPLETE, intent.getAction())) {
                PDFViewerFragment fragment = PDFViewerFragment.this;
                File displayFile = fragment.getViewModel().getDisplayFile();
                Objects.requireNonNull(fragment);
                ParcelFileDescriptor open = null;
                PdfRenderer pdfRenderer = null;
                try {
                    // Opened read-only; once a PdfRenderer is created from it, the renderer owns
                    // it and closes it.
                    open = ParcelFileDescriptor.open(displayFile, ParcelFileDescriptor.MODE_READ_ONLY);
                    FragmentActivity requireActivity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    pdfRenderer = new PdfRenderer(open);
                    Context requireContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    PdfPageAdapter pdfPageAdapter = new PdfPageAdapter(requireActivity, pdfRenderer, requireContext);
                    // The pager switches to the new adapter before the previous renderer is
                    // closed, and the new renderer is stored only after that.
                    fragment.getBinding().pdfPager.setAdapter(pdfPageAdapter);
                    fragment.closePdf();
                    fragment.currentRenderer = pdfRenderer;
                } catch (Exception e) {
                    // A renderer that was created but not yet stored is closed, which also
                    // releases its descriptor; if no renderer was created, the descriptor is
                    // closed directly.
                    if (pdfRenderer != null && pdfRenderer != fragment.currentRenderer) {
                        pdfRenderer.close();
                    } else if (pdfRenderer == null && open != null) {
                        try {
                            open.close();
                        } catch (IOException ignored) {
                        }
                    }
                    // The unreadable file is deleted so that a retry starts from a fresh download.
                    String absolutePath = displayFile.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "absolutePath.absolutePath");
                    File file = new File(absolutePath);
                    if (file.exists() && !file.delete()) {
                        FilesKt.deleteRecursively(file);
                    }
                    Logger logger2 = fragment.logger;
                    // Logging and the retry dialog need an injected logger; a null logger is
                    // reported as an uninitialized property.
                    if (logger2 != null) {
                        logger2.debug("Exception", "PDF file corrupted while downloading: " + e + " -- " + displayFile);
                        fragment.showErrorDialog(R.string.GENERIC_SERVER_ERROR, new PdfViewerRetryAction(fragment));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("logger");
                        throw null;
                    }
                }
            } else {
                PDFViewerFragment fragment2 = PDFViewerFragment.this;
                fragment2.showErrorDialog(R.string.GENERIC_SERVER_ERROR, new PdfViewerRetryAction(fragment2));
            }
        }
    };


    @Override
    public void onStop() {
        super.onStop();
        // Unregisters from the same activity the receiver was registered on in onStart.
        requireActivity().unregisterReceiver(this.downloadReceiver);
    }
}

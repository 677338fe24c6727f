/*
 * Shows a user guide PDF screen. onCreate picks the guide path from the arguments. onViewCreated
 * then sets the toolbar title and builds a download URL from the web base URL, that path and a
 * language suffix taken from the device locale. It observes the view model state through
 * UserGuideStateHandler and starts the download into the app cache directory. The view model is
 * created lazily through the store, extras and factory getters built in the constructor, and
 * onDestroy deletes the file at pdfFilePath when that path is set.
 */
package com.philips.dreammapper.learn.view.userguid;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.philips.dreammapper.learn.viewmodel.DownloadUserGuide;
import com.philips.dreammapper.learn.viewmodel.UserGuideViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import java.io.File;
import java.util.Locale;
import java.util.Objects;

import app.databinding.UserGuideBinding;

import logging.GuideLanguages;
import logging.Logger;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import kotlin.LazyKt;

import app.ui.playercontrols.DispatchClickListener;

import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineLauncher;

import userguide.UserGuideStateHandler;

public final class UserGuideFragment extends Hilt_UserGuideFragment {

    public static final int DEFAULT_FLAG = 0;

    public UserGuideBinding binding;

    public String keyArg;
    /**
     * Path segment placed between the web base URL and the language suffix in the download URL.
     */
    public String guidePath;
    public String pdfFilePath;
    /**
     * Resolved on its first getValue, which happens in onViewCreated.
     */
    public final Lazy viewModel;

    public Logger logger;

    public UserGuideFragment() {
        FragmentOwnerSupplier ownerSupplier = new FragmentOwnerSupplier(this);
        // One lazily resolved owner is shared by the store, extras and factory getters
        Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerSupplier(ownerSupplier));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserGuideViewModel.class), new ViewModelStoreGetter(lazyOwner), new CreationExtrasGetter(null, lazyOwner), new ViewModelFactoryGetter(this, lazyOwner));
    }

    /**
     * Valid only after onCreateView has stored the binding; earlier calls throw an uninitialized
     * property exception.
     */
    public final UserGuideBinding getBinding() {
        UserGuideBinding ugb = binding;
        if (ugb == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return ugb;
    }

    public final Logger getLogger() {
        Logger logger2 = logger;
        if (logger2 != null) return logger2;
        Intrinsics.throwUninitializedPropertyAccessException("logger");
        throw null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String string;
        super.onCreate(savedInstanceState);
        // With arguments present, the guide path is the "_keyArg" value, which is also kept in
        // keyArg. Without arguments, the default guide path is used and keyArg stays null.
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            String str = null;
            if (arguments != null) {
                str = arguments.getString("_keyArg");
            }
            string = str;
            this.keyArg = string;
        } else {
            string = "help/DreamMapperMobileUserGuide";
        }
        this.guidePath = string;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        UserGuideBinding inflate = UserGuideBinding.inflate(inflater, container, false);
        binding = inflate;
        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroy() {
        String path = pdfFilePath;
        if (path != null) {
            File file = new File(path);
            // A file that exists but cannot be deleted is only logged, and super.onDestroy still
            // runs.
            if (file.exists() && !file.delete()) {
                Log.e("DMUserGuideUtils", "Unable to delete file UserGuide");
            }
        }
        super.onDestroy();
    }

    public static final void setContentVisible(UserGuideFragment userGuideFragment, boolean visible) {
        // true shows the progress bar; false sets it to GONE, so it takes no layout space.
        userGuideFragment.getBinding().progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String title;
        String languageCode;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        if (this.keyArg != null) {
            // A non-null keyArg selects the marketing title; otherwise the equipment user guide
            // title is shown.
            title = getString(com.philips.sleepmapper.root.R.string.OUT_OF_APP_MARKETING_TITLE);
        } else {
            title = getString(com.philips.sleepmapper.root.R.string.EQUIPMENT_USER_GUIDE);
        }
        TextView textView = getBinding().headerBinding.tvTitleToolbar;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.containerHeaderUserGuide.tvTitleToolbar");
        textView.setText(title);
        getBinding().headerBinding.btnNavigationBack.setOnClickListener(new DispatchClickListener(this, 20));
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        String baseUrl = getPreferencesHelper().getWebBaseUrl();
        // Maps the device locale to the language suffix of the user guide file
        if (!Intrinsics.areEqual(locale.toString(), "zh_TW_#Hant")) {
            if (!Intrinsics.areEqual(locale.toString(), "zh_HK_#Hant")) {
                // Locale.ENGLISH has no country, so only a bare "en" locale maps to "en-my". For
                // example, "en_US" falls through to the last branch and yields "en".
                if (Intrinsics.areEqual(locale, Locale.ENGLISH)) {
                    languageCode = "en-my";
                } else if (Intrinsics.areEqual(locale, new Locale("pt", "BR"))) {
                    languageCode = "pt-br";
                } else if (Intrinsics.areEqual(locale, new Locale("nb", "NO"))) {
                    languageCode = "no";
                } else {
                    languageCode = locale.getLanguage();
                }
            } else {
                // For zh_HK with the Hant script, the language "zh" plus the lowercased country
                // gives "zh-hk". The Taiwan branch below gives "zh-tw" the same way.
                String language = locale.getLanguage();
                String country = locale.getCountry();
                Intrinsics.checkNotNullExpressionValue(country, "locale.country");
                Locale locale2 = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
                String lowerCase = country.toLowerCase(locale2);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                languageCode = language + '-' + lowerCase;
            }
        } else {
            String language2 = locale.getLanguage();
            String country2 = locale.getCountry();
            Intrinsics.checkNotNullExpressionValue(country2, "locale.country");
            Locale locale3 = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale3, "getDefault()");
            String lowerCase2 = country2.toLowerCase(locale3);
            Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
            languageCode = language2 + '-' + lowerCase2;
        }
        GuideLanguages guideLanguages = GuideLanguages.instance;
        // A code absent from GuideLanguages.supported gives no suffix, so the base guide file is
        // requested. For example, with the default path and "de" in the supported set, the URL
        // ends in "help/DreamMapperMobileUserGuide-de.pdf".
        String languageSuffix = GuideLanguages.supported.contains(languageCode) ? "-" + languageCode : "";
        String userGuideUrl = baseUrl + guidePath + languageSuffix + ".pdf";
        getLogger();
        Intrinsics.checkNotNullParameter(userGuideUrl, "message");
        ((UserGuideViewModel) viewModel.getValue()).state.observe(getViewLifecycleOwner(), new FunctionObserver(new UserGuideStateHandler(this)));
        UserGuideViewModel userGuideViewModel = (UserGuideViewModel) viewModel.getValue();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The download target is a fixed name in the cache directory, so every start writes to the
        // same file.
        File outputFile = new File(requireContext.getCacheDir(), "dm_user_guide.pdf");
        Objects.requireNonNull(userGuideViewModel);
        // The download runs in the view model's scope on its dispatcher, so it is tied to the view
        // model's lifetime rather than to the view's.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(userGuideViewModel), userGuideViewModel.dispatcher, 0, new DownloadUserGuide(userGuideUrl, outputFile, userGuideViewModel, null), 2, null);
    }
}

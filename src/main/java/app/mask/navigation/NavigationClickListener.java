/*
 * One click handler shared by several screens: the constructor stores a fragment and an int
 * clickType, and onClick casts the fragment back to the class that clickType stands for and runs
 * that screen's action. Types 0 to 7 each map to a fixed fragment class and any other value goes
 * to the date selection screen, so a mismatched pair throws ClassCastException only when clicked.
 * Actions cover navigation, going back, starting the registration coroutine, saving a device name,
 * and clearing cached report files before opening the therapy report.
 */
package app.mask.navigation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.dreammapper.mask.view.MaskTypeFragment;
import com.philips.dreammapper.profile.view.ProfileFragment;
import com.philips.dreammapper.registration.view.BarcodeCameraScannerFragment;
import com.philips.dreammapper.registration.view.CreateAccountFragment;
import com.philips.dreammapper.registration.view.SyveRaDialogFragment;
import com.philips.dreammapper.registration.viewmodel.RegisterViewModel;
import com.philips.dreammapper.selrofen.view.SelroFenFragment;
import com.philips.dreammapper.selrofen.view.SelroFenFriendlyNameEditFragment;
import com.philips.dreammapper.quaritor.view.PDFViewerFragment;
import com.philips.dreammapper.therapyreport.view.QuariTorDateSelectionFragment;
import com.philips.sleepmapper.root.R;

import app.registration.vm.NextButtonCoroutine;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Objects;

public final class NavigationClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick and so also fixes which concrete class target must be.
     */
    public final int clickType;
    /**
     * Kept as Object and cast in each branch, because one listener class serves several unrelated
     * fragment types.
     */
    public final Object target;

    public NavigationClickListener(Fragment fragment, int clickType) {
        this.clickType = clickType;
        this.target = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                {
                    MaskTypeFragment fragment = (MaskTypeFragment) this.target;
                    int defaultIndex = MaskTypeFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_mask_type_to_dashboard, null);
                    return;
                }
            case 1:
                {
                    // ProfileFragment is used only through BaseFragment here, so the back step is
                    // the shared navigateBack behaviour; type 5 does the same for
                    // SelroFenFragment.
                    BaseFragment fragment = (ProfileFragment) this.target;
                    int defaultArg = ProfileFragment.DEFAULT_ARG;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.navigateBack();
                    return;
                }
            case 2:
                {
                    BarcodeCameraScannerFragment fragment = (BarcodeCameraScannerFragment) this.target;
                    int defaultValue = BarcodeCameraScannerFragment.ZERO;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The screen's binding, found from its root view (the field is the screen's own).
                    app.databinding.CameraPreviewBindingBase binding = fragment.getView() == null ? null : androidx.databinding.DataBindingUtil.getBinding(fragment.getView());
                    // A fragment with no view, or a view with no binding attached, throws as an
                    // uninitialized mBinding instead of passing null on.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // The binding's hintLabel is passed together with the current screen id and
                    // the action to the enterDsnFragment destination.
                    fragment.navigateTo(R.id.barcode_scanner_screen, binding.hintLabel, R.id.action_barcode_to_enterDsnFragment);
                    return;
                }
            case 3:
                {
                    CreateAccountFragment fragment = (CreateAccountFragment) this.target;
                    int defaultValue = CreateAccountFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Focus is cleared from all six input fields before the coroutine starts, so
                    // none of them still holds focus while the next step runs.
                    fragment.getBinding().firstName.clearFocus();
                    fragment.getBinding().confirmEmail.clearFocus();
                    fragment.getBinding().lastName.clearFocus();
                    fragment.getBinding().createAccountEtDsnNumber.clearFocus();
                    fragment.getBinding().phoneNumber.clearFocus();
                    fragment.getBinding().email.clearFocus();
                    RegisterViewModel model = fragment.getViewModel();
                    Objects.requireNonNull(model);
                    // NextButtonCoroutine is started in the view model's scope, not the
                    // fragment's, so the click returns at once and the work follows the model's
                    // lifetime.
                    coroutines.CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), null, 0, new NextButtonCoroutine(model, null), 3, null);
                    return;
                }
            case 4:
                {
                    SyveRaDialogFragment fragment = (SyveRaDialogFragment) this.target;
                    int defaultIndex = SyveRaDialogFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_syveRaDialogFragment_to_barcodeCameraScannerFragment, null);
                    return;
                }
            case 5:
                {
                    BaseFragment fragment = (SelroFenFragment) this.target;
                    int modeDefault = SelroFenFragment.MODE_DEFAULT;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.navigateBack();
                    return;
                }
            case 6:
                {
                    SelroFenFriendlyNameEditFragment fragment = (SelroFenFriendlyNameEditFragment) this.target;
                    int modeDefault = SelroFenFriendlyNameEditFragment.MODE_DEFAULT;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The text goes through String.valueOf, so a null Editable becomes the string
                    // "null" instead of throwing; the save and the analytics event both happen on
                    // every click.
                    fragment.getViewModel().updateDeviceFriendlyName(String.valueOf(fragment.getBinding().deviceNameEditText.getText()), fragment.getSerialNumber());
                    // One action name covers save and delete together in a single tracked event.
                    fragment.getAnalytics().trackAction("eq_device_name_save/eq_device_name_delete", null);
                    return;
                }
            case 7:
                {
                    BaseFragment fragment = (PDFViewerFragment) this.target;
                    int defaultFlag = PDFViewerFragment.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Uses onBackPressed on the fragment, whereas types 1 and 5 use navigateBack.
                    fragment.onBackPressed();
                    return;
                }
            default:
                {
                    QuariTorDateSelectionFragment fragment = (QuariTorDateSelectionFragment) this.target;
                    int defaultIndex = QuariTorDateSelectionFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The context is wrapped in a WeakReference and read back straight away; if
                    // get or getExternalFilesDir yields null, externalPath stays null.
                    WeakReference weakReference = new WeakReference<>(fragment.requireContext());
                    StringBuilder builder = new StringBuilder();
                    String externalPath = null;
                    Context context = (Context) weakReference.get();
                    if (context != null) {
                        File externalFilesDir = context.getExternalFilesDir(null);
                        if (externalFilesDir != null) {
                            externalPath = externalFilesDir.getAbsolutePath();
                        }
                    }
                    // For example an external files dir of /sdcard/files gives
                    // /sdcard/files/content, while a null externalPath gives the relative path
                    // null/content, since StringBuilder appends "null".
                    String tempStoragePath = builder.append(externalPath).append("/content").toString();
                    Intrinsics.checkNotNullParameter(tempStoragePath, "tempStorage");
                    File file = new File(tempStoragePath);
                    // A plain delete removes a file or an empty directory; if it fails,
                    // deleteRecursively also clears a non-empty directory. Neither result is
                    // checked, so navigation goes ahead even when removal fails.
                    if (file.exists() && !file.delete()) {
                        kotlin.io.FilesKt.deleteRecursively(file);
                    }
                    Bundle bundle = new Bundle();
                    // selectedDays goes to the therapy report destination under arg_duration.
                    bundle.putInt("arg_duration", fragment.selectedDays);
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_therapy_report, bundle);
                    return;
                }
        }
    }
}

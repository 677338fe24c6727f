/*
 * Callback run with the list of barcodes read by the camera scanner fragment. It closes the
 * scanning source, trims the first barcode's value, and hides the camera preview. It then routes
 * the value by the fragment's isDsnEntry flag: to the DSN entry screen as a navigation argument,
 * or into the registration view model before going to account creation.
 */
package app.registration;

import androidx.navigation.fragment.NavHostFragment;
import androidx.camera.view.PreviewView;

import com.philips.dreammapper.registration.view.BarcodeCameraScannerFragment;
import com.philips.dreammapper.registration.viewmodel.RegisterViewModel;
import com.philips.sleepmapper.root.R;

import app.data.ManagedSource;
import app.databinding.CameraPreviewBindingBase;
import app.text.matching.StringPrefixCheck;
import app.data.Barcode;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import androidx.core.os.BundleKt;

import viewutils.ViewUtils;

import java.util.List;
import java.util.Objects;

/**
 * Handles scanned barcodes. The first one closes the scanner, normalises the value, and then either
 * passes it to DSN entry or stores it in the registration view model.
 */
public final class BarcodeResultHandler extends Lambda implements Function1 {
    public final ManagedSource $scanner;
    public final BarcodeCameraScannerFragment $fragment;

    public BarcodeResultHandler(ManagedSource managedSource, BarcodeCameraScannerFragment barcodeCameraScannerFragment) {
        super(1);
        this.$scanner = managedSource;
        this.$fragment = barcodeCameraScannerFragment;
    }

    @Override
    public Object invoke(Object obj) {
        List list = (List) obj;
        String str2 = "barcodes";
        Intrinsics.k(list, str2);
        ManagedSource managedSource = this.$scanner;
        BarcodeCameraScannerFragment barcodeCameraScannerFragment = this.$fragment;
        // Only the first barcode in the list is handled, and an empty list does nothing.
        for (Barcode barcode : (List<Barcode>) list) {
            // Closed as soon as a barcode is present, before its value is used.
            managedSource.close();
            String valueOf = String.valueOf(barcode.getValue());
            // Long scans keep their last 14 characters and drop a leading character other than "D"
            if (valueOf.length() > 13) {
                // For example, a 16-character value keeps its last 14 characters, and a
                // 14-character value not starting with "D" shrinks to 13. Values of 13 characters
                // or fewer pass unchanged.
                if (valueOf.length() > 14) {
                    valueOf = valueOf.substring(valueOf.length() - 14);
                    Intrinsics.k(valueOf, "substring(...)");
                }
                if (!StringPrefixCheck.startsWith(valueOf, "D", false, 2)) {
                    valueOf = valueOf.substring(1);
                    Intrinsics.k(valueOf, "substring(...)");
                }
            }
            CameraPreviewBindingBase mBinding = barcodeCameraScannerFragment.binding;
            // When the binding is null, the else branch ends by throwing instead of routing the
            // value.
            if (mBinding != null) {
                PreviewView previewView = mBinding.previewView;
                Intrinsics.k(previewView, "mBinding.previewView");
                ViewUtils.hideView(previewView);
                // isDsnEntry alone decides the route; the preview is hidden either way.
                if (barcodeCameraScannerFragment.isDsnEntry) {
                    // The DSN screen receives the value under this argument key.
                    String str3 = "_Scanned_Dsn_KeyArg";
                    NavHostFragment.findNavController(barcodeCameraScannerFragment).navigate(R.id.action_barcode_to_enterDsnFragment, BundleKt.bundleOf(new Pair<>(str3, valueOf)));
                } else {
                    RegisterViewModel viewModel = (RegisterViewModel) barcodeCameraScannerFragment.viewModelLazy.getValue();
                    Objects.requireNonNull(viewModel);
                    androidx.databinding.k_2 dsn = viewModel.getCountryInfo().dsn;
                    // Compares by reference, not by content, so a string with equal content but a
                    // different object is still written and g() is still called.
                    if (valueOf != dsn.b) {
                        dsn.b = valueOf;
                        dsn.g();
                    }
                    NavHostFragment.findNavController(barcodeCameraScannerFragment).p(R.id.createAccountFragment, false);
                }
            } else {
                Intrinsics.L("mBinding");
                throw null;
            }
            break;
        }
        return Unit.INSTANCE;
    }
}

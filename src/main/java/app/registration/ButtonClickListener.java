/*
 * One click listener shared by five screens. It chooses its action from the type fixed at
 * construction and casts the stored fragment to the class that type expects. Types 0 and 2
 * navigate onward, type 1 hands off to the password screen's primary button, and type 3 saves an
 * empty friendly name and records an analytics action. Every other type shares the PDF viewer's
 * current file through the system chooser.
 */
package app.registration;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.core.content.FileProvider;

import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.dreammapper.registration.view.CreateAccountFragment;
import com.philips.dreammapper.registration.view.CreatePasswordFragment;
import com.philips.dreammapper.selrofen.view.SelroFenFragment;
import com.philips.dreammapper.selrofen.view.SelroFenFriendlyNameEditFragment;
import com.philips.dreammapper.quaritor.view.PDFViewerFragment;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class ButtonClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Stored as Object and cast on each click; a fragment that does not match the type fails with
     * a ClassCastException only when clicked.
     */
    public final Object fragment;

    /**
     * Type 0 expects CreateAccountFragment, 1 CreatePasswordFragment, 2 SelroFenFragment and
     * 3 SelroFenFriendlyNameEditFragment. Any other value expects PDFViewerFragment.
     */
    public ButtonClickListener(BaseFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                CreateAccountFragment createAccountFragment = (CreateAccountFragment) this.fragment;
                int i = CreateAccountFragment.$stable;
                Intrinsics.checkNotNullParameter(createAccountFragment, "this$0");
                NavHostFragment.findNavController(createAccountFragment).navigate(R.id.action_create_account_fragment_to_syveRaDialogFragment, null);
                break;
            }
            case 1: {
                CreatePasswordFragment createPasswordFragment = (CreatePasswordFragment) this.fragment;
                int i = CreatePasswordFragment.$stable;
                Intrinsics.checkNotNullParameter(createPasswordFragment, "this$0");
                createPasswordFragment.onPrimaryButtonClick();
                break;
            }
            case 2: {
                SelroFenFragment selroFenFragment = (SelroFenFragment) this.fragment;
                Intrinsics.checkNotNullParameter(selroFenFragment, "this$0");
                NavHostFragment.findNavController(selroFenFragment).navigate(R.id.selrofen_instructions_screen, null);
                break;
            }
            case 3: {
                SelroFenFriendlyNameEditFragment editFragment = (SelroFenFriendlyNameEditFragment) this.fragment;
                Intrinsics.checkNotNullParameter(editFragment, "this$0");
                // Saves an empty name for the device identified by the fragment's serial number.
                editFragment.getViewModel().updateDeviceFriendlyName("", editFragment.getSerialNumber());
                editFragment.getAnalytics().trackAction("eq_device_name_save/eq_device_name_delete", null);
                break;
            }
            default: {
                PDFViewerFragment pdfViewerFragment = (PDFViewerFragment) this.fragment;
                Intrinsics.checkNotNullParameter(pdfViewerFragment, "this$0");
                File file = pdfViewerFragment.getViewModel().getDisplayFile();
                // The authority is the package name plus ".provider", which must match a
                // FileProvider declared for the app; getUriForFile throws IllegalArgumentException
                // if the file lies outside that provider's configured paths.
                Uri uri = FileProvider.getUriForFile(pdfViewerFragment.requireContext(), pdfViewerFragment.requireActivity().getPackageName() + ".provider", file);
                // ACTION_SEND with the content URI in EXTRA_STREAM and the application/pdf type
                // lets receiving apps open the file as a PDF.
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.putExtra("android.intent.extra.STREAM", uri);
                shareIntent.setType("application/pdf");
                // Grants read access to the shared file only to the app chosen as target
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Wrapping the intent in a chooser shows the app picker titled "Share PDF" on
                // every click, instead of a remembered default.
                Intent chooser = Intent.createChooser(shareIntent, "Share PDF");

                pdfViewerFragment.startActivity(chooser);
            }
        }

    }

}

/*
 * Observer callback for the contact screen that hides the included DME layout and sets the
 * fragment's initialized flag. CountrySpecificContactHandler later reads that flag to hide the
 * same layout again and then clears it.
 */
package help.observers;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.SettingsBindingBase;

import com.philips.dreammapper.help.view.ContactFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import viewutils.ViewUtils;

public final class ContactDmeVisibilityHandler extends Lambda implements Function1 {
    public final ContactFragment fragment;

    @Override
    public Object invoke(Object obj) {
        // Hide the DME layout and flag it as hidden
        Integer errorCode = (Integer) obj;
        ContactFragment contactFragment = this.fragment;
        // The flag is set before the binding check, so it stays set even when the binding is
        // missing and the call throws.
        contactFragment.initialized = true;
        SettingsBindingBase binding = contactFragment.binding;
        // A null binding means the view binding is not set; the helper always throws, so the throw
        // null after it is never reached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ConstraintLayout includeDmeLayout = binding.settingsCard.includeDmeLayout;
        Intrinsics.checkNotNullExpressionValue(includeDmeLayout, "mBinding.contactHcpInfoUi.includeDmeLayout");
        ViewUtils.hideView(includeDmeLayout);
        return Unit.INSTANCE;
    }

    public ContactDmeVisibilityHandler(ContactFragment contactFragment) {
        super(1);
        this.fragment = contactFragment;
    }
}

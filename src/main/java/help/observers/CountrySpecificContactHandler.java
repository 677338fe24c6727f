/*
 * Observer for the country-specific contact response. It refreshes every binding expression of the
 * contact screen. If ContactDmeVisibilityHandler flagged the DME layout, it also hides that layout
 * and clears the flag. The flag works as a one-shot handoff: each time it is set, the layout is
 * hidden again after one refresh.
 */
package help.observers;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding.SettingsBindingBase;

import com.philips.dreammapper.help.view.ContactFragment;
import com.philips.respironics.countryspecificontact.FetchCountrySpecificContactResponseModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import viewutils.ViewUtils;

public final class CountrySpecificContactHandler extends Lambda implements Function1 {
    public final ContactFragment fragment;

    @Override
    public Object invoke(Object obj) {
        FetchCountrySpecificContactResponseModel contactResponse = (FetchCountrySpecificContactResponseModel) obj;

        ViewDataBinding viewDataBinding = this.fragment.binding;
        // A null binding skips all work and throws at the end of the method.
        if (viewDataBinding != null) {
            viewDataBinding.invalidateAll();
            ContactFragment contactFragment = this.fragment;

            // Hide the DME layout once if it was flagged
            if (contactFragment.initialized) {
                SettingsBindingBase binding = contactFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ConstraintLayout includeDmeLayout = binding.settingsCard.includeDmeLayout;
                Intrinsics.checkNotNullExpressionValue(includeDmeLayout, "mBinding.contactHcpInfoUi.includeDmeLayout");
                ViewUtils.hideView(includeDmeLayout);
                // Once the flag is cleared, later responses only refresh the bindings and leave
                // the layout's visibility to them.
                this.fragment.initialized = false;
            }
            return Unit.INSTANCE;
        }

        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    public CountrySpecificContactHandler(ContactFragment contactFragment) {
        super(1);
        this.fragment = contactFragment;
    }
}

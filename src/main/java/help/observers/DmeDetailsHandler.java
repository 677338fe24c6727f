/*
 * Observer for DME details responses that loads the provider logo into the contact screen and then
 * refreshes the binding. It reads the logo URL from the view model's DME details UI model, not
 * from the response it receives, so the view model must update that model before the observer
 * fires. Glide loads the URL sized to the image view's current dimensions and shows the
 * placeholder drawable while loading and on failure.
 */
package help.observers;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.databinding.SettingsBindingBase;

import app.support.model.DmeDetailsContactUiModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.philips.dreammapper.help.view.ContactFragment;
import com.philips.respironics.account.linkage.DMEDetailsResponse;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import java.util.Objects;

public final class DmeDetailsHandler extends Lambda implements Function1 {
    public final ContactFragment fragment;

    @Override
    public Object invoke(Object obj) {
        // Load DMEDetails image
        DMEDetailsResponse dmeDetailsResponse = (DMEDetailsResponse) obj;
        DmeDetailsContactUiModel dmeDetails = this.fragment.getViewModel().getDmeDetails();
        // With no details or no logo URL the image load is skipped, but the binding is still
        // invalidated below.
        if (dmeDetails != null) {
            String logoUrl = dmeDetails.logoUrl;
            if (logoUrl != null) {
                SettingsBindingBase binding = this.fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ImageView imageView = binding.settingsCard.dmeLogo;
                Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.contactHcpInfoUi.dmeLogo");
                RequestManager requestManager = Glide.with(imageView.getContext());
                Objects.requireNonNull(requestManager);
                requestManager
                        .load(logoUrl)
                        .override(imageView.getWidth(), imageView.getHeight())
                        .placeholder(R.drawable.ic_placeholder)
                        .error(R.drawable.ic_placeholder)
                        .into(imageView);
            }
        }

        ViewDataBinding viewDataBinding = this.fragment.binding;
        if (viewDataBinding != null) {
            viewDataBinding.invalidateAll();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    public DmeDetailsHandler(ContactFragment contactFragment) {
        super(1);
        this.fragment = contactFragment;
    }
}

/*
 * Reacts to a Boolean that switches the country field on or off. When on, the field is fully
 * enabled and a country is applied through CreateAccountFragment.applyCountryResult. That country
 * comes from the fragment's selectedCountry if one is set; otherwise it is the code saved in
 * shared preferences, with its name resource looked up through the view model's
 * registrationRepository. When off, the field is disabled and the fragment's default error-code
 * handling runs.
 */
package app.registration;

import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.dreammapper.registration.view.CreateAccountFragment;
import com.philips.dreammapper.registration.viewmodel.RegisterViewModel;
import com.philips.platform.uid.view.widget.EditText;

import app.config.Country;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import registration.domain.RegistrationValidator;

import java.util.Objects;

import viewutils.ViewUtils;

/** Enables or disables the country field; when enabled, applies the selected or saved country. */
public final class CountryFieldToggler extends Lambda implements Function1 {
    public final CreateAccountFragment fragment;
    
    public CountryFieldToggler(final CreateAccountFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1) {
        Boolean it = (Boolean)p1;
        // A null Boolean fails here with a named message before it is unboxed.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        boolean enabled =  it.booleanValue();
        int nameResId;
        String code;
        if(enabled){
            EditText country = this.fragment.getBinding().createAccountEtCountry;
            Intrinsics.checkNotNullExpressionValue(country, "mBinding.createAccountEtCountry");
            ViewUtils.enableWithFullAlpha(country);

            // A country already picked on this screen takes precedence over the saved one.
            if (this.fragment.selectedCountry != null) {
                CreateAccountFragment fragment1 = this.fragment;
                Country selected = fragment1.selectedCountry;
                nameResId = selected.nameResId;
                String countryCode = selected.code;

                CreateAccountFragment.applyCountryResult(fragment1, nameResId, countryCode);

            } else {
                code = this.fragment.getViewModel().sharedPreferences.getSavedCountryCode();
                RegisterViewModel model = this.fragment.getViewModel();
                // requireNonNull makes a missing view model or repository fail at this point
                // instead of inside the name lookup.
                Objects.requireNonNull(model);
                RegistrationValidator validator = model.registrationRepository;
                Objects.requireNonNull(validator);
                nameResId = validator.countryResources.getNameRes(code);
                CreateAccountFragment.applyCountryResult(this.fragment, nameResId, code);
            }
        }else{
            EditText countryEditText = this.fragment.getBinding().createAccountEtCountry;
            Intrinsics.checkNotNullExpressionValue(countryEditText, "mBinding.createAccountEtCountry");
            ViewUtils.disableWithAlpha(countryEditText, 1.0f);
            BaseFragment.handleErrorCodeDefault(
              this.fragment,
              0,
              null,
              3,
              null
            );
        }
        // Unit.INSTANCE is the void-like result that the Function1 contract requires.
        return Unit.INSTANCE;
    }

}

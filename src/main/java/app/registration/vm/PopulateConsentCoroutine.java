/*
 * Coroutine body that rebuilds the registration view model's consent selection list for a country.
 * invoke and create each make a fresh instance carrying the same view model, country and context,
 * and invoke then runs invokeSuspend at once with Unit. invokeSuspend first empties the selection
 * list. Only for country "KR" does it then add three consent rows in a fixed order (data
 * residency, general privacy notice, sensitive-information notice), each built from its
 * ConsentCategory's string resources. Any other country leaves the list empty.
 */
package app.registration.vm;

import android.content.Context;

import app.consent.ConsentCategory;
import app.consent.ConsentListModel;

import com.philips.dreammapper.registration.viewmodel.RegisterViewModel;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
        f = "RegisterViewModel.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.philips.dreammapper.registration.viewmodel.RegisterViewModel$populateConsentBasedOnCountry$1"
)
public final class PopulateConsentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Captured arguments, copied unchanged into each new instance made by invoke and create.
    public final RegisterViewModel viewModel; public final String country; public final Context context;
    @Override
    public Object invoke(Object p1, Object p2) {
        // p1 is ignored; only the completion continuation passed in p2 is used.
        Continuation completion = (Continuation) p2;
        PopulateConsentCoroutine coroutine = new PopulateConsentCoroutine(this.viewModel, country, context, completion);
        Unit unit = Unit.INSTANCE;
        // The body runs synchronously on the new instance, its return value is discarded, and
        // invoke returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public PopulateConsentCoroutine(RegisterViewModel viewModel, String country, Context context,
                                    Continuation<? super PopulateConsentCoroutine> completion) {
        // Arity 2 matches the two-argument shape of invoke.
        super(2, (Continuation) completion);
        this.viewModel =viewModel;
        this.country = country;
        this.context = context;
     }

    @Override
    public final Continuation<Unit> create(final Object value, Continuation<?> completion) {
        PopulateConsentCoroutine coroutine = new PopulateConsentCoroutine(this.viewModel ,country , context, (Continuation) completion);

        return (Continuation) coroutine;
    }

    @Override
    public final Object invokeSuspend( Object outcome) {
        // A failed resumption result is rethrown before the list is touched.
        ResultKt.throwOnFailure(outcome);
        // Clearing first means repeated calls never stack duplicate rows, and a change away from
        // "KR" drops the rows added earlier.
        this.viewModel.getSelectionList().clear();
        // An exact, case-sensitive comparison; a null country simply fails it and leaves the list
        // empty.
        if (Intrinsics.areEqual(country, "KR")) {

            Context appContext = this.context;
            ArrayList<ConsentListModel> consents = this.viewModel.getSelectionList();
            ConsentCategory dataResidency = ConsentCategory.DataResidency;
            String title = appContext.getString(dataResidency.titleResId);
            String additionalInfo = appContext.getString(dataResidency.additionalInfoResId);
            String link = appContext.getString( dataResidency.meaningResId);
            Intrinsics.checkNotNullExpressionValue(title, "getString(ConsentType.DataResidency.title)");
            Intrinsics.checkNotNullExpressionValue(link, "getString(ConsentType.DataResidency.link)");
            Intrinsics.checkNotNullExpressionValue(additionalInfo, "getString(ConsentType.Da…Residency.additionalInfo)");
            // The link text comes from meaningResId, and the fourth argument is a fixed key naming
            // the category; all three rows are built the same way and start with false.
            ConsentListModel consent = new ConsentListModel(title, null, link, "DataResidency", additionalInfo, false, 34);
            consents.add(consent);
            consents = this.viewModel.getSelectionList();
            ConsentCategory privacyNotice = ConsentCategory.GenPrivacyNotice;
            title = appContext.getString(privacyNotice.titleResId);
            additionalInfo = appContext.getString(privacyNotice.additionalInfoResId);
            link = appContext.getString( privacyNotice.meaningResId);
            Intrinsics.checkNotNullExpressionValue(title, "getString(ConsentType.GenPrivacyNotice.title)");
            Intrinsics.checkNotNullExpressionValue(link, "getString(ConsentType.GenPrivacyNotice.link)");
            Intrinsics.checkNotNullExpressionValue(additionalInfo, "getString(ConsentType.Ge…acyNotice.additionalInfo)");
            consent = new ConsentListModel(title, null, link, "GenPrivacyNotice", additionalInfo, false, 34);
            consents.add(consent);
            consents = this.viewModel.getSelectionList();
            ConsentCategory sensInfoNotice = ConsentCategory.SensInfoNotice;
            title = appContext.getString(sensInfoNotice.titleResId);
            additionalInfo = appContext.getString(sensInfoNotice.additionalInfoResId);
            link = appContext.getString(sensInfoNotice.meaningResId);
            Intrinsics.checkNotNullExpressionValue(title, "getString(ConsentType.SensInfoNotice.title)");
            Intrinsics.checkNotNullExpressionValue(link, "getString(ConsentType.SensInfoNotice.link)");
            Intrinsics.checkNotNullExpressionValue(additionalInfo, "getString(ConsentType.Se…nfoNotice.additionalInfo)");
            consent = new ConsentListModel(title, null, link, "SensInfoNotice", additionalInfo, false, 34);
            consents.add(consent);
        }

        return Unit.INSTANCE;
    }

}

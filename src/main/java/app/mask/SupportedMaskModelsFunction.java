/*
 * Coroutine body that lists the mask models a user may choose for a given mask type and country,
 * and posts that list to the view model's masksSource. It walks every MaskModel in declaration
 * order, keeps those of the requested type, and drops a model when the user's country appears in
 * its countries array. It has no suspension points, so one call to invokeSuspend runs it to the
 * end.
 */
package app.mask;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.context.MaskInfoUseCase;
import kotlin.coroutines.Continuation;

import com.philips.dreammapper.mask.viewmodel.MaskViewModel;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

import mask.MaskModel;
import mask.MaskType;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.collections.ArraysKt;

/**
 * Captures the view model, the user's country and the mask type; create and invoke both copy these
 * into a fresh instance for each run.
 */
@DebugMetadata(c = "com.philips.dreammapper.mask.viewmodel.MaskViewModel$getSupportedMaskModelForUserCountry$1", f = "MaskViewModel.kt", l = {}, m = "invokeSuspend")
public final class SupportedMaskModelsFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MaskViewModel this$0;
    public final MaskType type;
    public final String userCountry;

    public SupportedMaskModelsFunction(MaskViewModel maskViewModel, String str, MaskType maskType, Continuation<? super SupportedMaskModelsFunction> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = maskViewModel;
        this.userCountry = str;
        this.type = maskType;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SupportedMaskModelsFunction(this.this$0, this.userCountry, this.type, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        SupportedMaskModelsFunction function = new SupportedMaskModelsFunction(this.this$0, this.userCountry, this.type, continuation);
        Unit unit = Unit.INSTANCE;
        // Runs the whole body at once and returns Unit, since invokeSuspend never suspends.
        function.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        MaskInfoUseCase repository = this.this$0.repository;
        String userCountry = this.userCountry;
        MaskType maskType = this.type;
        Objects.requireNonNull(repository);
        // A null country or type throws here, before any model is examined.
        Intrinsics.checkNotNullParameter(userCountry, "userCountry");
        Intrinsics.checkNotNullParameter(maskType, "type");
        ArrayList<MaskModel> arrayList = new ArrayList<>();
        for (MaskModel maskModel : (ArrayList<MaskModel>) (ArrayList) ArraysKt.toList(MaskModel.values())) {
            MaskType maskType2 = maskModel.maskType;
            if (maskType2 == maskType) {
                String[] excludedCountries = maskModel.countries;
                // A null countries array means no exclusions; an empty array also leaves allowed
                // true, since the loop never runs.
                if (excludedCountries != null) {
                    // Models that list countries are excluded for those countries
                    boolean allowed = true;
                    int length = excludedCountries.length;
                    int i = 0;
                    while (true) {
                        if (i >= length) {
                            break;
                        } else if (Intrinsics.areEqual(userCountry, maskModel.countries[i])) {
                            allowed = false;
                            break;
                        } else {
                            i++;
                        }
                    }
                    if (allowed) {
                        arrayList.add(maskModel);
                    }
                } else {
                    arrayList.add(maskModel);
                }
            }
        }
        // An empty list is still posted when no model matches.
        this.this$0.masksSource.postValue(arrayList);
        return Unit.INSTANCE;
    }
}

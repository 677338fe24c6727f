/*
 * Loads the swipe guides from a JSON array stored as a class-loader resource, parses it with Gson
 * into GalreRexModel objects, and publishes the result to the GalreRexViewModel state. invoke
 * builds a fresh instance through create and runs invokeSuspend at once, with no suspension.
 * LiveData.setValue has to run on the main thread, so this lambda has to run there too.
 */
package com.philips.dreammapper.learn.viewmodel;

import com.google.gson.Gson;
import com.philips.dreammapper.learn.data.GalreRexModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;



@DebugMetadata(c = "com.philips.dreammapper.learn.viewmodel.GalreRexViewModel$getListSwipeGuides$1", f = "GalreRexViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadSwipeGuides extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String fileName;
    public final GalreRexViewModel model;

    public LoadSwipeGuides(String str, GalreRexViewModel galreRexViewModel, Continuation<? super LoadSwipeGuides> continuation) {
        super(2, (Continuation) continuation);
        this.fileName = str;
        this.model = galreRexViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadSwipeGuides(this.fileName, this.model, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // list stays null after any caught read or parse failure, which becomes GalreRexError.
        List list = null;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        final String str = this.fileName;
        Intrinsics.checkNotNullParameter(str, "fileName");
        try {
            // getClassLoader may return null, and then the stream stays null and the caught
            // NullPointerException path follows.
            ClassLoader classLoader = LoadSwipeGuides.class.getClassLoader();
            InputStream resourceAsStream = classLoader != null ? classLoader.getResourceAsStream(str) : null;
            List result;
            // a missing resource ends in a NullPointerException from the reader
            try (InputStream stream = resourceAsStream;
                 InputStreamReader inputStreamReader = new InputStreamReader(stream, StandardCharsets.UTF_8);
                 BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
                // Lines are joined with no separator, which still gives valid JSON because JSON
                // strings cannot hold raw line breaks. For example, the lines "[{" and "}]" become
                // "[{}]".
                String collect = bufferedReader.lines().collect(Collectors.joining());
                // Gson returns null for an empty resource, so the check below throws a
                // NullPointerException, which is caught and becomes the error state. Malformed
                // JSON throws JsonSyntaxException, which neither catch handles, so it leaves
                // invokeSuspend.
                Object fromJson = new Gson().fromJson(collect, GalreRexModel[].class);
                Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(line, Ar\u2026eGuideModel>::class.java)");
                // asList wraps the parsed array as a fixed-size list view.
                result = ArraysKt.asList((Object[]) fromJson);
            }
            list = result;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException e1) {
            e1.printStackTrace();
        }
        GalreRexViewModel galreRexViewModel = this.model;
        if (list == null) {
            // Every failure carries the same fixed message, so observers cannot tell which step
            // failed.
            galreRexViewModel.state.setValue(new GalreRexViewModel.GalreRexState.GalreRexError("Error"));
            return Unit.INSTANCE;
        }
        galreRexViewModel.state.setValue(new GalreRexViewModel.GalreRexState.GalreRexSuccess(list));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((LoadSwipeGuides) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}

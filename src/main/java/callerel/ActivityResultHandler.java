/*
 * Turns the two ways the location-settings flow can end into one Boolean for the helper's
 * resultListener. A result from the resolution screen is true only when its result code is -1. A
 * failed settings check either opens that screen through the helper's settingsLauncher, leaving
 * the answer to onActivityResult, or reports false at once. Every path that reports reads
 * resultListener when it runs, so the helper must set the listener before any request.
 */
package callerel;

import android.app.PendingIntent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serves CalleRelHelper twice: it receives the result of the settings-resolution screen
 * and handles failures of the location settings check.
 */
public final class ActivityResultHandler implements ActivityResultCallback, OnFailureListener {
    /**
     * The helper's listener and launcher are read from this object on each call, so a listener set
     * after construction is still the one that hears the result.
     */
    public final CalleRelHelper helper;

    public ActivityResultHandler(CalleRelHelper locationHelper) {
        this.helper = locationHelper;
    }

    @Override
    public void onActivityResult(Object result) {
        CalleRelHelper locationHelper = this.helper;
        ActivityResult activityResult = (ActivityResult) result;
        Function1<? super Boolean, Unit> resultListener = locationHelper.resultListener;
        // If no request has set the listener, this throws UninitializedPropertyAccessException
        // rather than losing the result.
        if (resultListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resultListener");
            throw null;
        }
        // Any other result code, such as a cancel (0), reports false.
        resultListener.invoke(activityResult.getResultCode() == -1);
    }

    @Override
    public void onFailure(Exception exc) {
        CalleRelHelper locationHelper = this.helper;
        Function1<? super Boolean, Unit> resultListener;
        // Only a resolvable failure can offer the user a settings screen; any other exception goes
        // straight to reporting false.
        if (exc instanceof ResolvableApiException) {
            try {
                // Lets the compiler accept the catch of the checked exception below.
                if (false) {
                    throw (IntentSender.SendIntentException) null;
                }
                // The launcher is null when the activity was already gone as the helper was built;
                // the screen cannot be shown then, so the listener hears false.
                if (locationHelper.settingsLauncher != null) {
                    PendingIntent resolution = ((ResolvableApiException) exc).getResolution();
                    IntentSender intentSender = resolution.getIntentSender();
                    IntentSenderRequest request = new IntentSenderRequest(intentSender, null, 0, 0);
                    // The answer arrives later through onActivityResult, so this path returns
                    // without calling the listener.
                    locationHelper.settingsLauncher.launch(request, null);
                    return;
                }
                Function1<? super Boolean, Unit> listener = locationHelper.resultListener;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("resultListener");
                    throw null;
                }
                listener.invoke(Boolean.FALSE);
                return;
            } catch (IntentSender.SendIntentException sendIntentException) {
                // If sending the resolution intent fails, control falls through and false is
                // reported below.
                resultListener = locationHelper.resultListener;
                if (resultListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("resultListener");
                    throw null;
                }
            }
        } else {
            resultListener = locationHelper.resultListener;
            if (resultListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("resultListener");
                throw null;
            }
        }
        resultListener.invoke(Boolean.FALSE);
    }
}

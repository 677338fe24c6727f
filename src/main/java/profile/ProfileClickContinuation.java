/*
 * Continuation object for the fragment's suspending click handler. Besides result and label it
 * holds savedValue and enabled, which are not touched here. On resume it stores the result, sets
 * the sign bit of label and calls ProfileFragment.handleItemClick again with this object, passing
 * 0 and false as the other arguments.
 */
package profile;

import com.philips.dreammapper.profile.view.ProfileFragment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.philips.dreammapper.profile.view.ProfileFragment", f = "ProfileFragment.kt", l = 138, m = "clickListener")
public final class ProfileClickContinuation extends ContinuationImpl {
    public Object savedValue;
    public boolean enabled;
    public Object result;
    public int label;
    public final ProfileFragment profileFragment;

    public ProfileClickContinuation(ProfileFragment profileFragment, Continuation<? super ProfileClickContinuation> continuation) {
        super((Continuation) continuation);
        this.profileFragment = profileFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ProfileFragment.handleItemClick(this.profileFragment, 0, false, this);
    }
}

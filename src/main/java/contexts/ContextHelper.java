/*
 * Answers one question under eleven names: every method hands its Context to Hilt's
 * FragmentGetContextFix.isFragmentGetContextFixDisabled and returns that flag unchanged, so any
 * two of them give the same result for the same context. The class keeps no state.
 */
package contexts;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Hilt's fragment get-context fix flag as the Hilt fragment bases read it (under several names):
 * whether getContext() may keep returning the component context after the fragment is detached.
 */
public final class ContextHelper {
    /**
     * Private so the class is used only through its static methods.
     */
    private ContextHelper() {
    }

    /**
     * True means the get-context fix is disabled for this context's app; the answer does not
     * report whether the context is present, valid, wrapped or injected, whatever a method's name
     * says.
     */
    public static boolean hasContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean hasEntryPoint(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isContextAvailable(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isContextFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isContextWrapped(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isGetContextFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isHiltAttached(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isInjectedContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isPresent(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isValidContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean usesHiltContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}

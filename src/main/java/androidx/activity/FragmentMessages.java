/*
 * Joins prefix, the fragment's string form and suffix; a null fragment yields "null".
 */
package androidx.activity;

import androidx.fragment.app.Fragment;

public final class FragmentMessages {
    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }
}

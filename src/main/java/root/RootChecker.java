/*
 * Declares one check that returns a rooted-or-not verdict for a Context.
 */
package root;

import android.content.Context;

public interface RootChecker {

    boolean isDeviceRooted(Context context);
}

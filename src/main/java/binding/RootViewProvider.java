/*
 * Single-method contract for objects that can return their root view.
 */
package binding;

import android.view.View;

public interface RootViewProvider {

    View getRoot();
}

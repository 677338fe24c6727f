/*
 * Gives access to a non-null Android View for this object.
 */
package observable;

import android.view.View;

import androidx.annotation.NonNull;

public interface HasView {

    @NonNull
    View getView();

}

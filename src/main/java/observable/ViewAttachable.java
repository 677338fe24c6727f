package observable;

import android.view.View;

/**
 * Told when its view is attached to or detached from the window.
 */
public interface ViewAttachable {
    void onViewAttached(View view);

    void onViewDetached(View view);
}

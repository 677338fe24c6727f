/*
 * Serves as a SavedStateProvider for two kinds of owner, chosen by kind, and builds the Bundle
 * when saveState is called. The owner's class must match the kind, because saveState casts it
 * without checking.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.activity.result.ActivityResultRegistry;
import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.Objects;

public final class ComponentStateProvider implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    public final Object owner;

    public ComponentStateProvider(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    // Kind 0 saves the activity's result registry; any other kind saves a saved-state handle
    @Override
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                ComponentActivity componentActivity = (ComponentActivity) this.owner;
                Objects.requireNonNull(componentActivity);
                Bundle bundle = new Bundle();
                ActivityResultRegistry activityResultRegistry = componentActivity.mActivityResultRegistry;
                Objects.requireNonNull(activityResultRegistry);
                // Values and keys of mKeyToRc are copied as two lists from the same unchanged map,
                // so position i in each list pairs a request code with its key.
                ArrayList arrayList = new ArrayList(activityResultRegistry.mKeyToRc.values());
                ArrayList arrayList2 = new ArrayList(activityResultRegistry.mKeyToRc.keySet());
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", arrayList);
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", arrayList2);
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList(activityResultRegistry.mLaunchedKeys));
                // The pending results are cloned, so the saved bundle does not share its top-level
                // map with the live registry.
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", (Bundle) activityResultRegistry.mPendingResults.clone());
                return bundle;
            default:
                return SavedStateHandle.savedStateProvider$lambda$0((SavedStateHandle) this.owner);
        }
    }
}

/*
 * A one-argument function that casts its argument to LocationSettingsResponse and returns Unit
 * without using it; instance is one shared object. A non-null argument of another type throws
 * ClassCastException.
 */
package callerel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.google.android.gms.location.LocationSettingsResponse;

public final class NoOpResultCallback extends Lambda implements Function1 {

    public static final NoOpResultCallback instance = new NoOpResultCallback();

    public NoOpResultCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        LocationSettingsResponse locationSettingsResponse = (LocationSettingsResponse) o;
        return Unit.INSTANCE;
    }
}

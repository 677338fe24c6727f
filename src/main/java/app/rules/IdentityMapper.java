/*
 * Passes each element of a JSON array through unchanged, so JSONDefinition can keep its raw
 * "values" entries; a null element fails the not-null check.
 */
package app.rules;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IdentityMapper extends Lambda<Object> implements Function1<Object, Object> {
    public static final IdentityMapper INSTANCE = new IdentityMapper();

    public IdentityMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it;
    }
}

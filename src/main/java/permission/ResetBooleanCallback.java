/*
 * Discards its single argument and returns Unit; a new PermissionManager holds it as the boolean
 * callback until requestPermissions stores the caller's one.
 */
package permission;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ResetBooleanCallback extends Lambda implements Function1 {
    public static final ResetBooleanCallback INSTANCE = new ResetBooleanCallback();

    public ResetBooleanCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}

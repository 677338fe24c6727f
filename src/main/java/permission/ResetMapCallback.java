/*
 * Discards its single argument and returns Unit; onPermissionsResult resets the per-permission map
 * callback to it after each delivered result.
 */
package permission;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ResetMapCallback extends Lambda implements Function1 {
    public static final ResetMapCallback INSTANCE = new ResetMapCallback();

    public ResetMapCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}

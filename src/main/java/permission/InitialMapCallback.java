/*
 * Discards its single argument and returns Unit; PermissionManager starts with it as the
 * per-permission map callback until that field is reassigned.
 */
package permission;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class InitialMapCallback extends Lambda implements Function1 {
    public static final InitialMapCallback INSTANCE = new InitialMapCallback();

    public InitialMapCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}

/*
 * Discards its single argument and returns Unit; onPermissionsResult installs it as the boolean
 * result callback after each delivered result.
 */
package permission;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class IgnoreBooleanResult extends Lambda implements Function1 {
    public static final IgnoreBooleanResult INSTANCE = new IgnoreBooleanResult();

    public IgnoreBooleanResult() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}

package main.ui;

import ht.a_2;
import it.j_2;
import core.types.o_2;

public final class NoOpAction extends j_2 implements a_2 {

    /**
     * Shared do-nothing action returning o_2.a, for places that require a callback.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return o_2.a;
    }
}

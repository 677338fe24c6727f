package layout.node;

import layout.node.b0_2;

/**
 * Observation entry point for b0_2 targets; observer stays null until assigned.
 */
public final class ReadObserver {
    public v0.i_2 observer;

    public final <T extends b0_2> void observe(T target, ht.l_2<? super T, vs.o_2> onChanged, ht.a_2<vs.o_2> block) {
        throw null;
    }
}

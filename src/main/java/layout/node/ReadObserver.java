/*
 * Keeps a public v0.i_2 observer and declares a generic observe method taking a target, change
 * callback and block.
 */
package layout.node;

import layout.node.b0_2;

public final class ReadObserver {
    public v0.i_2 observer;

    public final <T extends b0_2> void observe(T target, kotlin.jvm.functions.Function1<? super T, kotlin.Unit> onChanged, kotlin.jvm.functions.Function0<kotlin.Unit> block) {
        throw null;
    }
}

/*
 * Turns a Boolean into a future: TRUE starts h0_2.c with the chain's f and c fields and l0_2.b,
 * while FALSE or null yields the result of c0.f_2.d(null).
 */
package app.core;

import java.util.Objects;

import app.core.h0_2;
import app.core.l0_2;

public final class ConditionalChainMapper implements c0.a_2 {
    public final h0_2.c_2 chain;

    @Override
    public final dd.b_2 apply(Object obj) {
        h0_2.c_2 chain = this.chain;
        Boolean shouldEnable = (Boolean) obj;
        Objects.requireNonNull(chain);

        if (Boolean.TRUE.equals(shouldEnable)) {
            return h0_2.c(
                    chain.f,
                    chain.c,
                    l0_2.b);
        } else {
            return c0.f_2.d(null);
        }
    }

    public ConditionalChainMapper(h0_2.c_2 chain) {
        this.chain = chain;
    }
}

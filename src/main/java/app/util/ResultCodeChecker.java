/*
 * Provides a shared l2_2 whose a(i) accepts a code only when ProductResolver.nextIndex(i) is
 * nonzero.
 */
package app.util;

import product.ProductResolver;
import hb.l2_2;

public final class ResultCodeChecker implements l2_2 {
    public static final l2_2 INSTANCE;

    static {
        ResultCodeChecker resultCodeChecker = new ResultCodeChecker();
        INSTANCE = resultCodeChecker;
    }

    @Override
    public final boolean a(int i) {
        return ProductResolver.nextIndex(i) != 0;
    }
}

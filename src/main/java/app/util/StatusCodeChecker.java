/*
 * Provides a shared l2_2 whose a(i) is true only when CodeMapper.fromNumber(i) is nonzero.
 */
package app.util;

import app.mapping.CodeMapper;
import hb.l2_2;

public final class StatusCodeChecker implements l2_2 {
    public static final l2_2 INSTANCE = new StatusCodeChecker();

    @Override
    public final boolean a(int i) {
        return CodeMapper.fromNumber(i) != 0;
    }
}

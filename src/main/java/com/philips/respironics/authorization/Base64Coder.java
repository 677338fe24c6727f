/*
 * Turns bytes into Base64 text: each group of three input bytes becomes four characters from the
 * encode table, and '=' fills the slots a short last group lacks.
 */
package com.philips.respironics.authorization;

import app.api.Base64Tables;

/**
 * Base64 encoder for HMAC256Encode: standard alphabet (Base64Tables.encodeTable), '=' padding,
 * no line breaks.
 */
public final class Base64Coder {

    private Base64Coder() {
    }

    public static char[] encode(byte[] in) {
        char[] map = Base64Tables.encodeTable;
        int length = in.length;
        // Every started group of three takes four chars. Example: 4 bytes give (4 + 2) / 3 * 4 = 8
        // chars, the last group ending in "==".
        char[] out = new char[(length + 2) / 3 * 4];
        int ip = 0;
        int op = 0;
        while (ip < length) {
            int i0 = in[ip++] & 0xff;
            int i1 = ip < length ? in[ip++] & 0xff : -1;
            int i2 = ip < length ? in[ip++] & 0xff : -1;
            out[op++] = map[i0 >>> 2];
            out[op++] = map[((i0 & 3) << 4) | (i1 < 0 ? 0 : i1 >>> 4)];
            out[op++] = i1 < 0 ? '=' : map[((i1 & 0xf) << 2) | (i2 < 0 ? 0 : i2 >>> 6)];
            out[op++] = i2 < 0 ? '=' : map[i2 & 0x3f];
        }
        return out;
    }
}

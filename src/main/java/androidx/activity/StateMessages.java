/*
 * Message helpers: text around an int, a parser failure built from text around a long with its
 * cause, and names for state codes.
 */
package androidx.activity;

import parsing.ParserException;

public final class StateMessages {
    public static String concatWithInt(String str, int i, String str2) {
        return str + i + str2;
    }

    public static ParserException createFailure(String str, long j, String str2, Throwable th) {
        return ParserException.create(str + j + str2, th);
    }

    /**
     * Codes 1 to 8 map to UNINITIALIZED, INITIALIZED, GET_SURFACE, OPENING, OPENED, CLOSED,
     * RELEASING and RELEASED; any other value, such as 0 or 9, gives the literal string "null",
     * not a null reference.
     */
    public static String stateName(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i != 6) {
                                if (i != 7) {
                                    return i != 8 ? "null" : "RELEASED";
                                }
                                return "RELEASING";
                            }
                            return "CLOSED";
                        }
                        return "OPENED";
                    }
                    return "OPENING";
                }
                return "GET_SURFACE";
            }
            return "INITIALIZED";
        }
        return "UNINITIALIZED";
    }
}

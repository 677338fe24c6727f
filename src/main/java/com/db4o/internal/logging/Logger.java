/*
 * The static initializer only constructs a ThreadLocal, a HashMap and an autoflushing System.out
 * PrintWriter, storing none of them.
 */
package com.db4o.internal.logging;

import java.io.PrintWriter;
import java.util.HashMap;

public class Logger {
    static {
        new ThreadLocal();
        new HashMap();
        new PrintWriter(System.out, true);
    }
}

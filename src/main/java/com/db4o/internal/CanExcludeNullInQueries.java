/*
 * Declares a single no-argument boolean method named e.
 */
package com.db4o.internal;

public interface CanExcludeNullInQueries {
    boolean e();
}

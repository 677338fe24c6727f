/*
 * A generic Logging implementation that declares no members of its own.
 */
package com.db4o.internal.logging;

public final class LoggingWrapper<T> implements Logging<T> {
}

/*
 * A LoggingInterceptor implementation that declares no fields or methods.
 */
package com.db4o.internal.logging;

public class PrintWriterLoggerInterceptor implements LoggingInterceptor {
}

/*
 * Declares a recoverable exception subtype that adds no members of its own.
 */
package com.db4o.ext;

public class UnsupportedOrderingException extends Db4oRecoverableException {
}

/*
 * Checked exception with no message or cause; only a no-argument constructor exists.
 */
package com.philips.raspkit.exception;

public class RaspException extends Exception {
    public RaspException() {
        super();
    }
}

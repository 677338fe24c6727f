/*
 * Checked exception that HMAC256Encode throws, wrapping a missing algorithm or invalid key.
 */
package com.philips.respironics.authorization;

public class EncodingException extends Exception {
    private static final long serialVersionUID = -1823880058605791190L;

    public EncodingException(String msg, Throwable t) {
        super(msg, t);
    }
}

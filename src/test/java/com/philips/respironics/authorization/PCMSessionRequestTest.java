package com.philips.respironics.authorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import okhttp3.Request;

import org.junit.Test;

/**
 * The signing headers' paths that a signed-in call through the backend stand-in does not take (that
 * one is in HeaderInterceptorTest): a call without a session goes out with an empty Authorization,
 * and the Language header is the phone's locale written with a hyphen.
 */
public class PCMSessionRequestTest {

    @Test
    public void withoutASessionTheCallIsSentUnsignedInThePhonesLanguage() throws Exception {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.CANADA_FRENCH);
        try {
            Request request = new Request.Builder().url("http://127.0.0.1/V002/User/Login?format=json").build();
            Request signed = new PCMSessionRequest(null, "").getAuthenticationRequest(request, "3.0.3");
            assertEquals("", signed.header("Authorization"));
            assertEquals("fr-CA", signed.header("Language"));
            assertEquals("application/json", signed.header("Accept"));
            assertEquals("3.0.3", signed.header("Version"));
            assertTrue(signed.header("TimeStamp").matches("\\d{14}"));
        } finally {
            Locale.setDefault(before);
        }
    }
}

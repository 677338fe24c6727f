/*
 * Computes an HmacSHA256 signature of a string under a string key and returns the digest encoded
 * by Base64Coder.
 */
package com.philips.respironics.authorization;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HMAC256Encode {
    private HMAC256Encode() {
    }

    public static String encode(String key, String data) throws Exception {
        return encode(key, data, null);
    }

    public static String encode(String key, String data, String charset) throws Exception {
        try {
            // A non-null charset selects UTF-8 whatever its value. A null charset uses the
            // platform default, and the two-argument overload always passes null.
            byte[] dataBytes = charset != null ? data.getBytes( StandardCharsets.UTF_8) : data.getBytes();
            byte[] keyBytes = charset != null ? key.getBytes( StandardCharsets.UTF_8) : key.getBytes();
            // JCE algorithm lookup ignores case, so "HMACSHA256" finds the standard HmacSHA256.
            Mac mac = Mac.getInstance("HMACSHA256");
            SecretKeySpec secret = new SecretKeySpec(keyBytes, mac.getAlgorithm());
            mac.init(secret);
            byte[] digest = mac.doFinal(dataBytes);
            return new String(Base64Coder.encode(digest));
        } catch (NoSuchAlgorithmException e) {
            // Algorithm and key problems become EncodingException. Anything else, such as a null
            // key or null data, is wrapped in a plain Exception.
            throw new EncodingException("Algorithm not found!", e);
        } catch (InvalidKeyException e) {
            throw new EncodingException("Key is invalid!", e);
        } catch (Exception e) {
            throw new Exception("Exception handled", e);
        }
    }
}

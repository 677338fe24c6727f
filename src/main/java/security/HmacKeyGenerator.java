package security;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Formatter;
import java.util.Locale;

/**
 * Derives the gateway HMAC key that AppPreferences.saveEnvironment stores under key_hmac: the hex
 * SHA-256 of the app's package name and the gateway URL, so it changes whenever the URL does.
 */
public final class HmacKeyGenerator {

    private HmacKeyGenerator() {
    }

    public static String generate(Context context, String gatewayUrl) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(context.getPackageName().getBytes(StandardCharsets.UTF_8));
            byte[] hash = digest.digest(String.valueOf(gatewayUrl).getBytes(StandardCharsets.UTF_8));
            Formatter formatter = new Formatter(Locale.US);
            for (byte b : hash) {
                formatter.format("%02x", b);
            }
            String key = formatter.toString();
            formatter.close();
            return key;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

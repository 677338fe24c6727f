package app.identity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Any status other than 200 and these codes makes the hit be discarded.
 */
public final class RetryableStatusCodes {
    // HTTP response codes after which a request is retried.
    public static ArrayList<Integer> retryableStatusCodes;

    static {
        retryableStatusCodes =
                new ArrayList<Integer>(Arrays.asList(Integer.valueOf(408),
                    Integer.valueOf(504), Integer.valueOf(503)));
    }
}

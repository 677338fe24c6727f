package logging;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Language codes that have their own user guide PDF (the file name gets "-<code>"); any other
 * language reads the guide without a suffix. The codes are the ones the user guide screen builds
 * for its special locales, and German.
 */
public final class GuideLanguages {
    public static final GuideLanguages instance = new GuideLanguages();

    public static final Set<String> supported = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "en-my", "pt-br", "no", "zh-hk", "zh-tw", "de")));

    private GuideLanguages() {
    }
}

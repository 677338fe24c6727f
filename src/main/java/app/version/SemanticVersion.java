/*
 * Represents a major.minor.patch version with an optional pre-release label, parsed from text by
 * the nested Parser. For ordering, the three numbers are packed into one BigInteger, which is
 * computed lazily on first compareTo and cached per instance, so a comparison is a single number
 * compare. equals and hashCode look only at major, minor and patch, in line with compareTo, which
 * also ignores the label. toString adds the label back after a dash.
 */
package app.version;

import app.core.StringBuilderAppender;
import app.text.matching.StringPrefixCheck;

import java.math.BigInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SemanticVersion implements Comparable<SemanticVersion> {
    public final int major;
    public final int minor;
    public final int patch;
    public final String preRelease;
    /**
     * Lazily built key from BigIntegerSupplier; Kotlin's default lazy is synchronized, so
     * concurrent first reads compute it once.
     */
    public final Lazy bigInteger;
    public static final Parser Companion = new Parser(null);
    public static final SemanticVersion DEFAULT_VERSION;

    static {
        new SemanticVersion(0, 0, 0, "");
        DEFAULT_VERSION = new SemanticVersion(0, 1, 0, "");
        new SemanticVersion(1, 0, 0, "");
    }

    public SemanticVersion(int major, int minor, int patch, String preRelease) {
        super();
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.preRelease = preRelease;
        this.bigInteger = LazyKt.lazy(new BigIntegerSupplier(this));
    }

    @Override
    public int compareTo(SemanticVersion other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Both keys are forced here, so the first compare involving an instance pays to build its
        // BigInteger.
        Object value = this.bigInteger.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-bigInteger>(...)");
        BigInteger bigInteger1 = (BigInteger)value;
        Object value2 = other.bigInteger.getValue();
        Intrinsics.checkNotNullExpressionValue(value2, "<get-bigInteger>(...)");
        BigInteger bigInteger2 = (BigInteger)value2;
        return bigInteger1.compareTo(bigInteger2);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SemanticVersion)) {
            return false;
        }
        // Example: 1.2.3-beta equals 1.2.3, because the label is not compared.
        return this.major == ((SemanticVersion)other).major && this.minor == ((SemanticVersion)other).minor && this.patch == ((SemanticVersion)other).patch;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal versions share a hash; 1.2.3 gives
        // ((527+1)*31+2)*31+3 = 507473.
        return ((527 + this.major) * 31 + this.minor) * 31 + this.patch;
    }

    @Override
    public String toString() {
        String suffix = "";
        // An empty or null label prints no dash, so 1.2.3 prints "1.2.3" with "" and "1.2.3-rc1"
        // with "rc1".
        if (!StringPrefixCheck.isNullOrEmpty(this.preRelease)) {
            suffix = "-" + this.preRelease;
        }
        return StringBuilderAppender.append(new StringBuilder().append(this.major).append('.').append(this.minor).append('.'), this.patch, suffix);
    }

    // Packs major, minor and patch into a single number used for ordering.
    private static final class BigIntegerSupplier extends Lambda implements Function0 {
        private final SemanticVersion version;

        BigIntegerSupplier(SemanticVersion version) {
            super(0);
            this.version = version;
        }

        @Override
        public Object invoke() {
            // Computes (major << 64) | (minor << 32) | patch. The minor field sits above all patch
            // bits, so 1.10.0 orders above 1.9.99.
            return BigInteger.valueOf(version.major).shiftLeft(32).or(BigInteger.valueOf(version.minor)).shiftLeft(32)
                    .or(BigInteger.valueOf(version.patch));
        }
    }

    /**
     * Stateless parser reached through SemanticVersion.Companion; parse returns null rather than
     * throwing when the text does not fit the pattern.
     */
    public static final class Parser {
        public Parser(DefaultConstructorMarker marker) {
        }

        public final SemanticVersion parse(String version) {
            if (version != null) {
                if (StringPrefixCheck.isNullOrEmpty(version)) {
                    return null;
                } else {
                    // matches() must cover the whole string, and minor and patch are required, so
                    // "1.2" and "v1.2.3" give null, while "2.10.3-beta" gives 2, 10, 3 and label
                    // "beta".
                    Matcher matcher = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?").matcher(version);
                    if (!matcher.matches()) {
                        return null;
                    } else {
                        String group = matcher.group(1);
                        // Integer.parseInt throws NumberFormatException for a digit run above
                        // Integer.MAX_VALUE, and that exception propagates out of parse.
                        Integer number = group == null ? null : Integer.parseInt(group);
                        if (number == null) {
                            return null;
                        } else {
                            int major = number;
                            group = matcher.group(2);
                            number = group == null ? null : Integer.parseInt(group);
                            if (number == null) {
                                return null;
                            } else {
                                int minor = number;
                                group = matcher.group(3);
                                number = group == null ? null : Integer.parseInt(group);
                                if (number == null) {
                                    return null;
                                } else {
                                    int patch = number;
                                    String description = "";
                                    // Without a "-label" suffix the label stays empty, not null.
                                    if (matcher.group(4) != null) {
                                        description = matcher.group(4);
                                    }
                                    Intrinsics.checkNotNullExpressionValue(description, "description");
                                    return new SemanticVersion(major, minor, patch, description);
                                }
                            }
                        }
                    }
                }
            }
            return null;
        }
    }
}
